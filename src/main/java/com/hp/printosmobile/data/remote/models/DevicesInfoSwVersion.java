/*
 * Jackson binds a count and a list of key/value members through the public setters and skips
 * unknown keys. Each member pairs a key with a string value, both kept as text.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;

/**
 * The last software version of each device (key: serial number, value: version).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DevicesInfoSwVersion {
    /**
     * A primitive, so it reads 0 when the key is absent; it is stored as sent and is not derived
     * from the size of members.
     */
    private int count;
    /**
     * Null, not empty, when the key is absent.
     */
    private List<DevicesInfo> members;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DevicesInfo> getMembers() {
        return members;
    }

    public void setMembers(List<DevicesInfo> members) {
        this.members = members;
    }

    /**
     * One device's version.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DevicesInfo {
        private String key;
        private String value;


        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
