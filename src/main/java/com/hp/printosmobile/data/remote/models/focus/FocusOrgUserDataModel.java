/*
 * Maps the organization's user list from JSON as a chain of nested types: each ProfileAndUserNames
 * ties a userId to a Profile, whose ProfileLinks hold an Image address, and to a UserNames record.
 * Every type is Serializable and has setters, so Jackson can write the whole tree back out as well
 * as read it. Unknown properties are skipped at each level.
 */
package com.hp.printosmobile.data.remote.models.focus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The organization's users with their profile and names, as the portal answers them; the
 * preferences keep a copy as JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FocusOrgUserDataModel implements Serializable {

    /**
     * Starts empty, so a JSON object without this property yields an empty list; an explicit null
     * in the JSON still sets it to null.
     */
    @JsonProperty("profileAndUserNames")
    private List<ProfileAndUserNames> profileAndUserNames = new ArrayList<>();

    public List<ProfileAndUserNames> getProfileAndUserNames() {
        return profileAndUserNames;
    }

    public void setProfileAndUserNames(List<ProfileAndUserNames> profileAndUserNames) {
        this.profileAndUserNames = profileAndUserNames;
    }

    /**
     * Links one userId to that user's profile and names; either part is null when the JSON omits
     * it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProfileAndUserNames implements Serializable {
        @JsonProperty("userId")
        private String userId;
        @JsonProperty("profile")
        private Profile profile;
        @JsonProperty("userNames")
        private UserNames userNames;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Profile getProfile() {
            return profile;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }

        public UserNames getUserNames() {
            return userNames;
        }

        public void setUserNames(UserNames userNames) {
            this.userNames = userNames;
        }
    }

    /**
     * Reaching the image address takes getProfile, getLinks, getImage and getHref in turn, and any
     * of the first three may return null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Profile implements Serializable {
        @JsonProperty("links")
        private ProfileLinks links;

        public ProfileLinks getLinks() {
            return links;
        }

        public void setLinks(ProfileLinks links) {
            this.links = links;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ProfileLinks implements Serializable {
        @JsonProperty("image")
        private Image image;

        public Image getImage() {
            return image;
        }

        public void setImage(Image image) {
            this.image = image;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Image implements Serializable {
        /**
         * The image address as a plain string, with no checks applied.
         */
        @JsonProperty("href")
        private String href;

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }

    /**
     * Names as the portal gives them; displayName is a separate field, not built here from the
     * first and last names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserNames implements Serializable {
        @JsonProperty("firstName")
        private String firstName;
        @JsonProperty("lastName")
        private String lastName;
        @JsonProperty("displayName")
        private String displayName;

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

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
