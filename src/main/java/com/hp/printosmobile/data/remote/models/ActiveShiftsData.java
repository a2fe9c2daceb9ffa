/*
 * Holds the site's shift state as Jackson binds it from JSON through its getters and setters,
 * skipping unknown properties.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The site's shifts now: whether it has shifts, today's day shift and the current shift.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActiveShiftsData {
    /**
     * A primitive boolean, so it reads as false both when the site has no shifts and when the
     * property is absent.
     */
    private boolean siteContainShifts;
    /**
     * Null when the response leaves it out.
     */
    private ShiftData dayShift;
    private ShiftData currShift;


    public boolean getSiteContainShifts() {
        return siteContainShifts;
    }

    public void setSiteContainShifts(boolean siteContainShifts) {
        this.siteContainShifts = siteContainShifts;
    }

    public ShiftData getDayShift() {
        return dayShift;
    }

    public void setDayShift(ShiftData dayShift) {
        this.dayShift = dayShift;
    }

    public ShiftData getCurrShift() {
        return currShift;
    }

    public void setCurrShift(ShiftData currShift) {
        this.currShift = currShift;
    }
}
