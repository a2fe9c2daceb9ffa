package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dashboard's information about the user in the organization, which the NPS survey carries
 * along. Its properties are kept as they come.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfoData implements Serializable {

    private final Map<String, Object> properties = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    /**
     * True when the information is empty or any of its values is null.
     */
    public boolean hasNullValue() {
        return properties.isEmpty() || properties.containsValue(null);
    }
}
