/*
 * Jackson-mapped model of one shipment line item. It holds the quantities shipped and arrived, an
 * MPS divisor and a list of ShipmentSerial pallets. WarehouseInboundShipmentPartsData reads these
 * to count units, boxes and pallets. The trackAndTrace and scanMandatory flags are excluded from
 * JSON, so only code sets them. Unknown JSON keys are kept in additionalProperties and written
 * back when the object is serialized.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.inboundshipmentPart;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops null reference fields when writing JSON, but int and boolean fields are always
 * written, as 0 or false if the input lacked them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ShipmentPart {
    @JsonProperty("id")
    private int id;
    @JsonProperty("itemNumberName")
    private String itemNumberName;
    @JsonProperty("checkBox")
    private boolean checkBox;
    @JsonProperty("quantityShipped")
    private int quantityShipped;
    @JsonProperty("quantityArrived")
    private int quantityArrived;
    @JsonProperty("itemNumber")
    private String itemNumber;
    @JsonProperty("description")
    private String description;
    /**
     * Divisor used by WarehouseInboundShipmentPartsData: quantityArrived / mPS gives boxes and the
     * remainder gives loose units, and zero means everything counts as units.
     */
    @JsonProperty("MPS")
    private int mPS;
    @JsonProperty("category")
    private String category;
    /**
     * Stays null until JSON or setPallets supplies a list, or until getPallets first creates one.
     */
    @JsonProperty("pallets")
    private List<ShipmentSerial> pallets = null;

    @JsonProperty("qadOriginalShipmentNumber")
    private String qadOriginalShipmentNumber;

    /**
     * Never read from or written to JSON, so it is false after deserialization until code sets it.
     * When true and counting is readonly, counts come from the pallet tree instead of quantity
     * arithmetic.
     */
    @JsonIgnore
    private boolean trackAndTrace;

    /**
     * Also excluded from JSON, so it defaults to false on every deserialized instance.
     */
    @JsonIgnore
    private boolean scanMandatory;


    @JsonProperty("id")
    public int getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @JsonProperty("itemNumberName")
    public String getItemNumberName() {
        return itemNumberName;
    }

    @JsonProperty("itemNumberName")
    public void setItemNumberName(String itemNumberName) {
        this.itemNumberName = itemNumberName;
    }

    @JsonProperty("checkBox")
    public boolean isCheckBox() {
        return checkBox;
    }

    @JsonProperty("checkBox")
    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    @JsonProperty("quantityShipped")
    public int getQuantityShipped() {
        return quantityShipped;
    }

    @JsonProperty("quantityShipped")
    public void setQuantityShipped(int quantityShipped) {
        this.quantityShipped = quantityShipped;
    }

    @JsonProperty("quantityArrived")
    public int getQuantityArrived() {
        return quantityArrived;
    }

    @JsonProperty("quantityArrived")
    public void setQuantityArrived(int quantityArrived) {
        this.quantityArrived = quantityArrived;
    }

    @JsonProperty("itemNumber")
    public String getItemNumber() {
        return itemNumber;
    }

    @JsonProperty("itemNumber")
    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("MPS")
    public int getMPS() {
        return mPS;
    }

    @JsonProperty("MPS")
    public void setMPS(int mPS) {
        this.mPS = mPS;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Lazily stores a new empty list, so this never returns null and callers can add to the
     * returned list directly. After this call, serialization writes an empty "pallets" array
     * instead of omitting the key.
     */
    @JsonProperty("pallets")
    public List<ShipmentSerial> getPallets() {
        if (pallets == null) {
            pallets = new ArrayList<>();
        }
        return pallets;
    }

    /**
     * Accepts null; the next getPallets call replaces it with an empty list.
     */
    @JsonProperty("pallets")
    public void setPallets(List<ShipmentSerial> pallets) {
        this.pallets = pallets;
    }

    @JsonProperty("qadOriginalShipmentNumber")
    public String getQadOriginalShipmentNumber() {
        return qadOriginalShipmentNumber;
    }

    @JsonProperty("qadOriginalShipmentNumber")
    public void setQadOriginalShipmentNumber(String qadOriginalShipmentNumber) {
        this.qadOriginalShipmentNumber = qadOriginalShipmentNumber;
    }

    @JsonIgnore
    public boolean isTrackAndTrace() {
        return trackAndTrace;
    }

    @JsonIgnore
    public void setTrackAndTrace(boolean trackAndTrace) {
        this.trackAndTrace = trackAndTrace;
    }

    @JsonIgnore
    public boolean isScanMandatory() {
        return scanMandatory;
    }

    @JsonIgnore
    public void setScanMandatory(boolean scanMandatory) {
        this.scanMandatory = scanMandatory;
    }

    /**
     * The any-setter fills this with every JSON key that has no mapped property, and the
     * any-getter emits those entries as top-level keys on output. The getter returns the live map,
     * not a copy.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * A repeated name overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
