package com.hp.printosmobile.utils.chromecustometabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links in the browser.
 */
public class ChromeCustomTabUtility {

    private ChromeCustomTabUtility() {
    }

    public static Uri getUrl(String url) {
        return url == null ? null : Uri.parse(url);
    }

    public static void openUrl(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a page of the portal the app belongs to, the same way as any link.
     */
    public static void openPrintOSUrl(Context context, Uri uri) {
        openUrl(context, uri);
    }
}
