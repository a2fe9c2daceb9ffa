package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The realtime today-versus-last-week answer that the today graph reads and that the preferences
 * cache as JSON. Its properties are kept as they come, so a cached copy reads back whole; the
 * today panel's parser reads them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MergedTodayAndLastWeekData implements Serializable {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
