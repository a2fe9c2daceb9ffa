package com.hp.printosmobile.presentation.modules.npspopup;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;

/**
 * The rating (NPS) notifications, which the app keeps on the device rather than as a notification
 * service subscription.
 */
public class NPSNotificationManager {

    private NPSNotificationManager() {
    }

    public static void enableNotifications(boolean enabled) {
        PrintOSPreferences.getInstance(PrintOSApplication.getAppContext()).setNPSNotificationsEnabled(enabled);
    }
}
