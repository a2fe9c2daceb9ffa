package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The print volume targets of one press (or of the selection) for the day and the shift.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TargetData {
    private Target intraDailyTarget;
    private Target shiftTarget;


    /**
     * One target: the device it belongs to and its value.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Target {
        private String device;
        private double value;


        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }

    public Target getIntraDailyTarget() {
        return intraDailyTarget;
    }

    public void setIntraDailyTarget(Target intraDailyTarget) {
        this.intraDailyTarget = intraDailyTarget;
    }

    public Target getShiftTarget() {
        return shiftTarget;
    }

    public void setShiftTarget(Target shiftTarget) {
        this.shiftTarget = shiftTarget;
    }
}
