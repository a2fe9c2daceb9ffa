/*
 * Wraps the response's device array, which arrives under the key list.
 */
package com.hp.printosmobile.data.remote.models.supportcases.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices a support case can be opened for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SupportCaseDeviceData {

    /**
     * The empty default means a response without the key gives an empty list. An explicit JSON
     * null, or setList(null), still replaces it with null.
     */
    @JsonProperty("list")
    private List<SupportCaseDevice> list = new ArrayList<>();

    @JsonProperty("list")
    public List<SupportCaseDevice> getList() {
        return list;
    }

    @JsonProperty("list")
    public void setList(List<SupportCaseDevice> list) {
        this.list = list;
    }
}
