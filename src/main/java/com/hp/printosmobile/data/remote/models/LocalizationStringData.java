/*
 * Reads a locale's message list; Jackson sets the private fields by their @JsonProperty names and
 * skips unknown keys.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Texts of a locale, each under its message id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocalizationStringData {

    @JsonProperty("messages")
    private List<LocalizedString> messages;

    public List<LocalizedString> getMessages() {
        return messages;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LocalizedString {

        /**
         * Nothing enforces unique ids; duplicates stay in the list in JSON order.
         */
        @JsonProperty("msgId")
        private String msgId;

        public String getMsgId() {
            return msgId;
        }

        @JsonProperty("msgText")
        private String msgText;

        public String getMsgText() {
            return msgText;
        }
    }
}
