package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The feed's local settings: whether resolved discussions are shown, and the serial numbers of the
 * devices the feed is filtered to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusFeedSettingsDataModel implements Serializable {

    @JsonProperty("resolved")
    private boolean resolved;
    @JsonProperty("devicesSN")
    private Set<String> devicesSN = new LinkedHashSet<>();

    public boolean isResolved() {
        return resolved;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public Set<String> getDevicesSN() {
        return devicesSN;
    }

    public void setDevicesSN(Set<String> devicesSN) {
        this.devicesSN = devicesSN;
    }

    /**
     * Replaces the device list with the given serial numbers; null clears it.
     */
    public void updateSelectedDevicesSNList(List<String> selectedDevicesSNList) {
        devicesSN = new LinkedHashSet<>();
        if (selectedDevicesSNList != null) {
            devicesSN.addAll(selectedDevicesSNList);
        }
    }
}
