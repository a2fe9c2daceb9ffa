/*
 * Reads the advice list into private fields that Jackson sets by their @JsonProperty names. Each
 * advice carries its ids, texts and three state flags, and unknown keys are skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The personal advisor's advices for the asked presses, with what the user did with each (liked,
 * hidden).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonalAdvisorData {

    @JsonProperty("advices")
    private List<Advice> advices;

    public List<Advice> getAdvices() {
        return advices;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Advice {

        @JsonProperty("adviceId")
        private String adviceId;

        /**
         * The press this advice is for, kept as the text the server sends.
         */
        @JsonProperty("device")
        private String device;

        @JsonProperty("title")
        private String title;

        @JsonProperty("content")
        private String content;

        /**
         * The state flags are primitives, so a missing key reads as false.
         */
        @JsonProperty("liked")
        private boolean liked;

        @JsonProperty("suppressed")
        private boolean suppressed;

        /**
         * The key is pinned explicitly because Jackson would otherwise link a getter named isNew
         * to a property called new.
         */
        @JsonProperty("isNew")
        private boolean isNew;

        public String getAdviceId() {
            return adviceId;
        }

        public String getDevice() {
            return device;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isLiked() {
            return liked;
        }

        public boolean isSuppressed() {
            return suppressed;
        }

        public boolean isNew() {
            return isNew;
        }
    }
}
