package com.hp.printosmobile.data.remote.services;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.data.remote.models.WeekData;

import java.util.List;

/**
 * The answer of the v2 weekly report: its weeks under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeeklyDataV2 {

    @JsonProperty("data")
    private List<WeekData> data;

    public List<WeekData> getData() {
        return data;
    }
}
