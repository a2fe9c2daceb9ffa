/*
 * Wraps a single device object under the JSON key "device", read as
 * SiteCreationDevicesListData.DeviceData. When device is null the key is left out on output.
 * Unrecognized top-level keys go to additionalProperties through the any-setter and are written
 * back by the any-getter.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteCreationSingleDeviceData {

    /**
     * How the inner object's keys are read is decided by the nested type's own annotations; this
     * class only holds the reference.
     */
    @JsonProperty("device")
    private SiteCreationDevicesListData.DeviceData device;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The device
     */
    @JsonProperty("device")
    public SiteCreationDevicesListData.DeviceData getDevice() {
        return device;
    }

    /**
     * @param device The device
     */
    @JsonProperty("device")
    public void setDevice(SiteCreationDevicesListData.DeviceData device) {
        this.device = device;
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
