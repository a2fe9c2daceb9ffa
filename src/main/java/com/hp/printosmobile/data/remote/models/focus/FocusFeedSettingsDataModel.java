package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The feed's local settings: whether resolved discussions are shown, and the serial numbers of the
 * devices the feed is filtered to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusFeedSettingsDataModel implements Serializable {

    @JsonProperty("resolved")
    private boolean resolved;
    @JsonProperty("devicesSN")
    private List<String> devicesSN = new ArrayList<>();

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public List<String> getDevicesSN() {
        return devicesSN;
    }

    public void setDevicesSN(List<String> devicesSN) {
        this.devicesSN = devicesSN;
    }

    /**
     * Replaces the device list with the given serial numbers; null clears it.
     */
    public void updateSelectedDevicesSNList(List<String> selectedDevicesSNList) {
        devicesSN = new ArrayList<>();
        if (selectedDevicesSNList != null) {
            devicesSN.addAll(selectedDevicesSNList);
        }
    }
}
