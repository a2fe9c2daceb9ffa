package com.hp.printosmobile.presentation.modules.insights;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Helpers of the insights content.
 */
public class InsightsUtils {

    private InsightsUtils() {
    }

    /**
     * The id of a YouTube video from its address: "v" of a watch link, or the last path part of a
     * youtu.be or embed link. Null when the address is empty or names no video.
     */
    public static String extractVideoIdFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        if (TextUtils.isEmpty(id) && uri.getHost() != null
                && (uri.getHost().contains("youtu.be") || (uri.getPath() != null && uri.getPath().contains("/embed/")))) {
            id = uri.getLastPathSegment();
        }
        return TextUtils.isEmpty(id) ? null : id;
    }
}
