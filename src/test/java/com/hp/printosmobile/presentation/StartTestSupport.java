package com.hp.printosmobile.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.VersionsData;
import com.hp.printosmobile.notification.VersionCheckWorker;
import com.hp.printosmobilelib.core.communications.remote.Preferences;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

/**
 * For the start's tests: a backend stand-in on a free port with the data a test writes, the app
 * pointed at it, and waiting for the app's answers on the main thread.
 */
public final class StartTestSupport {

    private StartTestSupport() {
    }

    /**
     * Writes each entry as dataDir/name.json, starts the backend on it and points the server
     * preference at it. The app's singletons of an earlier test (they outlive Robolectric's
     * application) are dropped first, so the test starts without a session. WorkManager is set up
     * as androidx.startup does on a device (Robolectric runs no content providers).
     */
    public static Backend startBackend(Path dataDir, Map<String, String> jsonFiles) throws IOException {
        resetAppSingletons();
        for (Map.Entry<String, String> file : jsonFiles.entrySet()) {
            Files.writeString(dataDir.resolve(file.getKey() + ".json"), file.getValue(), StandardCharsets.UTF_8);
        }
        Backend backend = Backend.start(0, dataDir);
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context);
        PrintOSPreferences.getInstance(context).setServerUrl(context, backend.url());
        return backend;
    }

    /**
     * Runs the version check (VersionCheckWorker, which BaseActivity has WorkManager run) and
     * waits until the app holds the versions document the stand-in now serves, with the
     * configuration written into the preferences. A test reaches a flagged feature this way.
     */
    public static void runVersionCheck() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        PrintOSPreferences preferences = PrintOSPreferences.getInstance(context);
        // The preferences keep the parsed document until a new one is stored.
        VersionsData before = preferences.getVersionsData();
        // The worker's callback clears the flag once the whole configuration is written.
        BaseActivity.setIsServiceStarted(true);
        TestWorkerBuilder.from(context, VersionCheckWorker.class, Executors.newSingleThreadExecutor()).build().doWork();
        waitFor(() -> !versionCheckRunning() && preferences.getVersionsData() != null && preferences.getVersionsData() != before);
    }

    private static boolean versionCheckRunning() {
        try {
            Field field = BaseActivity.class.getDeclaredField("isServiceStarted");
            field.setAccessible(true);
            synchronized (BaseActivity.class) {
                return field.getBoolean(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main thread's work until the condition holds; fails after a minute (a loaded machine answers slowly). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void resetAppSingletons() {
        try {
            for (Object[] singleton : new Object[][]{
                    {SessionManager.class, "instance"},
                    {Preferences.class, "instance"},
                    {PrintOSPreferences.class, "sSharedPrintOSPreferences"}}) {
                Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
