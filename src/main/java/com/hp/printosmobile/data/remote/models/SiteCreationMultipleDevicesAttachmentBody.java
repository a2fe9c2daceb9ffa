/*
 * Writes and reads a JSON body that pairs one site id with a list of device ids. The Java names
 * differ from the JSON keys, siteID versus siteId and deviceDataList versus deviceIds, and only
 * the annotations decide the keys. For example, siteID "s1" with devices "d1" and "d2" serializes
 * as {"siteId":"s1","deviceIds":["d1","d2"]}, and a null list leaves deviceIds out.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteCreationMultipleDevicesAttachmentBody {

    @JsonProperty("siteId")
    private String siteID;
    /**
     * The setter stores the caller's list by reference, so later changes to that list appear in
     * the next serialization.
     */
    @JsonProperty("deviceIds")
    private List<String> deviceDataList;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The siteID
     */
    @JsonProperty("siteId")
    public String getSiteID() {
        return siteID;
    }

    /**
     * @param siteID The siteID
     */
    @JsonProperty("siteId")
    public void setSiteID(String siteID) {
        this.siteID = siteID;
    }

    /**
     * @return The deviceDataList
     */
    @JsonProperty("deviceIds")
    public List<String> getDeviceDataList() {
        return deviceDataList;
    }

    /**
     * @param deviceDataList The deviceDataList
     */
    @JsonProperty("deviceIds")
    public void setDeviceDataList(List<String> deviceDataList) {
        this.deviceDataList = deviceDataList;
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name keeps the last value.
        this.additionalProperties.put(name, value);
    }

}
