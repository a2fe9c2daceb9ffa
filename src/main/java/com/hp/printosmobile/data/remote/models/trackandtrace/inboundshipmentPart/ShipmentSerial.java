/*
 * Node of a shipment's serial tree, typed as a unit, an MPS box or a pallet, with a received flag
 * and optional child nodes under resMPS or resUnit. The type passes through TypeDeserializer and
 * TYPE.fromString, so unmatched or differently cased text becomes UNIT instead of failing
 * deserialization. getShipmentSerials chooses which child list the counting code in
 * WarehouseInboundShipmentPartsData walks.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ShipmentSerial implements Serializable{

    @JsonProperty("id")
    private Integer id;
    /**
     * Starts as an empty string rather than null; the counting code treats null and empty alike
     * when deciding whether a node was scanned.
     */
    @JsonProperty("serial")
    private String serial = "";
    @JsonProperty("partNumber")
    private String partNumber;
    @JsonProperty("received")
    private boolean received;
    @JsonProperty("resMPS")
    private List<ShipmentSerial> resMPS = null;
    /**
     * The JSON key is singular "resUnit" while the field and accessors use resUnits.
     */
    @JsonProperty("resUnit")
    private List<ShipmentSerial> resUnits = null;
    /**
     * Replaces Jackson's default enum handling, which would reject names that differ in case.
     */
    @JsonProperty("type")
    @JsonDeserialize(using = TypeDeserializer.class)
    private TYPE type;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("serial")
    public String getSerial() {
        return serial;
    }

    @JsonProperty("serial")
    public void setSerial(String serial) {
        this.serial = serial;
    }

    @JsonProperty("partNumber")
    public String getPartNumber() {
        return partNumber;
    }

    @JsonProperty("partNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("received")
    public boolean isReceived() {
        return received;
    }

    @JsonProperty("received")
    public void setReceived(boolean received) {
        this.received = received;
    }

    /**
     * Returns resMPS whenever it is non-null, even if empty, and otherwise resUnits, which may be
     * null. For example, if resMPS is an empty list and resUnits holds three nodes, this returns
     * the empty list. It is ignored for JSON so it does not appear as an extra property.
     */
    @JsonIgnore
    public List<ShipmentSerial> getShipmentSerials(){
        return resMPS == null ? resUnits : resMPS;
    }

    @JsonProperty("resMPS")
    public void setResMPS(List<ShipmentSerial> resMPS) {
        this.resMPS = resMPS;
    }

    @JsonProperty("resMPS")
    public List<ShipmentSerial> getResMPS() {
        return resMPS;
    }

    @JsonProperty("resUnit")
    public void setResUnits(List<ShipmentSerial> resUnits) {
        this.resUnits = resUnits;
    }

    @JsonProperty("resUnit")
    public List<ShipmentSerial> getResUnits() {
        return resUnits;
    }

    @JsonProperty("type")
    public TYPE getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(TYPE type) {
        this.type = type;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public enum TYPE{
        UNIT, MPS, PALLET;

        /**
         * Compares against each constant name, ignoring case, so "pallet" gives PALLET. Null input
         * or text matching no constant gives UNIT.
         */
        public static TYPE fromString(String name){
            if(null != name)
                for(TYPE t : values())
                    if(t.name().equalsIgnoreCase(name))
                        return t;
            return UNIT;
        }
    }

    /**
     * Passes the current token's text to fromString, so for example "Mps" deserializes to MPS and
     * "box" to UNIT.
     */
    public static class TypeDeserializer extends JsonDeserializer<TYPE> {
        @Override
        public TYPE deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
            return TYPE.fromString(jp.getValueAsString());
        }
    }
}
