/*
 * Wraps the permissions response, where the list arrives as one JSON string nested inside the
 * outer JSON instead of as an array. Callers parse that string a second time to get
 * SimPermissionItemData entries, each carrying only a name; both classes skip unknown keys.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The user's supplies permissions. permissions is JSON text: a list of SimPermissionItemData.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SimPermissionData implements Serializable {

    /**
     * Null when the key is absent; the text has to be parsed before any permission name can be
     * checked.
     */
    @JsonProperty("permissions")
    private String permissions;

    @JsonProperty("permissions")
    public String getPermissions() {
        return permissions;
    }

    @JsonProperty("permissions")
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * One permission, by name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SimPermissionItemData implements Serializable {

        @JsonProperty("name")
        private String name;

        @JsonProperty("name")
        public String getName() {
            return name;
        }

        @JsonProperty("name")
        public void setName(String name) {
            this.name = name;
        }
    }
}
