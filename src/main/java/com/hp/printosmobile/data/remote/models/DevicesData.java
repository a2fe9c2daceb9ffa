/*
 * Jackson binds the account service's device list into a holder with one list of DeviceData
 * entries. Unknown JSON keys are skipped at both levels, so extra server fields do not break
 * parsing. Both types are Serializable and can be changed through their setters.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The organization's devices as the account service lists them: id, serial number, model and the
 * links (actions) the user may take on each.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DevicesData implements Serializable {

    /**
     * Starts as an empty list, so a response without a "devices" key gives no devices rather than
     * null. An explicit JSON null, or setDevices(null), replaces it with null.
     */
    @JsonProperty("devices")
    private List<DeviceData> devices = new ArrayList<>();

    /**
     * Returns the stored list itself, so a caller's changes show in this object.
     */
    public List<DeviceData> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceData> devices) {
        this.devices = devices;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeviceData implements Serializable {

        @JsonProperty("deviceId")
        private String deviceId;
        @JsonProperty("serialNumber")
        private String serialNumber;
        @JsonProperty("model")
        private String model;
        /**
         * Links by action name, e.g. "update" when the user may update the device.
         */
        @JsonProperty("links")
        private Map<String, Object> links;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public Map<String, Object> getLinks() {
            return links;
        }

        public void setLinks(Map<String, Object> links) {
            this.links = links;
        }
    }
}
