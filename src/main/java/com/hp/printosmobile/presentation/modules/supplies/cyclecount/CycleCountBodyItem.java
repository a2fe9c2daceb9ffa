/*
 * Holds one cycle-count request entry: a part number and a unit count, written to JSON under the
 * keys "partNumber" and "units". NON_NULL drops a null partNumber from the output.
 */
package com.hp.printosmobile.presentation.modules.supplies.cyclecount;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CycleCountBodyItem {
    @JsonProperty("partNumber")
    private String partNumber;
    @JsonProperty("units")
    private int units;

    public CycleCountBodyItem(String partNumber, int units) {
        setPartNumber(partNumber);
        setUnits(units);
    }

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



}
