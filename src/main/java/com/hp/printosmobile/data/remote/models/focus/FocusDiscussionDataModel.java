/*
 * Maps a whole discussion to and from JSON by composing the other focus models: the author as
 * FocusUserDataModel, an image as FocusAssetDataModel, the insight details as
 * FocusInsightDataModel and the comments as a list of FocusCommentDataModel. Every field is boxed
 * or a reference, so any property missing from the JSON reads as null rather than a default. It is
 * Serializable, and each nested type it holds is too.
 */
package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * A discussion of the feed as the discussion server answers it: a manual post or an automatic
 * insight post, with its author, image, latest comments and the total number of comments.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusDiscussionDataModel implements Serializable {

    @JsonProperty("id")
    private Long id;
    @JsonProperty("title")
    private String title;
    @JsonProperty("text")
    private String text;
    /**
     * The discussion's kind as a raw string; nothing here checks it against a fixed set of values.
     */
    @JsonProperty("type")
    private String type;
    @JsonProperty("organizationId")
    private String organizationId;
    @JsonProperty("createdDate")
    private String createdDate;
    @JsonProperty("updatedDate")
    private String updatedDate;
    /**
     * A Boolean, so a missing flag is null and must be null-checked before it is used as a
     * condition.
     */
    @JsonProperty("resolved")
    private Boolean resolved;
    /**
     * Boxed, so null when absent; it is kept apart from commentDTOS, and the two need not match in
     * size.
     */
    @JsonProperty("commentsCount")
    private Long commentsCount;
    @JsonProperty("userDTO")
    private FocusUserDataModel userDTO;
    @JsonProperty("assetDTO")
    private FocusAssetDataModel assetDTO;
    /**
     * Filled for insight posts and null when the JSON has no insightDTO, so callers check it
     * before calling getParameters or getActionKeys on it.
     */
    @JsonProperty("insightDTO")
    private FocusInsightDataModel insightDTO;
    /**
     * The JSON key is commentDTOS, capital S included, and the mapping depends on this exact
     * spelling. The list is null when the discussion JSON has none.
     */
    @JsonProperty("commentDTOS")
    private List<FocusCommentDataModel> commentDTOS;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Boolean getResolved() {
        return resolved;
    }

    public void setResolved(Boolean resolved) {
        this.resolved = resolved;
    }

    public Long getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Long commentsCount) {
        this.commentsCount = commentsCount;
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

    public FocusInsightDataModel getInsightDTO() {
        return insightDTO;
    }

    public void setInsightDTO(FocusInsightDataModel insightDTO) {
        this.insightDTO = insightDTO;
    }

    public List<FocusCommentDataModel> getCommentDTOS() {
        return commentDTOS;
    }

    public void setCommentDTOS(List<FocusCommentDataModel> commentDTOS) {
        this.commentDTOS = commentDTOS;
    }
}
