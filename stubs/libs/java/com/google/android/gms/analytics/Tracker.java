// Stand-in for Google Analytics (play-services-analytics).
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the parameters set on it and, for each hit sent while the app is not opted out, records
 * the hit merged with those parameters (the hit's own values win). Nothing leaves the process.
 */
public class Tracker {

    private final GoogleAnalytics analytics;
    private final Map<String, String> parameters = new HashMap<>();
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        parameters.put("&tid", trackingId);
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
    }

    public synchronized void send(Map<String, String> params) {
        if (analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new HashMap<>(parameters);
        if (params != null) {
            hit.putAll(params);
        }
        sentHits.add(Collections.unmodifiableMap(hit));
    }
}
