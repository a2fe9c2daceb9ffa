/*
 * Reads one attachment from the support-case service, with its download locations in a nested Link
 * list. AttachmentsList wraps a case's attachments for the list answer. Jackson binds every field
 * through the annotated accessors and ignores unknown keys on read. For Attachment itself, null
 * fields are omitted on write. createdAt is kept as the raw string and is never parsed here.
 */
package com.hp.printosmobile.data.remote.models.supportcases;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A file attached to a support case; its links point at the stored file.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Attachment {

    @JsonProperty("name")
    private String name;
    @JsonProperty("mimeType")
    private String mimeType;
    @JsonProperty("createdBy")
    private String createdBy;
    @JsonProperty("createdAt")
    private String createdAt;
    /**
     * Null when the key is absent, so callers must check it before taking the first entry's href.
     */
    @JsonProperty("links")
    private List<Link> links;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("mimeType")
    public String getMimeType() {
        return mimeType;
    }

    @JsonProperty("mimeType")
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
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

    @JsonProperty("links")
    public List<Link> getLinks() {
        return links;
    }

    @JsonProperty("links")
    public void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * Matches the server's link objects. Only href is read, and ignoreUnknown drops any other keys
     * a link carries.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Link {

        @JsonProperty("href")
        private String href;

        @JsonProperty("href")
        public String getHref() {
            return href;
        }

        @JsonProperty("href")
        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * The attachments of a case, as the attachments call answers.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AttachmentsList {

        /**
         * Null if the answer lacks a list key, while an empty JSON array yields an empty list.
         */
        @JsonProperty("list")
        private List<Attachment> list;

        @JsonProperty("list")
        public List<Attachment> getList() {
            return list;
        }

        @JsonProperty("list")
        public void setList(List<Attachment> list) {
            this.list = list;
        }
    }
}
