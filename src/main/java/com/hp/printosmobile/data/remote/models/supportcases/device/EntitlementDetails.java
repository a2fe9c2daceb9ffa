/*
 * Holds one entitlement record that Jackson binds from JSON. Two strings and an expired flag map
 * to keys of the same name, and every other key lands in a side map, so it survives a
 * read-then-write round trip. On output, null strings are dropped but the boolean is always
 * written. Validation nests an instance under its "entitlementDetails" key.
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
public class EntitlementDetails {

    @JsonProperty("serviceEntitled")
    private String serviceEntitled;
    @JsonProperty("entitlementEntDate")
    private String entitlementEntDate;
    /**
     * This is a primitive, so a missing "expired" key leaves it false, and the non-null rule can
     * never drop it from the output.
     */
    @JsonProperty("expired")
    private boolean expired;
    /**
     * Catch-all for unrecognised keys. It starts empty, so an object read from JSON with no extra
     * keys serialises only its declared fields.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The serviceEntitled
     */
    @JsonProperty("serviceEntitled")
    public String getServiceEntitled() {
        return serviceEntitled;
    }

    /**
     * @param serviceEntitled The serviceEntitled
     */
    @JsonProperty("serviceEntitled")
    public void setServiceEntitled(String serviceEntitled) {
        this.serviceEntitled = serviceEntitled;
    }

    /**
     * @return The entitlementEntDate
     */
    @JsonProperty("entitlementEntDate")
    public String getEntitlementEntDate() {
        return entitlementEntDate;
    }

    /**
     * @param entitlementEntDate The entitlementEntDate
     */
    @JsonProperty("entitlementEntDate")
    public void setEntitlementEntDate(String entitlementEntDate) {
        this.entitlementEntDate = entitlementEntDate;
    }

    /**
     * @return The expired
     */
    @JsonProperty("expired")
    public boolean isExpired() {
        return expired;
    }

    /**
     * @param expired The expired
     */
    @JsonProperty("expired")
    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds or removes here change
     * what Jackson writes next.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
