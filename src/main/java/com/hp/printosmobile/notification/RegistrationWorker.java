/*
 * Runs push-notification registration work in the background for two actions carried in its input
 * Data. REGISTER sends a new device token to the server when it differs from the stored one or a
 * force flag is set. UNREGISTER_BEFORE_LOGOUT removes the stored token from the server and clears
 * the app's notifications. toData turns the triggering Intent into that input. The stored token
 * and force flag in PrintOSPreferences are state shared by register, unregister and the server
 * callbacks. Server calls are only enqueued, so doWork returns and sends its local completion
 * broadcast before any response arrives.
 */
package com.hp.printosmobile.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.core.logging.HPLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationWorker extends Worker {


    public static final String TAG = "RegistrationWorker";

    /**
     * Input keys for the action name and the token; both are built on TAG.
     */
    public static final String KEY_ACTION = TAG + "_ACTION";
    public static final String KEY_EXTRA = TAG + "_EXTRA";

    public RegistrationWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Copies the intent action and its NEW_FIREBASE_TOKEN string extra. put is called for the
     * token even when the intent has no such extra, so the stored value may be null.
     */
    public static Data toData(final Intent intent) {
        final Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.put(KEY_ACTION, intent.getAction());
        final String token = intent.getStringExtra("NEW_FIREBASE_TOKEN");
        dataBuilder.put(KEY_EXTRA, token);
        return dataBuilder.build();
    }

    @NonNull
    @Override
    public Result doWork() {
        // A null or unknown action fails the work without any broadcast. The two known actions
        // each send a broadcast and succeed.
        String action = getInputData().getString(KEY_ACTION);
        if (action == null) {
            return Result.failure();
        } else if (action.equals("REGISTER")) {
            // Registration runs only when the token key is in the input map, but the completion
            // broadcast below is sent either way.
            if (getInputData().getKeyValueMap().containsKey(KEY_EXTRA)) {
                final String newToken = getInputData().getString(KEY_EXTRA);
                register(newToken);
            }
            // action is reused to hold the name of the broadcast that listeners receive.
            action = "gcm_registration_completed";
        } else if (action.equals("UNREGISTER_BEFORE_LOGOUT")) {
            unregister();

            // This runs after unregister, whose token read and clearing do not depend on the
            // notifications shown.
            cancelAllNotifications();

            action = "gcm_un_register_completed";
        } else {
            return Result.failure();
        }
        // Sent through LocalBroadcastManager, so it stays inside the app. It goes out once the
        // server request is enqueued, not when the server answers.
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        return Result.success();

    }

    /**
     * cancelAll removes every notification this app has posted, not only push messages.
     */
    public void cancelAllNotifications() {
        HPLogger.d(TAG,"Removing all app notifications from status bar.");
        NotificationManager nm = (NotificationManager) getApplicationContext().
                                 getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    /**
     * registers device with the google notification.
     */
    private void register(final String newToken) {

        // An empty or null new token, or no notification support, makes registration a no-op, and
        // the stored token and force flag stay as they were.
        if(PermissionsManager.getInstance().notificationsSupported() && !TextUtils.isEmpty(newToken)) {
            //get the registered token
            final PrintOSPreferences prefs = PrintOSPreferences.getInstance(getApplicationContext());
            boolean force = prefs.forceNotificationRegistration();
            final String token = prefs.getNotificationToken();

            // Example: after unregister the stored token is an empty string and force is true, so
            // a new token such as abc is sent. If abc is already stored and force is false,
            // nothing is sent.
            if (force || !token.equals(newToken)) {
                try {
                    HPLogger.i(TAG, "Notification Registration Token received");
                    sendRegistrationToServer(newToken);

                    // Saved as soon as the request is enqueued, before any response. If that
                    // response fails, the current value of the force flag decides whether the same
                    // token is sent again.
                    prefs.setNotificationToken(newToken);
                } catch (final Exception e) {
                    HPLogger.e(TAG,"Failed to complete token refresh", e);
                    // Only an exception thrown while sending lands here. Emptying the stored token
                    // means any later non-empty token differs from it, so the next REGISTER tries
                    // again.
                    prefs.setNotificationToken("");
                }
            }
        }
    }
    /**
     * unregisters device from the google notification.
     */
    private void unregister() {

        final PrintOSPreferences prefs = PrintOSPreferences.getInstance(getApplicationContext());
        // The token is read before it is cleared below; an empty stored token skips both the
        // server call and the clearing.
        final String rToken = prefs.getNotificationToken();

        if(PermissionsManager.getInstance().notificationsSupported() && !TextUtils.isEmpty(rToken)) {

            try {
                HPLogger.i(TAG, "Notification UnRegistration Token found");
                removeRegistrationFromServer(rToken);
            } catch (final Exception e) {
                HPLogger.d(TAG,"Failed to complete token UnRegistration.");
            }

            //Re-init the clear token.
            prefs.setNotificationToken("");
            // Set whatever the server outcome, since the removal request is only enqueued. With
            // the token emptied too, the next REGISTER sends its token even if it equals the old
            // one.
            prefs.setForceNotificationRegistration(true);
        }

    }

    /**
     * Remove the token registration from server.
     */
    private void removeRegistrationFromServer(final String regID) {
        // Both callbacks only log, so the outcome of the removal changes no stored state.
        PrintOSApplication.getApiServicesProvider().getNotificationService().
                unRegisterDeviceForPushNotification(regID, "printbeat").enqueue(new Callback<Void>() {

            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                final int responseCode = response.code();
                HPLogger.d(TAG,"Response code for Notification un registration " + responseCode);
                HPLogger.logD(TAG,"Response code for Notification un registration " + responseCode);
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                HPLogger.d(TAG,"failed Notification un-registration " + t.getMessage());
                HPLogger.logD(TAG,"failed Notification un-registration " + t.getMessage());
            }
        });

    }

    /**
     * Send the token to server.
     */
    private void sendRegistrationToServer(final String regID) {
        // Without a session cookie nothing is sent, but register still saves the token. The force
        // flag is set so that the next registration sends the token.
        if (!SessionManager.getInstance(PrintOSApplication.getAppContext()).hasCookie()) {
            PrintOSPreferences.getInstance(getApplicationContext()).setForceNotificationRegistration(true);
            return;
        }

        // The saved language goes with the token, with the default_language string used as the
        // fallback.
        PrintOSApplication.getApiServicesProvider().getNotificationService().
                registerDeviceForPushNotification(regID,
                        PrintOSPreferences.getInstance(getApplicationContext()).getLanguage(getApplicationContext().getString(R.string.default_language)),
                        "printbeat").enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                final int responseCode = response.code();
                HPLogger.d(TAG,"Response code for Notification registration " + responseCode);
                HPLogger.logD(TAG,"Response code for Notification registration " + responseCode);
                // Only a 2xx response clears the force flag. An error code or onFailure leaves it
                // as it was, so a forced registration is retried on the next REGISTER.
                if (response.isSuccessful()) {
                    PrintOSPreferences.getInstance(getApplicationContext()).setForceNotificationRegistration(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call,@NonNull Throwable t) {
                HPLogger.d(TAG,"failed Notification registration " + t.getMessage());
                HPLogger.logD(TAG,"failed Notification registration " + t.getMessage());
            }
        });

    }
}
