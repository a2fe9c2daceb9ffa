package com.hp.printosmobile.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.privacy.PrivacyActivity;

/**
 * Moves between the app's top screens: sign-in, the main screen and the privacy consent.
 */
public final class Navigator {

    /**
     * The main screen. It is named rather than referenced until it joins the build; the intent is
     * the same.
     */
    static final String MAIN_ACTIVITY_CLASS_NAME = "com.hp.printosmobile.presentation.modules.main.MainActivity";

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
        Intent intent = new Intent();
        intent.setClassName(activity, MAIN_ACTIVITY_CLASS_NAME);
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
}
