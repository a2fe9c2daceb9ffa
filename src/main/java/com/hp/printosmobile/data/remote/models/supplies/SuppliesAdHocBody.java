/*
 * Builds the JSON body of an ad hoc supplies request: type, part number, unit count, uploaded
 * image ids, a description and a list of pallets. Jackson binds each field through annotations on
 * the field and its accessors. Null fields are left out of the output, but units is a primitive
 * int and is always sent. On read, unknown keys are dropped.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns on Jackson's default visibility rules for fields and accessors; each property here is also
 * named explicitly.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuppliesAdHocBody implements Serializable {

    @JsonProperty("type")
    private String type;
    @JsonProperty("partNumber")
    private String partNumber;
    /**
     * Is a primitive, so it is sent as 0 when never set, while null strings and lists are omitted.
     */
    @JsonProperty("units")
    private int units;
    /**
     * Is typed as ArrayList, so callers must pass that class, not any List.
     */
    @JsonProperty("imagesUuids")
    private ArrayList<String> imagesUuids;
    /**
     * Writes the description under the key hintValue, so the Java name and the JSON key differ.
     */
    @JsonProperty("hintValue")
    private String description;
    /**
     * Sends pallets using the shared outbound pallet model; when this is null the key is omitted.
     */
    @JsonProperty("pallets")
    private List<PalletDataModel> pallets;

    @JsonProperty("partNumber")
    public String getPartNumber() {
        return partNumber;
    }

    @JsonProperty("partNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("units")
    public int getUnits() {
        return units;
    }

    @JsonProperty("units")
    public void setUnits(int units) {
        this.units = units;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("imagesUuids")
    public ArrayList<String> getImagesUuids() {
        return imagesUuids;
    }

    @JsonProperty("imagesUuids")
    public void setImagesUuids(ArrayList<String> imagesUuids) {
        this.imagesUuids = imagesUuids;
    }

    /**
     * Reads and writes under hintValue, the same key as the field, so renaming the method leaves
     * the JSON unchanged.
     */
    @JsonProperty("hintValue")
    public String getDescription() {
        return description;
    }

    @JsonProperty("hintValue")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("pallets")
    public List<PalletDataModel> getPallets() {
        return pallets;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    @JsonProperty("pallets")
    public void setPallets(List<PalletDataModel> pallets) {
        this.pallets = pallets;
    }
}
