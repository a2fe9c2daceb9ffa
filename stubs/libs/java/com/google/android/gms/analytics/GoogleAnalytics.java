// Stand-in for Google Analytics (play-services-analytics).
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Process-wide entry point: makes trackers and holds the app-level opt-out flag. Nothing is
 * sent anywhere; trackers keep the hits they are given.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private volatile boolean appOptOut;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }
}
