package com.hp.printosmobile.presentation.modules.supplies.pspsupplies.cyclecount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;

import java.util.List;

/**
 * Null fields are left out of the JSON body, so an item built without pallets sends only
 * partNumber and units. units is a primitive and is always written, including 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CycleCountBodyItem {

    /**
     * The part number identifier
     */
    @JsonProperty("partNumber")
    private String partNumber;
    /**
     * The total units in stock
     */
    @JsonProperty("units")
    private int units;
    /**
     * Pallets data for units
     */
    @JsonProperty("pallets")
    private List<PalletDataModel> pallets;

    /**
     * Leaves pallets null, so the serialized item has no pallets key.
     */
    public CycleCountBodyItem(String partNumber, int units) {
        setPartNumber(partNumber);
        setUnits(units);
    }

    /**
     * Passing null pallets gives the same JSON as the two-argument constructor.
     */
    public CycleCountBodyItem(String partNumber, int units, List<PalletDataModel> pallets) {
        setPartNumber(partNumber);
        setUnits(units);
        setPallets(pallets);
    }

    /**
     * The part number identifier
     */
    @JsonProperty("partNumber")
    public String getPartNumber() {
        return partNumber;
    }

    /**
     * The part number identifier
     */
    @JsonProperty("partNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * The total units in stock
     */
    @JsonProperty("units")
    public int getUnits() {
        return units;
    }

    /**
     * The total units in stock
     */
    @JsonProperty("units")
    public void setUnits(int units) {
        this.units = units;
    }

    /**
     * Pallets data for units
     */
    @JsonProperty("pallets")
    public List<PalletDataModel> getPallets() {
        return pallets;
    }

    /**
     * Pallets data for units
     */
    @JsonProperty("pallets")
    public void setPallets(List<PalletDataModel> pallets) {
        this.pallets = pallets;
    }

}
