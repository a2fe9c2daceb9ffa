/*
 * Builds an SVG bar chart as an HTML string and loads it into a WebView. Bar heights are scaled so
 * the largest day fills the 100-unit view box, and each day gets an equal slot of the width.
 */
package com.hp.printosmobile.presentation.modules.lastdaysprintvolume;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;
import java.util.Locale;

/**
 * Draws the last days' print volume in the panel's web view: one bar of square meters per day,
 * oldest first.
 */
public class LastDaysPrintVolumeGraphUtils {

    private LastDaysPrintVolumeGraphUtils() {
    }

    public static void displayGraph(Context context, WebView webView, List<LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel> entries) {
        if (context == null || webView == null || entries == null) {
            return;
        }
        // Starting at 1 keeps the division below from dividing by zero when every day has zero
        // square meters; all bars then have height 0.
        int max = 1;
        for (LastDaysPrintVolumeModel.LastDayPrintVolumeEntryModel entry : entries) {
            max = Math.max(max, entry.getSquareMeters());
        }
        StringBuilder bars = new StringBuilder();
        float width = 100f / Math.max(entries.size(), 1);
        for (int i = 0; i < entries.size(); i++) {
            float height = entries.get(i).getSquareMeters() * 100f / max;
            // Each bar uses the middle 80% of its slot: for days of 10, 40 and 20 square meters,
            // max is 40 and slots are 33.3 wide, so the first bar is at x 3.3, y 75, width 26.7,
            // height 25.
            bars.append(String.format(Locale.US, "<rect x='%.1f' y='%.1f' width='%.1f' height='%.1f' fill='#0096D6'/>",
                    i * width + width * 0.1f, 100f - height, width * 0.8f, height));
        }
        String html = "<html><body><svg width='100%' height='100%' viewBox='0 0 100 100' preserveAspectRatio='none'>"
                + bars + "</svg></body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
