package com.hp.printosmobile.presentation.modules.focus;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.focus.FocusPermissionDataModel;

/**
 * The signed-in user's permissions on the feed, as last loaded from the discussion server
 * (FocusServicesManager.getFocusPermissions saves them here). They are kept in the preferences,
 * which clear them on logout and on a change of organization.
 */
public class FocusPermissionsManager {

    private static FocusPermissionsManager instance;

    public static synchronized FocusPermissionsManager getInstance() {
        if (instance == null) {
            instance = new FocusPermissionsManager();
        }
        return instance;
    }

    public void savePermissions(FocusPermissionDataModel permissions) {
        getPreferences().saveFocusPermissions(permissions);
    }

    /**
     * True when the user may only read the feed: no posting, commenting, resolving or feedback.
     * Without loaded permissions the user is not read-only.
     */
    public boolean isReadOnlyUser() {
        FocusPermissionDataModel permissions = getPreferences().getFocusPermissions();
        return permissions != null && permissions.isReadOnly();
    }

    private static PrintOSPreferences getPreferences() {
        return PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());
    }
}
