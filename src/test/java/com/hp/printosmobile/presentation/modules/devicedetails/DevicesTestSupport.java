package com.hp.printosmobile.presentation.modules.devicedetails;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.hp.printosmobile.CoreTestBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

/**
 * For the device tests: the backend stand-in with the test's data and Dana signed in, the screen
 * the app just asked to start, and waiting for the app's background requests.
 */
public final class DevicesTestSupport {

    public static final String USERS = "[{\"userName\": \"dana@example.com\", \"password\": \"secret\","
            + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Dana\", \"lastName\": \"Demo\","
            + " \"displayName\": \"Dana Demo\", \"primaryEmail\": \"dana@example.com\", \"needToAcceptEula\": false},"
            + " \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"}}]";

    private DevicesTestSupport() {
    }

    /**
     * Writes each entry as dataDir/name.json beside users.json and signs Dana in.
     */
    public static Backend start(Path dataDir, Map<String, String> files) throws IOException {
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        Map<String, String> all = new HashMap<>(files);
        all.put("users", USERS);
        return CoreTestBackend.startSignedIn(dataDir, all, "dana@example.com", "secret");
    }

    /**
     * A plain screen for the app to start its screens from.
     */
    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Builds and shows the activity of the last startActivity call the app made.
     */
    public static <T extends Activity> T launchStarted(Class<T> type) {
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("the app did not start " + type.getSimpleName() + " but " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Lays the views out at a phone's size, so lists bind their rows.
     */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as the app's io-thread replies arrive.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for the app");
    }
}
