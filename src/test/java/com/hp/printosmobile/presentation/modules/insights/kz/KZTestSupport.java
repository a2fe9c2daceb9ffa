package com.hp.printosmobile.presentation.modules.insights.kz;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.knowledge_zone_drilldown.KZMediatorAdhoc;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;
import retrofit2.Response;

/**
 * For the knowledge zone's tests: the backend stand-in with the test's items and a signed-in user
 * of a print shop whose business unit is Indigo, and reading what the screens show.
 */
public final class KZTestSupport {

    public static final String USER_ID = "user-1";

    private KZTestSupport() {
    }

    /** users.json with Kim (kim@example.com, password "secret") of a PSP organization. */
    public static String users() {
        return users("PSP");
    }

    /** users.json with Kim of an organization of this type. */
    public static String users(String orgType) {
        return "[{\"userName\": \"kim@example.com\", \"password\": \"secret\","
                + " \"user\": {\"userId\": \"" + USER_ID + "\", \"firstName\": \"Kim\", \"lastName\": \"Knowles\","
                + " \"displayName\": \"Kim Knowles\", \"primaryEmail\": \"kim@example.com\", \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"" + orgType + "\"}}]";
    }

    /** One knowledge-zone item of the Indigo unit. */
    public static String asset(String id, String title, String description, String format, boolean recommended,
                               String... keywords) {
        StringBuilder words = new StringBuilder();
        for (String keyword : keywords) {
            words.append(words.length() == 0 ? "" : ", ").append('"').append(keyword).append('"');
        }
        return "{\"id\": \"" + id + "\", \"title\": \"" + title + "\", \"description\": \"" + description + "\","
                + " \"format\": \"" + format + "\", \"fileName\": \"" + id + "." + format + "\","
                + " \"url\": \"https://files.example.com/kz/" + id + "\", \"bu\": [\"Indigo\"],"
                + " \"keywords\": [" + words + "], \"recommended\": " + recommended + "}";
    }

    /**
     * Starts the backend with the files (users.json is Kim unless given) and signs Kim in as the
     * sign-in screen does; Indigo is the selected business unit.
     */
    public static Backend signIn(java.nio.file.Path dataDir, Map<String, String> files) throws IOException {
        EventBus.getDefault().removeAllStickyEvents();
        devicestandin.camera.BarcodeCamera.restart();
        KZMediatorAdhoc.purge();
        PermissionsManager.getInstance().clear();
        Map<String, String> all = new HashMap<>(files);
        all.putIfAbsent("users", users());
        Backend backend = CoreTestBackend.startSignedIn(dataDir, all, "kim@example.com", "secret");
        WorkManagerTestInitHelper.initializeTestWorkManager(context());
        Response<UserData> response = PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "kim@example.com", "password", "secret")).toBlocking().single();
        assertNotNull("signed in", response.body());
        PrintOSPreferences.getInstance(context()).onLoginCompleted(response.body().getUser(), response.body().getContext());
        PrintOSPreferences.getInstance(context()).saveSelectedBusinessUnit(BusinessUnitEnum.INDIGO_PRESS);
        return backend;
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main thread's work, the clock moving on, until the condition holds; fails after a minute (a loaded machine answers slowly). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the activity's window shows, laid out at a phone's size. */
    public static List<String> texts(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown card of the item with this title, or null. */
    public static KZDefaultView card(Activity activity, String title) {
        texts(activity);
        return card(activity.getWindow().getDecorView(), title);
    }

    private static KZDefaultView card(View view, String title) {
        if (view instanceof KZDefaultView && view.getVisibility() == View.VISIBLE
                && ((KZDefaultView) view).getViewModel() != null
                && title.equals(((KZDefaultView) view).getViewModel().getTitle())) {
            return (KZDefaultView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KZDefaultView found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the view as the user does, and lets the main thread run what the tap posted (the
     * debounced listeners' re-enabling among it).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest intent the activity started for this screen, or null. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        return found;
    }
}
