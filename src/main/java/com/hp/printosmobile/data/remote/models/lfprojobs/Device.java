/*
 * Carries the serial number of the printer a Job ran on, read from the job's device object;
 * unknown keys are skipped and the setter lets code fill it in directly.
 */
package com.hp.printosmobile.data.remote.models.lfprojobs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The printer a job ran on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Device {

    @JsonProperty("serialNumber")
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
