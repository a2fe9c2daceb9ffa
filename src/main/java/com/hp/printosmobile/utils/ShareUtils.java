package com.hp.printosmobile.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobilelib.ui.widgets.panel.SharableObject;

/**
 * Sharing a screenshot taken of a screen's part.
 */
public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Offers the screenshot at uri with its title and text to the apps that share images.
     */
    public static void onScreenshotCreated(Activity activity, Uri uri, String title, String body, SharableObject sharableObject) {
        if (activity == null || uri == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).shareFile(uri, title, body, sharableObject);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
