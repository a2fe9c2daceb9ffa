/*
 * Holds one like record as Jackson fills it through the setters. Each JSON key must match a bean
 * property name such as likeId or likeTime, and unknown keys are skipped.
 */
package com.hp.printosmobile.data.remote.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One like of a site's weekly rank: who liked it, from which organization and country, and when.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LikersData {
    /**
     * Long wrapper, so a missing id stays null rather than 0.
     */
    private Long likeId;
    private String userFirstName;
    private String userLastName;
    private String countryCode;
    private String organizationName;
    /**
     * Raw text from the server; this class does no date parsing.
     */
    private String likeTime;
    /**
     * Free text; this class puts no limit on the values it may hold.
     */
    private String likeType;

    public Long getLikeId() {
        return likeId;
    }

    public void setLikeId(Long likeId) {
        this.likeId = likeId;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(String likeTime) {
        this.likeTime = likeTime;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }
}
