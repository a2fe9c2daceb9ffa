package com.hp.printosmobile.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.data.remote.models.kz.KZItem;
import com.hp.printosmobile.presentation.modules.insights.kz.KZItemDetailsActivity;
import com.hp.printosmobile.presentation.modules.insights.kz.KZSupportedFormat;
import com.hp.printosmobile.presentation.modules.insights.kz.KZVideoActivity;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.privacy.PrivacyActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;

/**
 * Moves between the app's top screens: sign-in, the main screen and the privacy consent.
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * Opens the sign-in screen as the only screen of the task.
     */
    public static void openLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the main screen as the only screen of the task, with the given extras (may be null).
     */
    public static void openMainActivity(Activity activity, Bundle extras) {
        Intent intent = new Intent(activity, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Opens the privacy consent screen, shown on first run and when the privacy version changes.
     */
    public static void openPrivacyConsent(Activity activity) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class));
    }

    /**
     * Opens a knowledge-zone item: a video in the video screen, any other item (a document) in the
     * item details screen.
     */
    public static void openKZDetailsActivity(Activity activity, KZItem kzItem, BusinessUnitEnum businessUnit) {
        if (kzItem == null) {
            return;
        }
        boolean isVideo = KZSupportedFormat.from(kzItem.getFormat()) == KZSupportedFormat.VIDEO;
        Intent intent = new Intent(activity, isVideo ? KZVideoActivity.class : KZItemDetailsActivity.class);
        intent.putExtra(KZItemDetailsActivity.EXTRA_KZ_ITEM, kzItem);
        intent.putExtra(KZItemDetailsActivity.EXTRA_BUSINESS_UNIT, businessUnit);
        activity.startActivity(intent);
    }

    /**
     * Opens the track-and-trace outbound orders board (of the warehouse saved as selected).
     */
    public static void openOutboundScreen(Activity activity) {
        activity.startActivity(TTOutboundActivity.getStartIntent(activity));
    }
}
