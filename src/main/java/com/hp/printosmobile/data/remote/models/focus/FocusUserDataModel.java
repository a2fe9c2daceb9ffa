/*
 * Maps a discussion author to and from JSON through getters and setters. Every field is a String
 * or a Boolean, so each absent property reads as null, and the type is Serializable so it can
 * travel inside serialized discussions and comments.
 */
package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The author of a discussion or a comment, as the discussion server answers it. The names may be
 * missing; the feed then fills them from the organization's users.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusUserDataModel implements Serializable {

    @JsonProperty("userAAAId")
    private String userAAAId;
    @JsonProperty("firstName")
    private String firstName;
    @JsonProperty("lastName")
    private String lastName;
    @JsonProperty("organizationId")
    private String organizationId;
    @JsonProperty("admin")
    private Boolean admin;

    public String getUserAAAId() {
        return userAAAId;
    }

    public void setUserAAAId(String userAAAId) {
        this.userAAAId = userAAAId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Returns the boxed flag, which is null when the JSON had no admin property; unboxing it in a
     * condition then throws NullPointerException, so check for null first.
     */
    public Boolean isAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }
}
