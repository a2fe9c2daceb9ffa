/*
 * Models a case note in both directions. Jackson reads notes from the notes answer through
 * NotesList and writes a Notes object as the body of a new note. Because nulls are omitted on
 * write, a body built without setCreatedAt simply lacks that key. Leaving internal unset also
 * omits it, rather than sending false.
 */
package com.hp.printosmobile.data.remote.models.supportcases;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A note on a support case. The app sends content, author and the internal flag; the server adds
 * the creation time.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Notes {

    @JsonProperty("content")
    private String content;
    @JsonProperty("createdBy")
    private String createdBy;
    @JsonProperty("createdAt")
    private String createdAt;
    /**
     * Boxed Boolean with three states: true, false, or null when absent. getInternal() can return
     * null, so unboxing it into a boolean without a check throws NullPointerException.
     */
    @JsonProperty("internal")
    private Boolean internal;

    @JsonProperty("content")
    public String getContent() {
        return content;
    }

    @JsonProperty("content")
    public void setContent(String content) {
        this.content = content;
    }

    @JsonProperty("createdBy")
    public String getCreatedBy() {
        return createdBy;
    }

    @JsonProperty("createdBy")
    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @JsonProperty("createdAt")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("createdAt")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("internal")
    public Boolean getInternal() {
        return internal;
    }

    @JsonProperty("internal")
    public void setInternal(Boolean internal) {
        this.internal = internal;
    }

    /**
     * The notes of a case, as the notes call answers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NotesList {

        /**
         * Null if the answer has no list key, and an empty list for an empty JSON array.
         */
        @JsonProperty("list")
        private List<Notes> list;

        @JsonProperty("list")
        public List<Notes> getList() {
            return list;
        }

        @JsonProperty("list")
        public void setList(List<Notes> list) {
            this.list = list;
        }
    }
}
