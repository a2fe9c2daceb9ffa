/*
 * Wraps a device validation result: a status string and a nested EntitlementDetails object, each
 * read and written under its own key by Jackson. Keys the class does not declare are kept in a
 * side map and emitted again as top-level keys. Either declared field is left out of the output
 * when it is null.
 */
package com.hp.printosmobile.data.remote.models.supportcases.device;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("unused")
public class Validation {

    @JsonProperty("deviceValidationStatus")
    private String deviceValidationStatus;
    /**
     * Null when the JSON has no "entitlementDetails" key, so code reading its fields has to check
     * for null first.
     */
    @JsonProperty("entitlementDetails")
    private EntitlementDetails entitlementDetails;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The deviceValidationStatus
     */
    @JsonProperty("deviceValidationStatus")
    public String getDeviceValidationStatus() {
        return deviceValidationStatus;
    }

    /**
     * @param deviceValidationStatus The deviceValidationStatus
     */
    @JsonProperty("deviceValidationStatus")
    public void setDeviceValidationStatus(String deviceValidationStatus) {
        this.deviceValidationStatus = deviceValidationStatus;
    }

    /**
     * @return The entitlementDetails
     */
    @JsonProperty("entitlementDetails")
    public EntitlementDetails getEntitlementDetails() {
        return entitlementDetails;
    }

    /**
     * @param entitlementDetails The entitlementDetails
     */
    @JsonProperty("entitlementDetails")
    public void setEntitlementDetails(EntitlementDetails entitlementDetails) {
        this.entitlementDetails = entitlementDetails;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Jackson calls this once for each unknown key during reading. A repeated key overwrites the
     * earlier value, because the map keeps one entry per key.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
