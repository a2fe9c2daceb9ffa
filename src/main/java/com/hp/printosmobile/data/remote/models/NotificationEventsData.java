/*
 * Reads the user's notification events into private fields that Jackson sets by their
 * @JsonProperty names. The outer list holds Event objects with ids, texts, a sender organization
 * and a read flag. Every class is Serializable, and unknown keys are skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's notifications (the notification service's current events), newest first as
 * the service sends them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationEventsData implements Serializable {

    /**
     * Starts as an empty list, so an answer without an events key gives an empty list rather than
     * null.
     */
    @JsonProperty("events")
    private List<Event> events = new ArrayList<>();

    public List<Event> getEvents() {
        return events;
    }

    /**
     * One notification sent to the user; read once the user opened it in the list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Event implements Serializable {

        /**
         * Two separate int ids are kept; a missing one reads as 0.
         */
        @JsonProperty("id")
        private int id;
        @JsonProperty("notificationId")
        private int notificationId;
        @JsonProperty("title")
        private String title;
        @JsonProperty("body")
        private String body;
        @JsonProperty("eventDescriptionId")
        private String eventDescriptionId;
        /**
         * The sent date stays as raw text; sorting or formatting it is left to callers.
         */
        @JsonProperty("sentDate")
        private String sentDate;
        @JsonProperty("severity")
        private String severity;
        @JsonProperty("orgId")
        private String orgId;
        /**
         * Primitive, so an event without a read key counts as unread.
         */
        @JsonProperty("read")
        private boolean read;

        public int getId() {
            return id;
        }

        public int getNotificationId() {
            return notificationId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getEventDescriptionId() {
            return eventDescriptionId;
        }

        public String getSentDate() {
            return sentDate;
        }

        public String getSeverity() {
            return severity;
        }

        public String getOrgId() {
            return orgId;
        }

        public boolean isRead() {
            return read;
        }
    }
}
