/*
 * Holds a discussion asset as Jackson maps it to and from JSON, with plain getters and setters
 * over the annotated fields. It is Serializable and every field is a String or a Long, so it can
 * travel inside a serialized discussion or comment.
 */
package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A file attached to a discussion or a comment (an image): its id on the server, the address it
 * is downloaded from and its type name (IMAGE, VIDEO).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusAssetDataModel implements Serializable {

    /**
     * Boxed, so an asset without an id stays null; this numeric id is separate from the string
     * assetId.
     */
    @JsonProperty("id")
    private Long id;
    @JsonProperty("assetId")
    private String assetId;
    @JsonProperty("assetURL")
    private String assetURL;
    @JsonProperty("enumAssetType")
    private String enumAssetType;
    /**
     * Both dates are kept as the server's strings; nothing here parses them.
     */
    @JsonProperty("createdDate")
    private String createdDate;
    @JsonProperty("updatedDate")
    private String updatedDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetURL() {
        return assetURL;
    }

    public void setAssetURL(String assetURL) {
        this.assetURL = assetURL;
    }

    public String getEnumAssetType() {
        return enumAssetType;
    }

    public void setEnumAssetType(String enumAssetType) {
        this.enumAssetType = enumAssetType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }
}
