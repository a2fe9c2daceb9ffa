/*
 * Carries the currentDateTime value of a response as the raw string received, with no parsing or
 * format check, so callers must parse it themselves. Unrecognised keys are kept in
 * additionalProperties and emitted again at the top level when the object is serialized.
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

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TimeNoData {

    /**
     * Null until set or read from JSON; with NON_NULL it is then left out of the output.
     */
    @JsonProperty("currentDateTime")
    private String currentDateTime;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("currentDateTime")
    public void setCurrentDateTime(String currentDateTime) {
        this.currentDateTime = currentDateTime;
    }

    @JsonProperty("currentDateTime")
    public String getCurrentDateTime() {
        return currentDateTime;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
}
