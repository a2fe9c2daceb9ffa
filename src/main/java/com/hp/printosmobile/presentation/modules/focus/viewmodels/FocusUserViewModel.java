/*
 * Wraps a focus user data model for display and forwards its id, names and organization. The
 * display name comes from the first and last names when either is present. Otherwise it falls back
 * to a name set on this object, and then to a localized unknown-user string. The name setters only
 * fill blanks in the wrapped model, while the avatar URL and fallback name live only in this
 * object.
 */
package com.hp.printosmobile.presentation.modules.focus.viewmodels;

import android.text.TextUtils;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.remote.models.focus.FocusUserDataModel;

import java.io.Serializable;

public class FocusUserViewModel implements Serializable {

    private static final String DISPLAY_NAME_SEPARATOR = " ";

    private final FocusUserDataModel userItem;
    private String userDisplayName;
    private String avatarUrl;

    public FocusUserViewModel(FocusUserDataModel user) {
        userItem = user;
    }

    public String getUserAAAId() {
        return userItem.getUserAAAId();
    }

    public String getFirstName() {
        return userItem.getFirstName();
    }

    public String getLastName() {
        return userItem.getLastName();
    }

    public String getOrganizationId() {
        return userItem.getOrganizationId();
    }

    /**
     * The fallback name is used only when both first and last names are null or empty. Otherwise a
     * null part becomes "", so first "Ann" with a null last name yields "Ann " with a trailing
     * space.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(getFirstName()) && TextUtils.isEmpty(getLastName())) {
            if (TextUtils.isEmpty(userDisplayName)) {
                // Resolves the string through the application-wide context, so that context must
                // be available when this is called.
                return PrintOSApplication.getAppContext().getString(R.string.focus_unknown_user);
            } else {
                return userDisplayName;
            }
        }

        String firstName = getFirstName() == null ? "" : getFirstName();
        String lastName = getLastName() == null ? "" : getLastName();
        return firstName
                .concat(DISPLAY_NAME_SEPARATOR)
                .concat(lastName);
    }

    /**
     * The model's flag is a Boolean; a null value is treated as false rather than being unboxed.
     */
    public boolean isAdmin() {
        Boolean isAdmin = userItem.isAdmin();
        if (isAdmin == null) {
            return false;
        }
        return isAdmin;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Writes to the wrapped model only when its first name is null or empty, so a name already in
     * the data is never replaced.
     */
    public void setFirstName(String firstName) {
        if (TextUtils.isEmpty(userItem.getFirstName())) {
            userItem.setFirstName(firstName);
        }
    }

    /**
     * As with the first name, an existing last name in the model is kept.
     */
    public void setLastName(String lastName) {
        if (TextUtils.isEmpty(userItem.getLastName())) {
            userItem.setLastName(lastName);
        }
    }

    public void setUserDisplayName(String userDisplayName) {
        this.userDisplayName = userDisplayName;
    }
}
