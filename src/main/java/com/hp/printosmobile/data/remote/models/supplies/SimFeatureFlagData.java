/*
 * Maps one configuration flag from JSON: a numeric id with a configKey and configValue, both kept
 * as strings. Unknown keys are collected by the any-setter into a map and written back by the
 * any-getter. Because an any-setter is present, Jackson sends unknown keys to it, so the
 * ignoreUnknown setting does not make them vanish.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimFeatureFlagData {
    @JsonProperty("id")
    private long id;
    @JsonProperty("configKey")
    private String configKey;
    /**
     * Holds the flag value as text, so callers parse it themselves to get a boolean or a number.
     */
    @JsonProperty("configValue")
    private String configValue;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("id")
    public long getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @JsonProperty("configKey")
    public String getConfigKey() {
        return configKey;
    }

    @JsonProperty("configKey")
    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    @JsonProperty("configValue")
    public String getConfigValue() {
        return configValue;
    }

    @JsonProperty("configValue")
    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Keeps each unmatched key; a duplicate key overwrites the earlier value.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


}
