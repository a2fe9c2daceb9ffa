/*
 * Maps the JSON of an organization's device list for site creation: an object whose "devices"
 * array holds device records, each with its id, name, model, serial number and an embedded site
 * reference. Jackson fills the fields through the annotated setters on read and writes them
 * through the getters, leaving null fields out. DeviceData and Site each keep the keys they do not
 * name in their own map, so a record that is read and written back keeps those keys.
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

/**
 * The organization's devices with the site each is assigned to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteCreationDevicesListData {

    /**
     * Null when the response has no "devices" key, and an empty list for an empty array. Other
     * keys at this level are dropped, because the class ignores unknown properties and keeps no
     * map for them.
     */
    @JsonProperty("devices")
    private List<DeviceData> deviceDataList;

    @JsonProperty("devices")
    public List<DeviceData> getDeviceDataList() {
        return deviceDataList;
    }

    @JsonProperty("devices")
    public void setDeviceDataList(List<DeviceData> deviceDataList) {
        this.deviceDataList = deviceDataList;
    }

    /**
     * One device record. Keys this class does not name are kept and written back, so a record
     * read, changed and sent back loses nothing.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DeviceData {

        /**
         * The JSON key is "deviceId" while the Java name is deviceID; the annotation's string
         * decides the key, not the field name.
         */
        @JsonProperty("deviceId")
        private String deviceID;
        @JsonProperty("name")
        private String name;
        @JsonProperty("model")
        private String model;
        @JsonProperty("serialNumber")
        private String serialNumber;
        /**
         * Null when the device has no "site" key, and NON_NULL then leaves it out of the output as
         * well.
         */
        @JsonProperty("site")
        private Site site;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("deviceId")
        public String getDeviceID() {
            return deviceID;
        }

        @JsonProperty("deviceId")
        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonProperty("model")
        public String getModel() {
            return model;
        }

        @JsonProperty("model")
        public void setModel(String model) {
            this.model = model;
        }

        @JsonProperty("serialNumber")
        public String getSerialNumber() {
            return serialNumber;
        }

        @JsonProperty("serialNumber")
        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        @JsonProperty("site")
        public Site getSite() {
            return site;
        }

        @JsonProperty("site")
        public void setSite(Site site) {
            this.site = site;
        }

        /**
         * Each entry is written as a property of the device object itself, beside the named ones.
         * A key that a field also maps would appear twice, so the map should hold only keys the
         * fields do not name. The live map is returned, so changes made through it show in the
         * next write.
         */
        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        /**
         * Jackson calls this once for each JSON key that has no field here, and a repeated key
         * replaces the earlier value. Nested objects arrive as maps and arrays as lists.
         */
        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            additionalProperties.put(name, value);
        }
    }

    /**
     * The site a device belongs to, as a short reference of id and name. With an any-setter
     * present, its other keys go into its own map instead of being skipped by ignoreUnknown.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Site {

        @JsonProperty("siteId")
        private String siteId;
        @JsonProperty("name")
        private String name;
        @JsonIgnore
        private Map<String, Object> additionalProperties = new HashMap<>();

        @JsonProperty("siteId")
        public String getSiteId() {
            return siteId;
        }

        @JsonProperty("siteId")
        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return additionalProperties;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            additionalProperties.put(name, value);
        }
    }
}
