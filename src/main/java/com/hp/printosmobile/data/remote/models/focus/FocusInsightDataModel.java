package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The insight behind an automatic discussion: the application that raised it, the keys of the
 * actions it offers and the device they act on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusInsightDataModel implements Serializable {

    @JsonProperty("appid")
    private String appid;
    @JsonProperty("actionKeys")
    private List<String> actionKeys = new ArrayList<>();
    @JsonProperty("parameters")
    private Parameters parameters = new Parameters();

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Never null: a missing list reads as empty.
     */
    public List<String> getActionKeys() {
        return actionKeys == null ? new ArrayList<>() : actionKeys;
    }

    public void setActionKeys(List<String> actionKeys) {
        this.actionKeys = actionKeys;
    }

    /**
     * Never null: missing parameters read as an empty set of values.
     */
    public Parameters getParameters() {
        return parameters == null ? new Parameters() : parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * The device the insight's actions open.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Parameters implements Serializable {

        @JsonProperty("device_serial")
        private String deviceSerial;
        @JsonProperty("device_site_id")
        private String siteId;
        @JsonProperty("device_business_unit")
        private String deviceBU;

        public String getDeviceSerial() {
            return deviceSerial;
        }

        public void setDeviceSerial(String deviceSerial) {
            this.deviceSerial = deviceSerial;
        }

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getDeviceBU() {
            return deviceBU;
        }

        public void setDeviceBU(String deviceBU) {
            this.deviceBU = deviceBU;
        }
    }
}
