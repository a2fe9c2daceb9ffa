package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A user of the organization that posts can mention: the id the server uses in mentions and as
 * the author id, the names and the avatar address.
 */
public class FocusOrgUserViewModel implements Serializable {

    private static final String DISPLAY_NAME_SEPARATOR = " ";

    private final String userId;
    private final String firstName;
    private final String lastName;
    private final String displayName;
    private final String avatarUrl;

    public FocusOrgUserViewModel(String userId, String firstName, String lastName, String displayName, String avatarUrl) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The display name the portal gives; without one, the first and last names joined by a space.
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        return first.concat(DISPLAY_NAME_SEPARATOR).concat(last).trim();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FocusOrgUserViewModel that = (FocusOrgUserViewModel) o;
        return userId != null ? userId.equals(that.userId) : that.userId == null;
    }

    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
