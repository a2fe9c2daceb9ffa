package com.hp.printosmobile;

import android.content.Context;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobilelib.core.logging.HPLogger;

/**
 * The app's access to the screen-recording analytics service, which is told the screen the user
 * is on. The service's SDK is not part of this build, so the screens are recorded in the log
 * only, and only when the user consented to app analytics.
 */
public class AppseeSdk {

    private static final String TAG = AppseeSdk.class.getSimpleName();

    private static AppseeSdk instance;

    private final Context context;

    private AppseeSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppseeSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppseeSdk(context);
        }
        return instance;
    }

    /**
     * The user entered the screen named screenName.
     */
    public void startScreen(String screenName) {
        if (PrintOSPreferences.getInstance(context).isAppAnalyticsEnabled()) {
            HPLogger.d(TAG, "screen: " + screenName);
        }
    }
}
