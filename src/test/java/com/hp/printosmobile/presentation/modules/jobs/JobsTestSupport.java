package com.hp.printosmobile.presentation.modules.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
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

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.PermissionsManager;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

import retrofit2.Response;

/**
 * For the jobs tests: the backend stand-in with the test's jobs and a signed-in user, the business
 * unit (with its presses) the main screen would have selected, and waiting for the app's requests.
 */
public final class JobsTestSupport {

    private JobsTestSupport() {
    }

    /** users.json with Dana (dana@example.com, password "secret") of org-1. */
    public static String users() {
        return "[{\"userName\": \"dana@example.com\", \"password\": \"secret\","
                + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Dana\", \"lastName\": \"Demo\","
                + " \"displayName\": \"Dana Demo\", \"primaryEmail\": \"dana@example.com\", \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"}}]";
    }

    /** Dana's permissions in org-1, with or without the LF Pro jobs' dimensions. */
    public static String permissions(boolean lfProJobDimension) {
        return "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\", \"userInOrg\": true,"
                + " \"lfProJobDimension\": " + lfProJobDimension + ", \"permissions\": [\"RETRIEVE\"]}]";
    }

    /** A press of the business unit, as the devices list answers it (DeviceData JSON). */
    public static String device(String serial, String name, String businessUnit) {
        return "{\"deviceId\": \"id-" + serial + "\", \"serialNumber\": \"" + serial + "\", \"deviceName\": \"" + name
                + "\", \"businessUnit\": \"" + businessUnit + "\", \"organizationId\": \"org-1\","
                + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}";
    }

    /** Now moved back by whole days, as the data's ISO-8601 UTC text. */
    public static String daysAgo(double days) {
        return Instant.now().minus((long) (days * 24 * 60), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.MILLIS).toString();
    }

    /**
     * Starts the backend with the files and signs Dana in as the sign-in screen does (the login,
     * then the user and organization kept in the preferences), then reads her permissions.
     */
    public static Backend signIn(Path dataDir, Map<String, String> files) throws IOException {
        EventBus.getDefault().removeAllStickyEvents();
        Backend backend = CoreTestBackend.startSignedIn(dataDir, files, "dana@example.com", "secret");
        WorkManagerTestInitHelper.initializeTestWorkManager(context());
        Response<UserData> response = PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "dana@example.com", "password", "secret")).toBlocking().single();
        assertNotNull("signed in", response.body());
        PrintOSPreferences.getInstance(context()).onLoginCompleted(response.body().getUser(), response.body().getContext());
        PermissionsManager.getInstance().setPermissionsData(
                PermissionsManager.getInstance().getPermissionsData().toBlocking().single().body());
        return backend;
    }

    /**
     * Selects the business unit with these presses (a DeviceData JSON array), all of them in the
     * filter, as the main screen does once it has loaded the organization's devices.
     */
    public static void selectBusinessUnit(BusinessUnitEnum businessUnit, String devicesJson) throws IOException {
        List<DeviceData> devices = new ObjectMapper().readValue(devicesJson, new TypeReference<List<DeviceData>>() {
        });
        FilterModel filterModel = new FilterModel();
        filterModel.initFiltersViewModel(devices);
        BusinessUnitViewModel viewModel = BusinessUnitViewModel.getEmptyInstanceForBu(businessUnit);
        LinkedHashMap<String, DeviceData> bySerial = new LinkedHashMap<>();
        for (DeviceData device : devices) {
            bySerial.put(device.getSerialNumber(), device);
        }
        viewModel.setDevices(bySerial);
        viewModel.setFilterModel(filterModel);
        BusinessUnitManager.getInstance().setBusinessUnit(viewModel);
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main thread's work (also what is posted for later) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
        fail("timed out waiting: " + what);
    }

    /** As waitUntil; a failure names the texts the screen shows. */
    public static void waitUntil(Activity screen, String what, BooleanSupplier condition) {
        try {
            waitUntil(what, condition);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; the screen shows " + shownTexts(screen), e);
        }
    }

    /** Lets the main thread's pending work run. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The screen the activity (or, with null, the application) started last, built from its intent. */
    public static <T extends Activity> ActivityController<T> startedScreen(Activity from, Class<T> type) {
        Intent intent = from == null
                ? shadowOf(PrintOSApplication.getInstance()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent + " rather than " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The text of the view with this id under root (searched in the whole tree). */
    public static String textOf(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("view " + id, view);
        return ((TextView) view).getText().toString();
    }

    /** The first view under root that shows exactly this text, or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the activity shows, for a failure's message. */
    public static String shownTexts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether some shown view of the activity shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        return view != null && view.isShown();
    }
}
