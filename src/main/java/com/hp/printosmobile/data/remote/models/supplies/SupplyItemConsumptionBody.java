/*
 * Request body reporting the consumption of one part, written to JSON by Jackson from its four
 * annotated properties. The pallets field reuses the outbound track-and-trace PalletDataModel
 * type. The class declares no NON_NULL rule of its own, so unless the mapper is set otherwise, an
 * unset partNumber, pallets or reason is written as JSON null.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.trackandtrace.outbound.PalletDataModel;

import java.io.Serializable;
import java.util.List;

/**
 * One consumed part: units, and the pallets of serials scanned for it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SupplyItemConsumptionBody implements Serializable {

    @JsonProperty("partNumber")
    private String partNumber;
    /**
     * A body built without setUnits sends 0, because the primitive cannot be null.
     */
    @JsonProperty("units")
    private int units;
    @JsonProperty("pallets")
    private List<PalletDataModel> pallets;
    @JsonProperty("reason")
    private String reason;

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

    @JsonProperty("pallets")
    public List<PalletDataModel> getPallets() {
        return pallets;
    }

    @JsonProperty("pallets")
    public void setPallets(List<PalletDataModel> pallets) {
        this.pallets = pallets;
    }

    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    @JsonProperty("reason")
    public void setReason(String reason) {
        this.reason = reason;
    }
}
