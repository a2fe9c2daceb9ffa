/*
 * Maps a job-count summary with total, completed, and two cancel counts, each bound to a
 * snake_case JSON key through annotations on the field, getter and setter. There is no
 * ignoreUnknown setting, so any other key goes to the any-setter and is kept in a map. On output,
 * Jackson writes those saved entries back as top-level keys through the any-getter, so extra
 * fields survive a read and write.
 */
package com.hp.printosmobile.data.remote.models.lfprojobs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no effect on the four int fields, which can't be null, so they are always written (0 when
 * never set).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LFProJobsSummaryData {

    @JsonProperty("total")
    private int total;
    @JsonProperty("completed")
    private int completed;
    @JsonProperty("canceled_user")
    private int canceled_user;
    @JsonProperty("canceled_printer")
    private int canceled_printer;
    /**
     * Is excluded from the normal properties and filled only through the any-setter below.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("total")
    public int getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(int total) {
        this.total = total;
    }

    @JsonProperty("completed")
    public int getCompleted() {
        return completed;
    }

    @JsonProperty("completed")
    public void setCompleted(int completed) {
        this.completed = completed;
    }

    @JsonProperty("canceled_user")
    public int getCanceled_user() {
        return canceled_user;
    }

    @JsonProperty("canceled_user")
    public void setCanceled_user(int canceled_user) {
        this.canceled_user = canceled_user;
    }

    @JsonProperty("canceled_printer")
    public int getCanceled_printer() {
        return canceled_printer;
    }

    @JsonProperty("canceled_printer")
    public void setCanceled_printer(int canceled_printer) {
        this.canceled_printer = canceled_printer;
    }

    /**
     * Returns the live map, so changes made by a caller show up in later serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Receives every key that doesn't match a declared property; a repeated key overwrites the
     * earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
