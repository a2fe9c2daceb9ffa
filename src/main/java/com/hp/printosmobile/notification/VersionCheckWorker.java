/*
 * Fetches supported-version data from the server in the background, stores the configuration it
 * carries, and broadcasts a version-update result when one applies. doWork only enqueues the
 * request and reports success at once. The Retrofit callback later runs process and, on response
 * or failure alike, resets the BaseActivity service-started flag. process hands the data to
 * VersionCheckService helpers in order: configuration first, then the update result, but only when
 * the Android entry for printbeat is present.
 */
package com.hp.printosmobile.notification;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionUpdateResult;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.data.remote.services.SupportedVersionsService;
import com.hp.printosmobile.data.remote.services.VersionCheckService;
import com.hp.printosmobile.presentation.BaseActivity;
import com.hp.printosmobilelib.core.logging.HPLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionCheckWorker extends Worker {

    public static final String TAG = "VersionCheckWorker";

    public VersionCheckWorker(@NonNull final Context context, @NonNull final WorkerParameters workerParams) {
        super(context, workerParams);
    }



    @NonNull
    @Override
    public Result doWork() {
        final SupportedVersionsService versionServiceApi = PrintOSApplication.getApiServicesProvider().getSupportedVersionsService();
        // Taken from the application context so the callback can still use it after doWork has
        // returned.
        final PrintOSPreferences preferences = PrintOSPreferences.getInstance(PrintOSApplication.getAppContext());

        versionServiceApi.getVersionsData().enqueue(new Callback<VersionsData>() {
            @Override
            public void onResponse(@NonNull Call<VersionsData> call, @NonNull Response<VersionsData> response) {
                // An error status gives a null body, which skips processing but still resets the
                // flag below.
                final VersionsData versionsData = response != null ? response.body() : null;
                if(versionsData != null){
                    process(preferences, versionsData);
                }
                // Reset on every response, so a later check can start again.
                clearServiceStarted();
            }

            @Override
            public void onFailure(@NonNull Call<VersionsData> call, @NonNull Throwable t) {
                final String errorMsg = "failure in version check worker " + t.getLocalizedMessage();
                HPLogger.logD(errorMsg,VersionCheckWorker.TAG);
                HPLogger.d(errorMsg, VersionCheckWorker.TAG);
                // The failure path resets the flag as well, so a network error does not leave the
                // flag set.
                clearServiceStarted();
            }
        });

        // Returned before the request finishes, so the network outcome never changes the worker's
        // result and WorkManager is given nothing to retry.
        return Result.success();
    }

    /**
     * static synchronized locks on the class, so resets from overlapping callbacks do not
     * interleave.
     */
    private static synchronized void clearServiceStarted() {
        BaseActivity.setIsServiceStarted(false);
    }

    /**
     * processes version check and send broadcast if any updates required.
     *
     * @param preferences The common prefernce instance
     * @param versionsData The versions data to process
     */
    private void process(final PrintOSPreferences preferences, final VersionsData versionsData) {
        if(versionsData != null){
            // Configuration is stored whenever data arrives, even when the Android version entry
            // below is absent.
            VersionCheckService.processConfiguration(preferences, versionsData);

            // Each level of the chain is checked, so missing versions, printbeat or android data
            // skips the update handling entirely.
            if(versionsData.getVersions() != null && versionsData.getVersions().getPrintbeat() != null
                    && versionsData.getVersions().getPrintbeat().getAndroid() != null) {
                VersionCheckService.processVersionUpdateResult(preferences, versionsData);

                // A null result means no update applies, and no broadcast is sent.
                final VersionUpdateResult versionUpdateResult =
                        VersionCheckService.getVersionUpdateResult(versionsData, getApplicationContext());
                //sending broadcast if any updates present.
                if(versionUpdateResult != null) {
                    final Intent intent = new Intent();
                    intent.setAction("com.hp.printosforpsp.broadcast.version_update");
                    intent.putExtra("version_update_extra", versionUpdateResult);
                    // Sent through Context.sendBroadcast, unlike the local broadcasts of
                    // RegistrationWorker. The result travels as the version_update_extra intent
                    // extra.
                    getApplicationContext().sendBroadcast(intent);
                }
            }
        }
    }
}
