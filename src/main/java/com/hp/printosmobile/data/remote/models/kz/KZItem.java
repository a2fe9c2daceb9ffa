package com.hp.printosmobile.data.remote.models.kz;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One knowledge-zone item (a document or a video) with the user's marks on it. An empty item
 * (no id) stands for a list footer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KZItem implements Serializable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("title")
    private String title;

    @JsonProperty("description")
    private String description;

    /**
     * The format name, see KZSupportedFormat.
     */
    @JsonProperty("format")
    private String format;

    @JsonProperty("fileName")
    private String fileName;

    /**
     * Where the document or the video is.
     */
    @JsonProperty("url")
    private String url;

    @JsonProperty("imageUrl")
    private String imageUrl;

    @JsonProperty("bu")
    private List<String> businessUnits;

    @JsonProperty("userAssetPref")
    private UserAssetPref userAssetPref;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getFormat() {
        return format;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getBusinessUnits() {
        return businessUnits;
    }

    public UserAssetPref getUserAssetPref() {
        return userAssetPref;
    }

    public void setUserAssetPref(UserAssetPref userAssetPref) {
        this.userAssetPref = userAssetPref;
    }
}
