/*
 * Holds the two ids a supplies notification carries, siteId and id; Jackson maps each key through
 * both the field and its accessors, and unknown keys are ignored.
 */
package com.hp.printosmobile.data.remote.models.supplies;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Where a supplies notification leads: the site and the order (or part) it is about.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NavigationFromNotificationData implements Serializable {

    @JsonProperty("siteId")
    private String siteId;
    @JsonProperty("id")
    private String id;

    @JsonProperty("siteId")
    public String getSiteId() {
        return siteId;
    }

    @JsonProperty("siteId")
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }
}
