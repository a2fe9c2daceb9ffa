/*
 * Reads an application's event descriptions into private fields by their @JsonProperty names. Each
 * description holds its texts, three destination flags and a links object. The subscribe link is
 * reached through get_Link(), then getSubscribe(), then getHref(), and any step can be null when
 * its key is absent.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The notification events an application offers, each with the destinations (mobile, web, e-mail)
 * it can reach and the link to subscribe to it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationApplicationEventData implements Serializable {

    /**
     * The JSON key is eventDescriptions while the field is eventDescriptionList, so renaming the
     * field leaves the wire format unchanged.
     */
    @JsonProperty("eventDescriptions")
    private List<EventDescriptionData> eventDescriptionList;

    public List<EventDescriptionData> getEventDescriptionList() {
        return eventDescriptionList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventDescriptionData implements Serializable {

        @JsonProperty("eventDescriptionName")
        private String eventDescriptionName;
        @JsonProperty("title")
        private String title;
        @JsonProperty("description")
        private String description;
        /**
         * The destination flags are primitives; a missing key reads as false.
         */
        @JsonProperty("mobile")
        private boolean mobile;
        @JsonProperty("web")
        private boolean web;
        @JsonProperty("email")
        private boolean email;
        /**
         * Bound to the underscore key _links, which a plain field name could not match.
         */
        @JsonProperty("_links")
        private Links links;

        public String getEventDescriptionName() {
            return eventDescriptionName;
        }

        /**
         * The event's title, or the key of its text in the notification strings.
         */
        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public boolean isMobile() {
            return mobile;
        }

        public boolean isWeb() {
            return web;
        }

        public boolean isEmail() {
            return email;
        }

        /**
         * Null when the description has no _links key.
         */
        public Links get_Link() {
            return links;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Links implements Serializable {

        @JsonProperty("subscribe")
        private Href subscribe;

        public Href getSubscribe() {
            return subscribe;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Href implements Serializable {

        @JsonProperty("href")
        private String href;

        public String getHref() {
            return href;
        }
    }
}
