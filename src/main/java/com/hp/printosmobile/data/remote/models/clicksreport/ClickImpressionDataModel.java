/*
 * Reads one click-type total from JSON and skips unknown properties; value is a primitive double,
 * so a missing value reads as 0.0.
 */
package com.hp.printosmobile.data.remote.models.clicksreport;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The clicks of one type in a month.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClickImpressionDataModel {

    @JsonProperty("clickType")
    private String clickType;

    public String getClickType() {
        return clickType;
    }

    @JsonProperty("value")
    private double value;

    public double getValue() {
        return value;
    }
}
