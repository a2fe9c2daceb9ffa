package com.hp.printosmobile.utils;

import android.content.Context;
import android.text.TextUtils;

import com.hp.printosmobile.Analytics;

/**
 * Analytics events sent from several screens.
 */
public class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /**
     * Reports that a card was shared; nothing is sent without a share action.
     */
    public static void sendShareEvents(Context context, String shareAction) {
        if (!TextUtils.isEmpty(shareAction)) {
            Analytics.sendEvent("share", shareAction);
        }
    }
}
