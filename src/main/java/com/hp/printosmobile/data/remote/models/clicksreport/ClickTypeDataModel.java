package com.hp.printosmobile.data.remote.models.clicksreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A click type of the report and whether it counts in the aggregated impressions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClickTypeDataModel {

    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }

    @JsonProperty("isAgg")
    private boolean isAgg;

    public boolean isAgg() {
        return isAgg;
    }
}
