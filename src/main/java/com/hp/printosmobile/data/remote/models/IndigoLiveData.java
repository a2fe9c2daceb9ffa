/*
 * Carries the current Indigo Live session as Jackson fills it through the setters, with an outer
 * wrapper holding one nested content object. The nested class is static so Jackson can build it on
 * its own. Keys the classes do not declare are skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The Indigo Live session going on now for the user, if any.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IndigoLiveData {
    /**
     * Stays null when the answer has no content key, so callers must check it before reading the
     * session fields.
     */
    private Content content;


    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * The session: its link, segment, title and webinar number.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Content {
        private String email;
        private String link;
        private String segment;
        private String sessionTitle;
        /**
         * Integer rather than int, so a missing webinar number stays null instead of reading as 0.
         */
        private Integer webinarNumber;


        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getSessionTitle() {
            return sessionTitle;
        }

        public void setSessionTitle(String sessionTitle) {
            this.sessionTitle = sessionTitle;
        }

        public Integer getWebinarNumber() {
            return webinarNumber;
        }

        public void setWebinarNumber(Integer webinarNumber) {
            this.webinarNumber = webinarNumber;
        }
    }
}
