/*
 * Reads a two-count summary of users and devices from JSON. Both counts are boxed Integers, so a
 * missing key stays null rather than becoming 0, and callers must check before unboxing. Unknown
 * keys go to additionalProperties through the any-setter and are written back by the any-getter.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

public class OrganizationSummaryData {
    @JsonProperty("numUsers")
    private Integer numUsers;
    @JsonProperty("numDevices")
    private Integer numDevices;
    @JsonIgnore
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The numUsers
     */
    @JsonProperty("numUsers")
    public Integer getNumUsers() {
        return numUsers;
    }

    /**
     * @param numUsers The numUsers
     */
    @JsonProperty("numUsers")
    public void setNumUsers(Integer numUsers) {
        this.numUsers = numUsers;
    }

    /**
     * @return The numDevices
     */
    @JsonProperty("numDevices")
    public Integer getNumDevices() {
        return numDevices;
    }

    /**
     * @param numDevices The numDevices
     */
    @JsonProperty("numDevices")
    public void setNumDevices(Integer numDevices) {
        this.numDevices = numDevices;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // The same key arriving twice keeps the last value.
        this.additionalProperties.put(name, value);
    }

}
