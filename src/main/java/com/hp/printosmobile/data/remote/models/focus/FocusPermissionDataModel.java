package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The discussion feed's permissions for the signed-in user, as the discussion server answers them;
 * the preferences keep a copy as JSON. Its properties are kept as they come, so the cached copy
 * reads back whole.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusPermissionDataModel implements Serializable {

    private static final String READ_ONLY = "readOnly";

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
     * Whether the user may only read the feed (the "readOnly" property). A missing property means
     * the user may post.
     */
    @JsonIgnore
    public boolean isReadOnly() {
        Object readOnly = properties.get(READ_ONLY);
        return readOnly != null && Boolean.parseBoolean(String.valueOf(readOnly));
    }
}
