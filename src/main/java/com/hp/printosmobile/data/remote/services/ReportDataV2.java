package com.hp.printosmobile.data.remote.services;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.ReportData;

/**
 * The answer of the v2 KPI report: the report under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportDataV2 {

    @JsonProperty("data")
    private ReportData data;

    public ReportData getData() {
        return data;
    }
}
