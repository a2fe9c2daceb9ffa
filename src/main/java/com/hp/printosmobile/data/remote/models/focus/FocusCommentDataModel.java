/*
 * Maps one discussion comment to and from JSON through plain getters and setters, nesting the
 * author as a FocusUserDataModel and the image as a FocusAssetDataModel. It is Serializable and
 * holds only Serializable fields, so it can be stored or passed along as part of a discussion's
 * comment list.
 */
package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A comment on a discussion: its text (mentions in the server's "@user&lt;id&gt;@user" form), its
 * author and an optional image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusCommentDataModel implements Serializable {

    @JsonProperty("id")
    private Long id;
    @JsonProperty("text")
    private String text;
    @JsonProperty("organizationId")
    private String organizationId;
    /**
     * Kept as the server's string, unparsed.
     */
    @JsonProperty("createdDate")
    private String createdDate;
    /**
     * Null when the comment JSON has no userDTO, so code that reads the author must check it
     * first.
     */
    @JsonProperty("userDTO")
    private FocusUserDataModel userDTO;
    /**
     * Null for a comment without an image.
     */
    @JsonProperty("assetDTO")
    private FocusAssetDataModel assetDTO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public FocusUserDataModel getUserDTO() {
        return userDTO;
    }

    public void setUserDTO(FocusUserDataModel userDTO) {
        this.userDTO = userDTO;
    }

    public FocusAssetDataModel getAssetDTO() {
        return assetDTO;
    }

    public void setAssetDTO(FocusAssetDataModel assetDTO) {
        this.assetDTO = assetDTO;
    }
}
