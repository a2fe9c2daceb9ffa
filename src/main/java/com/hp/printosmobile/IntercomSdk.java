package com.hp.printosmobile;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.shared.UserViewModel;
import com.hp.printosmobilelib.core.logging.HPLogger;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomSpace;
import io.intercom.android.sdk.UnreadConversationCountListener;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

/**
 * The app's access to the Intercom messenger (support conversations). Intercom is initialised
 * only when the user consented to app analytics and the build holds the workspace's keys
 * (R.string.intercom_api_key, R.string.intercom_app_id); until then every call does nothing and
 * the unread count is 0.
 */
public class IntercomSdk {

    private static final String TAG = IntercomSdk.class.getSimpleName();
    private static final String ORGANIZATION_ID_ATTRIBUTE = "organization_id";

    private static IntercomSdk instance;

    private final Context context;
    private boolean initialized;

    private IntercomSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The instance; each call initialises Intercom if that has become possible (consent given,
     * keys present).
     */
    public static synchronized IntercomSdk getInstance(Context context) {
        if (instance == null) {
            instance = new IntercomSdk(context);
        }
        instance.initializeIfAllowed();
        return instance;
    }

    private void initializeIfAllowed() {
        if (initialized || !(context instanceof Application)) {
            return;
        }
        String apiKey = context.getString(R.string.intercom_api_key);
        String appId = context.getString(R.string.intercom_app_id);
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(appId)
                || !PrintOSPreferences.getInstance(context).isAppAnalyticsEnabled()) {
            return;
        }
        Intercom.initialize((Application) context, apiKey, appId);
        initialized = true;
        HPLogger.d(TAG, "Intercom initialised");
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Signs the current user in to Intercom and sends their attributes.
     */
    public void login() {
        if (!initialized) {
            return;
        }
        UserViewModel user = PrintOSPreferences.getInstance(context).getUserInfo();
        if (user == null || TextUtils.isEmpty(user.getUserId())) {
            return;
        }
        Registration registration = Registration.create().withUserId(user.getUserId());
        if (!TextUtils.isEmpty(user.getEmail())) {
            registration = registration.withEmail(user.getEmail());
        }
        Intercom.client().loginIdentifiedUser(registration, null);
        updateUserAttributes();
    }

    /**
     * Sends the user's name, email, language and organization to Intercom.
     */
    public void updateUserAttributes() {
        if (!initialized) {
            return;
        }
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(context);
        UserViewModel user = preferences.getUserInfo();
        UserAttributes.Builder builder = new UserAttributes.Builder()
                .withLanguageOverride(preferences.getLanguageCode());
        if (user != null) {
            builder.withName(user.getDisplayName()).withEmail(user.getEmail());
        }
        builder.withCustomAttribute(ORGANIZATION_ID_ATTRIBUTE, preferences.getSavedOrganizationId());
        Intercom.client().updateUser(builder.build());
    }

    public void logout() {
        if (initialized) {
            Intercom.client().logout();
        }
    }

    public void displayConversationsList(Activity activity) {
        if (initialized) {
            Intercom.client().present(IntercomSpace.Messages);
        }
    }

    /**
     * Opens the messenger's composer with message already typed.
     */
    public void displayMessageComposer(String message, Activity activity) {
        if (initialized) {
            Intercom.client().displayMessageComposer(message);
        }
    }

    public int getNumberOfUnreadMsgs() {
        return initialized ? Intercom.client().getUnreadConversationCount() : 0;
    }

    public void addUnreadConversationCountListener(UnreadConversationCountListener listener) {
        if (initialized && listener != null) {
            Intercom.client().addUnreadConversationCountListener(listener);
        }
    }

    public void removeUnreadConversationCountListener(UnreadConversationCountListener listener) {
        if (initialized && listener != null) {
            Intercom.client().removeUnreadConversationCountListener(listener);
        }
    }
}
