/*
 * Holds one device entry read from JSON by Jackson. The class has no setters, so Jackson fills the
 * annotated private fields directly, and the getters only read them back. Unknown keys are
 * skipped, and null fields are left out when an instance is written back to JSON.
 */
package com.hp.printosmobile.data.remote.models.supportcases.device;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A device as the support-case devices call lists it, with its site and its support data (cdax).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SupportCaseDevice {

    @JsonProperty("deviceId")
    private String deviceId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("serialNumber")
    private String serialNumber;
    @JsonProperty("model")
    private String model;
    @JsonProperty("group")
    private String group;
    @JsonProperty("type")
    private String type;
    @JsonProperty("site")
    private Site site;
    /**
     * Null when the response has no cdax key, so validation and classification can only be reached
     * after a null check.
     */
    @JsonProperty("cdax")
    private Cdax cdax;

    @JsonProperty("deviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("serialNumber")
    public String getSerialNumber() {
        return serialNumber;
    }

    @JsonProperty("model")
    public String getModel() {
        return model;
    }

    @JsonProperty("group")
    public String getGroup() {
        return group;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("site")
    public Site getSite() {
        return site;
    }

    @JsonProperty("cdax")
    public Cdax getCdax() {
        return cdax;
    }

    /**
     * Only siteId is mapped from the site object, and ignoreUnknown drops its other keys. Unlike
     * the outer class it has no NON_NULL rule, so a null siteId is still written out.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Site {

        @JsonProperty("siteId")
        private String siteId;

        @JsonProperty("siteId")
        public String getSiteId() {
            return siteId;
        }
    }
}
