package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An application of the notification service (the source of a group of notification events).
 */
public class NotificationApplicationData implements Serializable {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ApplicationType implements Serializable {

        @JsonProperty("id")
        private String id;
        @JsonProperty("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
