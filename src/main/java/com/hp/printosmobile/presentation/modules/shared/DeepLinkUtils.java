package com.hp.printosmobile.presentation.modules.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.PrintOSPanelView;
import com.hp.printosmobile.presentation.modules.learnwithhp.utils.LearnDeepLinkUtils;
import com.hp.printosmobile.utils.HPUIUtils;

/**
 * Deep links into the app: the values a link carries (read from the opening intent's extras, or
 * from the query of the link itself), the panel a link points at, and the links that shared
 * content carries.
 */
public class DeepLinkUtils {

    /**
     * The intent value naming the panel a link points at (a panel tag).
     */
    public static final String PANEL_EXTRA = "PANEL_EXTRA";

    private static final String SCREEN_PARAM = "screen";
    private static final String PANEL_PARAM = PANEL_EXTRA;
    private static final String SHIFT_PARAM = "shift";
    private static final String PRESS_PARAM = "PRESS_EXTRA";
    private static final String ITEM_PARAM = "item";
    private static final String FALLBACK_URL_PARAM = "fallback_url";
    private static final String ORGANIZATION_PARAM = "org";

    private DeepLinkUtils() {
    }

    /**
     * What a screen that shows deep-linked panels offers them.
     */
    public interface DeepLinkCallbacks {

        /**
         * The activity whose intent may hold the link; null once the screen is gone.
         */
        Activity getHostingActivity();

        /**
         * The link was answered and must not be answered again.
         */
        void onDeepLinkHandled();
    }

    /**
     * Receives the link to share once it is built.
     */
    public interface BranchIOCallback {

        void onLinkCreated(String link);
    }

    //region values of the opening intent

    public static String getStringExtra(Activity activity, String key) {
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null) {
            return null;
        }
        if (intent.hasExtra(key)) {
            Object value = intent.getExtras().get(key);
            return value == null ? null : String.valueOf(value);
        }
        Uri data = intent.getData();
        return data == null || data.isOpaque() ? null : data.getQueryParameter(key);
    }

    /**
     * False when the intent holds no such value.
     */
    public static boolean getBooleanExtra(Activity activity, String key) {
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent != null && intent.hasExtra(key)) {
            Object value = intent.getExtras().get(key);
            return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
        }
        return Boolean.parseBoolean(getStringExtra(activity, key));
    }

    /**
     * Null when the intent holds no such value or it is no number.
     */
    public static Integer getIntExtra(Activity activity, String key) {
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent != null && intent.hasExtra(key)) {
            Object value = intent.getExtras().get(key);
            if (value instanceof Integer) {
                return (Integer) value;
            }
        }
        String text = getStringExtra(activity, key);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The main screen's extras for a link opened from outside the app: a learn web link's, or the
     * values of the link's query with its screen as a number. Null for a link that names no screen.
     */
    public static Bundle getLinkExtras(Uri link) {
        if (link == null) {
            return null;
        }
        Bundle extras = LearnDeepLinkUtils.checkLearnWebLink(link.toString());
        if (extras != null || link.isOpaque() || TextUtils.isEmpty(link.getQueryParameter(SCREEN_PARAM))) {
            return extras;
        }
        extras = new Bundle();
        for (String name : link.getQueryParameterNames()) {
            extras.putString(name, link.getQueryParameter(name));
        }
        try {
            extras.putInt(SCREEN_PARAM, Integer.parseInt(link.getQueryParameter(SCREEN_PARAM).trim()));
        } catch (NumberFormatException e) {
            // a named screen ("NOTIFICATIONS"...) stays a string
        }
        extras.putBoolean("main_activity_is_handling_link", true);
        return extras;
    }

    //endregion

    /**
     * When the hosting activity was opened by a link to this panel: brings the panel into view,
     * says so when the panel has no data (isEmptyCard), and reports the link as handled.
     */
    public static void respondToIntentForPanel(PrintOSPanelView panel, DeepLinkCallbacks callback, boolean isEmptyCard) {
        if (panel == null || callback == null) {
            return;
        }
        Activity activity = callback.getHostingActivity();
        String linkedPanel = getStringExtra(activity, PANEL_EXTRA);
        if (TextUtils.isEmpty(linkedPanel) || !linkedPanel.equalsIgnoreCase(panel.getPanelTag())) {
            return;
        }
        panel.requestRectangleOnScreen(new Rect(0, 0, panel.getWidth(), panel.getHeight()), false);
        if (isEmptyCard) {
            HPUIUtils.displayToast(activity, activity.getString(R.string.deep_link_panel_no_data));
        }
        callback.onDeepLinkHandled();
    }

    //region share links

    /**
     * Builds the link to screen (and panel, shift mode, press) and hands the share text with
     * that link to callback. isChannel marks links of a channel organization's view.
     */
    public static void getShareBody(Context context, int screen, String panelTag, Boolean isShift, String press,
                                    boolean isChannel, BranchIOCallback callback) {
        Uri.Builder builder = linkBuilder(context, screen, panelTag, isShift, press);
        if (isChannel) {
            builder.appendQueryParameter(ORGANIZATION_PARAM, "channel");
        }
        deliver(context, builder, callback);
    }

    /**
     * As above; webUrl is the page the link opens where the app is not installed.
     */
    public static void getShareBody(Context context, int screen, String panelTag, Boolean isShift, String press,
                                    String webUrl, BranchIOCallback callback) {
        Uri.Builder builder = linkBuilder(context, screen, panelTag, isShift, press);
        if (!TextUtils.isEmpty(webUrl)) {
            builder.appendQueryParameter(FALLBACK_URL_PARAM, webUrl);
        }
        deliver(context, builder, callback);
    }

    /**
     * As above, for an item (itemId) of a business unit (panelTag); with linkOnly the callback
     * gets the link alone, without the share text.
     */
    public static void getShareBody(Context context, int screen, String panelTag, Boolean isShift, String press,
                                    String itemId, boolean linkOnly, BranchIOCallback callback) {
        Uri.Builder builder = linkBuilder(context, screen, panelTag, isShift, press);
        if (!TextUtils.isEmpty(itemId)) {
            builder.appendQueryParameter(ITEM_PARAM, itemId);
        }
        if (linkOnly) {
            if (callback != null) {
                callback.onLinkCreated(builder.build().toString());
            }
            return;
        }
        deliver(context, builder, callback);
    }

    private static Uri.Builder linkBuilder(Context context, int screen, String panelTag, Boolean isShift, String press) {
        Uri.Builder builder = Uri.parse(context.getString(R.string.deep_link_base_url)).buildUpon()
                .appendQueryParameter(SCREEN_PARAM, String.valueOf(screen));
        if (!TextUtils.isEmpty(panelTag)) {
            builder.appendQueryParameter(PANEL_PARAM, panelTag);
        }
        if (isShift != null) {
            builder.appendQueryParameter(SHIFT_PARAM, String.valueOf(isShift));
        }
        if (!TextUtils.isEmpty(press)) {
            builder.appendQueryParameter(PRESS_PARAM, press);
        }
        return builder;
    }

    private static void deliver(Context context, Uri.Builder builder, BranchIOCallback callback) {
        if (callback != null) {
            callback.onLinkCreated(context.getString(R.string.deep_link_share_body, builder.build().toString()));
        }
    }

    //endregion
}
