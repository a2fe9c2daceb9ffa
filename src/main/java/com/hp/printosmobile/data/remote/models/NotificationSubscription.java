/*
 * Reads the user's subscription list into private fields that Jackson sets by their @JsonProperty
 * names. Each subscription carries its ids and three destination flags, and unknown keys are
 * skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The user's subscriptions to notification events, each with the destinations it goes to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationSubscription implements Serializable {

    @JsonProperty("subscriptions")
    private List<Subscription> subscriptions;

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Subscription implements Serializable {

        @JsonProperty("userSubscriptionId")
        private String userSubscriptionId;
        /**
         * Uses the same key name as the eventDescriptionId of the notification events.
         */
        @JsonProperty("eventDescriptionId")
        private String eventDescriptionId;
        @JsonProperty("mobile")
        private boolean mobile;
        /**
         * This destination is called browser here, where the event descriptions call it web.
         */
        @JsonProperty("browser")
        private boolean browser;
        /**
         * The three flags are primitives; a missing key reads as false.
         */
        @JsonProperty("email")
        private boolean email;

        public String getUserSubscriptionId() {
            return userSubscriptionId;
        }

        public String getEventDescriptionId() {
            return eventDescriptionId;
        }

        public boolean isMobile() {
            return mobile;
        }

        public boolean isBrowser() {
            return browser;
        }

        public boolean isEmail() {
            return email;
        }
    }
}
