package com.hp.printosmobile.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.hp.printosmobile.Analytics;
import com.hp.printosmobile.R;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;

/**
 * Hand-overs to other apps (browser, share sheet) and unit conversions.
 */
public class AppUtils {

    private static final String TAG = AppUtils.class.getSimpleName();

    private static final double GALLONS_PER_LITER = 0.264172;
    private static final double SQUARE_FEET_PER_SQUARE_METER = 10.7639;

    private AppUtils() {
    }

    //region other apps

    public static void startApplication(Context context, Uri uri) {
        startApplication(context, uri, false);
    }

    /**
     * Opens the link in the app that handles it (the browser for web pages); with useChooser the
     * user picks the app.
     */
    public static void startApplication(Context context, Uri uri, boolean useChooser) {
        if (context == null || uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (useChooser) {
            intent = Intent.createChooser(intent, null);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HPLogger.e(TAG, "No application can open " + uri, e);
        }
    }

    /**
     * Starts the app that handles the intent (an SMS composer, a dialer...).
     */
    public static void startApplication(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HPLogger.e(TAG, "No application can handle " + intent, e);
        }
    }

    /**
     * Opens the PrintBeat store's page.
     */
    public static void openPBStore(Activity activity) {
        if (activity == null) {
            return;
        }
        Analytics.sendEvent("open PrintBeat store");
        startApplication(activity, Uri.parse(activity.getString(R.string.pb_store_url)));
    }

    /**
     * Shares the invitation to install the app; source names the place it was started from.
     */
    public static void sendInvites(Context context, String source) {
        if (context == null) {
            return;
        }
        Analytics.sendEvent("share app", source);
        shareText(context, context.getString(R.string.share_app_subject),
                context.getString(R.string.share_app_title), context.getString(R.string.share_app_body));
    }

    /**
     * The share sheet for a text: subject and text go to the target app, title heads the sheet.
     */
    public static void shareText(Context context, String subject, String title, String text) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * The share sheet for a file the app wrote: an HTML page with isHtml, else a CSV table.
     */
    public static void shareFile(Context context, File file, String title, boolean isHtml) {
        if (context == null || file == null) {
            return;
        }
        Uri uri = FileUtils.getUriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isHtml ? "text/html" : "text/csv");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    //endregion

    /**
     * The name of a Google Play services availability code, e.g. "SUCCESS" or "SERVICE_MISSING".
     */
    public static String getGooglePlayServicesAvailabilityStatusMessage(int statusCode) {
        switch (statusCode) {
            case ConnectionResult.SUCCESS:
                return "SUCCESS";
            case ConnectionResult.SERVICE_MISSING:
                return "SERVICE_MISSING";
            case ConnectionResult.SERVICE_UPDATING:
                return "SERVICE_UPDATING";
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case ConnectionResult.SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            case ConnectionResult.SERVICE_INVALID:
                return "SERVICE_INVALID";
            default:
                return "UNKNOWN_" + statusCode;
        }
    }

    //region units

    public static double convertLiterToGallons(double liters) {
        return liters * GALLONS_PER_LITER;
    }

    public static double convertDoubleSqmToFtS(double squareMeters) {
        return squareMeters * SQUARE_FEET_PER_SQUARE_METER;
    }

    /**
     * Coverage: square meters per liter to square feet per gallon.
     */
    public static double convertSqmPerLiterToSqftPerGallon(double squareMetersPerLiter) {
        return squareMetersPerLiter * SQUARE_FEET_PER_SQUARE_METER / GALLONS_PER_LITER;
    }

    //endregion
}
