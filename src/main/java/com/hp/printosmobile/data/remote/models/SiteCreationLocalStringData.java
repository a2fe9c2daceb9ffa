/*
 * Maps a messages response: an object whose "messages" array pairs each message id with its text
 * in one language. Unknown keys at either level are skipped on read, and null fields are left out
 * on write.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Localized device texts (model names) by message id, in one language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SiteCreationLocalStringData {

    /**
     * Null when the response has no "messages" key; otherwise the list keeps the order of the
     * array.
     */
    @JsonProperty("messages")
    private List<Message> msgList;

    @JsonProperty("messages")
    public List<Message> getMsgList() {
        return msgList;
    }

    @JsonProperty("messages")
    public void setMsgList(List<Message> msgList) {
        this.msgList = msgList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Message {

        /**
         * The key a caller matches to find a text. Nothing here checks that ids are unique, so a
         * repeated id stays as two entries in the list.
         */
        @JsonProperty("msgId")
        private String msgId;
        @JsonProperty("msgText")
        private String msgText;

        @JsonProperty("msgId")
        public String getMsgId() {
            return msgId;
        }

        @JsonProperty("msgId")
        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        @JsonProperty("msgText")
        public String getMsgText() {
            return msgText;
        }

        @JsonProperty("msgText")
        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }
    }
}
