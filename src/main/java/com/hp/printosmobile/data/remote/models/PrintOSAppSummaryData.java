/*
 * Reads three counts (users, devices, organizations) from JSON and adds them up on request through
 * totalSum. The counts are primitive ints, so a missing key reads as 0 and adds nothing to the
 * sum. Unknown keys are collected by the any-setter into additionalProperties and written back by
 * the any-getter.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Unknown keys still land in additionalProperties, because the any-setter handles them before
 * ignoreUnknown would apply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PrintOSAppSummaryData {

    @JsonProperty("numberOfUsers")
    private int numberOfUsers;
    @JsonProperty("numberOfDevices")
    private int numberOfDevices;
    @JsonProperty("numberOfOrganizations")
    private int numberOfOrganizations;
    @JsonIgnore
    private final Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The numberOfOrganizations
     */
    @JsonProperty("numberOfOrganizations")
    public int getNumberOfOrganizations() {
        return numberOfOrganizations;
    }

    /**
     * @param numberOfOrganizations The numberOfOrganizations
     */
    @JsonProperty("numberOfOrganizations")
    public void setNumberOfOrganizations(int numberOfOrganizations) {
        this.numberOfOrganizations = numberOfOrganizations;
    }

    /**
     * @return The numberOfUsers
     */
    @JsonProperty("numberOfUsers")
    public int getNumberOfUsers() {
        return numberOfUsers;
    }

    /**
     * @param numberOfUsers The numberOfUsers
     */
    @JsonProperty("numberOfUsers")
    public void setNumberOfUsers(int numberOfUsers) {
        this.numberOfUsers = numberOfUsers;
    }

    /**
     * @return The numberOfDevices
     */
    @JsonProperty("numberOfDevices")
    public int getNumberOfDevices() {
        return numberOfDevices;
    }

    /**
     * @param numberOfDevices The numberOfDevices
     */
    @JsonProperty("numberOfDevices")
    public void setNumberOfDevices(int numberOfDevices) {
        this.numberOfDevices = numberOfDevices;
    }

    /**
     * Plain int addition: 12 users, 4 devices and 1 organization give 17. A total beyond
     * Integer.MAX_VALUE wraps negative. The name does not follow the getter pattern, so Jackson
     * does not write it as a property.
     */
    public int totalSum() {
        return numberOfUsers + numberOfDevices + numberOfOrganizations;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
