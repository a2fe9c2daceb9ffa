/*
 * Reads one shift definition from JSON: an id and a name, a start time string, and start and end
 * days, hours and minutes as separate ints, plus presentedDay and presentedDate. Jackson fills the
 * fields through the annotated setters. Keys with no matching property go to additionalProperties
 * through the any-setter and are written back by the any-getter. On output only null strings are
 * omitted, since the int fields can never be null.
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

/**
 * Because an any-setter is present, unknown keys are collected rather than discarded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ShiftData {

    @JsonProperty("shiftMetaDataId")
    private String shiftMetaDataId;
    /**
     * Kept as sent. Nothing in this class derives it from startHour and startMinutes or checks it
     * against them.
     */
    @JsonProperty("startTime")
    private String startTime;
    @JsonProperty("shiftName")
    private String shiftName;
    /**
     * These are primitive ints, so a missing or null key reads as 0, an absent value cannot be
     * told apart from a real 0, and 0 is always written on output. There are no range checks, so
     * negative or large values are stored as received.
     */
    @JsonProperty("startDay")
    private int startDay;
    @JsonProperty("endDay")
    private int endDay;
    /**
     * Hours and minutes are stored separately and no duration is computed. A shift from 22:00 to
     * 06:00 is kept as startHour 22 and endHour 6, with no adjustment.
     */
    @JsonProperty("startHour")
    private int startHour;
    @JsonProperty("endHour")
    private int endHour;
    @JsonProperty("startMinutes")
    private int startMinutes;
    @JsonProperty("endMinutes")
    private int endMinutes;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The shiftMetaDataId
     */
    @JsonProperty("shiftMetaDataId")
    public String getShiftMetaDataId() {
        return shiftMetaDataId;
    }

    /**
     * @param shiftMetaDataId The shiftMetaDataId
     */
    @JsonProperty("shiftMetaDataId")
    public void setShiftMetaDataId(String shiftMetaDataId) {
        this.shiftMetaDataId = shiftMetaDataId;
    }

    /**
     * @return The startTime
     */
    @JsonProperty("startTime")
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The startTime
     */
    @JsonProperty("startTime")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return The shiftName
     */
    @JsonProperty("shiftName")
    public String getShiftName() {
        return shiftName;
    }

    /**
     * @param shiftName The shiftName
     */
    @JsonProperty("shiftName")
    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    /**
     * @return The startDay
     */
    @JsonProperty("startDay")
    public int getStartDay() {
        return startDay;
    }

    /**
     * @param startDay The startDay
     */
    @JsonProperty("startDay")
    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }

    /**
     * @return The endDay
     */
    @JsonProperty("endDay")
    public int getEndDay() {
        return endDay;
    }

    /**
     * @param endDay The endDay
     */
    @JsonProperty("endDay")
    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    /**
     * @return The startHour
     */
    @JsonProperty("startHour")
    public int getStartHour() {
        return startHour;
    }

    /**
     * @param startHour The startHour
     */
    @JsonProperty("startHour")
    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    /**
     * @return The endHour
     */
    @JsonProperty("endHour")
    public int getEndHour() {
        return endHour;
    }

    /**
     * @param endHour The endHour
     */
    @JsonProperty("endHour")
    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    /**
     * @return The startMinutes
     */
    @JsonProperty("startMinutes")
    public int getStartMinutes() {
        return startMinutes;
    }

    /**
     * @param startMinutes The startMinutes
     */
    @JsonProperty("startMinutes")
    public void setStartMinutes(int startMinutes) {
        this.startMinutes = startMinutes;
    }

    /**
     * @return The endMinutes
     */
    @JsonProperty("endMinutes")
    public int getEndMinutes() {
        return endMinutes;
    }

    /**
     * @param endMinutes The endMinutes
     */
    @JsonProperty("endMinutes")
    public void setEndMinutes(int endMinutes) {
        this.endMinutes = endMinutes;
    }

    /**
     * Declared below the other members but mapped exactly like them; where a field sits in the
     * class has no effect on which JSON key fills it.
     */
    @JsonProperty("presentedDay")
    private int presentedDay;

    @JsonProperty("presentedDay")
    public int getPresentedDay() {
        return presentedDay;
    }

    @JsonProperty("presentedDay")
    public void setPresentedDay(int presentedDay) {
        this.presentedDay = presentedDay;
    }

    /**
     * Stored as the string received, separate from presentedDay and with no date parsing.
     */
    @JsonProperty("presentedDate")
    private String presentedDate;

    @JsonProperty("presentedDate")
    public void setPresentedDate(String presentedDate) {
        this.presentedDate = presentedDate;
    }

    @JsonProperty("presentedDate")
    public String getPresentedDate() {
        return presentedDate;
    }


    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated name overwrites the earlier value. The getter returns this map itself, so
        // callers see these entries and can change them.
        this.additionalProperties.put(name, value);
    }

}
