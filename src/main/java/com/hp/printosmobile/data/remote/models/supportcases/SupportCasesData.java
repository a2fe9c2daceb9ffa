/*
 * Wraps the cases under a list key. Jackson leaves the list null when the key is missing and gives
 * an empty list for an empty array, so callers check both before iterating.
 */
package com.hp.printosmobile.data.remote.models.supportcases;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of support cases, as the cases and historical-cases calls answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SupportCasesData {

    @JsonProperty("list")
    private List<CaseItem> list;

    @JsonProperty("list")
    public List<CaseItem> getList() {
        return list;
    }

    @JsonProperty("list")
    public void setList(List<CaseItem> list) {
        this.list = list;
    }
}
