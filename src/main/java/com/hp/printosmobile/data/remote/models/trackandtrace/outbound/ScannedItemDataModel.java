/*
 * Holds one scanned item as a Jackson-bound JSON object with a part number, a pallet and an
 * authorized flag. Properties the class does not declare are kept in a side map and written back
 * out, so a read-then-write round trip keeps them.
 */
package com.hp.printosmobile.data.remote.models.trackandtrace.outbound;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Null references (partNumber, pallet) are left out when writing. authorized is a primitive, so it
 * is always written, as false if it was never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ScannedItemDataModel implements Serializable {

    private static final long serialVersionUID = 4494913895795094542L;

    @JsonProperty("partNumber")
    private PartNumber partNumber;
    /**
     * The Java field name differs from the JSON key; the key "pallet" comes from the annotations
     * here and on getPallet/setPallet.
     */
    @JsonProperty("pallet")
    private PalletDataModel palletDataModel;
    @JsonProperty("authorized")
    private boolean authorized;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("partNumber")
    public PartNumber getPartNumber() {
        return partNumber;
    }

    @JsonProperty("partNumber")
    public void setPartNumber(PartNumber partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("pallet")
    public PalletDataModel getPallet() {
        return palletDataModel;
    }

    @JsonProperty("pallet")
    public void setPallet(PalletDataModel palletDataModel) {
        this.palletDataModel = palletDataModel;
    }

    @JsonProperty("authorized")
    public boolean getAuthorized() {
        return authorized;
    }

    @JsonProperty("authorized")
    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once per unknown key, and a repeated key replaces the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
