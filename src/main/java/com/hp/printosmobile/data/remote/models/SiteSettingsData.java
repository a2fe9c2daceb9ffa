package com.hp.printosmobile.data.remote.models;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.hp.printosmobile.presentation.modules.createsite.DaysAbbreviation;

import java.util.HashMap;
import java.util.Map;

/**
 * Class describes Site's settings: start of day and start of week.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteSettingsData {

    /**
     * Stays null until a non-empty value is set, and is then left out of the written JSON because
     * of NON_NULL.
     */
    @JsonProperty("startOfDay")
    private String startOfDay;

    /**
     * Setting that defines the starting day of the week of the site.
     * Defaults to Monday.
     */
    @JsonProperty("startOfWeek")
    private Integer startOfWeek = DaysAbbreviation.MONDAY.getPositionInWeek();

    /**
     * Static, so it is never read from or written to the JSON whatever its annotation.
     */
    @JsonIgnore
    static public final String DEF_START_OF_DAY = "00:00";

    /**
     * Receives every key without a matching property through the any-setter, and the any-getter
     * writes them back out, so unknown keys survive a read-write round trip.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return Setting that defines the starting day of the week of the site.
     */
    @JsonProperty("startOfWeek")
    public Integer getStartOfWeek() {
        return startOfWeek;
    }

    @JsonProperty("startOfWeek")
    public void setStartOfWeek(Integer startOfWeek) {
        // A null from JSON or from a caller is ignored, so the Monday default or the last value
        // set stays in place. This setter cannot clear the field.
        if(startOfWeek != null) {
            this.startOfWeek = startOfWeek;
        }
    }

    @JsonProperty("startOfDay")
    public String getStartOfDay() {
        return startOfDay;
    }

    @JsonProperty("startOfDay")
    public void setStartOfDay(String startOfDay) {
        // Null and empty strings both keep the previous value. TextUtils.isEmpty is already true
        // for null.
        if(startOfDay != null && !TextUtils.isEmpty(startOfDay)) {
            this.startOfDay = startOfDay;
        }
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
