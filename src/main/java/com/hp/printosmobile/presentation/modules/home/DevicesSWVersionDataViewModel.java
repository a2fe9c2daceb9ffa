/*
 * A serializable holder for a list of key and value pairs, one per device, each pairing a serial
 * number with a software version; both classes have plain getters and setters with no checks.
 */
package com.hp.printosmobile.presentation.modules.home;

import java.io.Serializable;
import java.util.List;

/**
 * The last software version of each device.
 */
public class DevicesSWVersionDataViewModel implements Serializable {
    /**
     * Null until setMembers is called.
     */
    private List<DevicesInfo> members;


    public List<DevicesInfo> getMembers() {
        return members;
    }

    public void setMembers(List<DevicesInfo> members) {
        this.members = members;
    }

    /**
     * A device's serial number (key) and software version (value).
     */
    public static class DevicesInfo implements Serializable {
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
