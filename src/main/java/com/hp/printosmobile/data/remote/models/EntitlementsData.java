package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The organization's entitlement to a paid application.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntitlementsData implements Serializable {

    /**
     * One subscription: whether it is a trial, and when it ends (epoch milliseconds).
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Subscriptions implements Serializable {

        @JsonProperty("trial")
        private boolean trial;
        @JsonProperty("expirationDate")
        private Long expirationDate;

        public boolean getTrial() {
            return trial;
        }

        /**
         * Null when the subscription does not end.
         */
        public Long getExpirationDate() {
            return expirationDate;
        }
    }
}
