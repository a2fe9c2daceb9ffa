/*
 * Carries one maintenance issue record read from JSON, with every value kept as a raw string.
 * Deserialization fills the five named fields through the annotated setters. Other keys are caught
 * by the any-setter and stored in additionalProperties, and serialization writes them back as
 * top-level keys through the any-getter. When writing, null fields are omitted, so an unset status
 * or resolution produces no key at all.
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
 * For unknown keys the any-setter below takes precedence, so they are collected rather than
 * dropped. ignoreUnknown only matters if that setter is removed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MaintenanceIssueData {

    @JsonProperty("resolution")
    private String resolution;
    @JsonProperty("subSystemId")
    private String subSystemId;
    @JsonProperty("routineId")
    private String routineId;
    @JsonProperty("status")
    private String status;
    /**
     * Kept as the string the server sent. Nothing here parses it, so callers must handle its
     * format and null.
     */
    @JsonProperty("lastMaintenanceTime")
    private String lastMaintenanceTime;
    /**
     * The reference is final but the contents are not: Jackson and callers both add entries to
     * this same map.
     */
    @JsonIgnore
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The resolution
     */
    @JsonProperty("resolution")
    public String getResolution() {
        return resolution;
    }

    /**
     * @param resolution The resolution
     */
    @JsonProperty("resolution")
    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /**
     * @return The subSystemId
     */
    @JsonProperty("subSystemId")
    public String getSubSystemId() {
        return subSystemId;
    }

    /**
     * @param subSystemId The subSystemId
     */
    @JsonProperty("subSystemId")
    public void setSubSystemId(String subSystemId) {
        this.subSystemId = subSystemId;
    }

    /**
     * @return The routineId
     */
    @JsonProperty("routineId")
    public String getRoutineId() {
        return routineId;
    }

    /**
     * @param routineId The routineId
     */
    @JsonProperty("routineId")
    public void setRoutineId(String routineId) {
        this.routineId = routineId;
    }

    /**
     * @return The status
     */
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The lastMaintenanceTime
     */
    @JsonProperty("lastMaintenanceTime")
    public String getLastMaintenanceTime() {
        return lastMaintenanceTime;
    }

    /**
     * @param lastMaintenanceTime The lastMaintenanceTime
     */
    @JsonProperty("lastMaintenanceTime")
    public void setLastMaintenanceTime(String lastMaintenanceTime) {
        this.lastMaintenanceTime = lastMaintenanceTime;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later value for the same name replaces the earlier one.
        this.additionalProperties.put(name, value);
    }

}
