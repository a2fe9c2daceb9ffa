package com.hp.printosmobile.presentation.modules.supportcases;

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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

import retrofit2.Response;

/**
 * For the support, service-call and site tests: the backend stand-in with the test's data and a
 * signed-in user, the business unit the main screen would have selected, and waiting for the
 * app's background requests.
 */
public final class SupportTestSupport {

    public static final String ORG = "org-1";

    private SupportTestSupport() {
    }

    /**
     * users.json with Dana (dana@example.com, password "secret") of org-1, with her profile's
     * address and phone; siteAdmin lets her add and edit sites.
     */
    public static String users(boolean siteAdmin) {
        return "[{\"userName\": \"dana@example.com\", \"password\": \"secret\", \"siteAdmin\": " + siteAdmin + ","
                + " \"user\": {\"userId\": \"user-1\", \"userId\": \"user-1\", \"firstName\": \"Dana\", \"lastName\": \"Demo\","
                + " \"displayName\": \"Dana Demo\", \"primaryEmail\": \"dana@example.com\", \"primaryPhone\": \"+14155550100\","
                + " \"address\": {\"addressLine1\": \"1 Main St\", \"locality\": \"Springfield\", \"region\": \"CA\", \"country\": \"US\"},"
                + " \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"" + ORG + "\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"}}]";
    }

    /** The user's permissions in org-1 (permissions.json), e.g. "CASE_CREATION". */
    public static String permissions(boolean userInOrg, String... permissions) {
        StringBuilder list = new StringBuilder();
        for (String permission : permissions) {
            list.append(list.length() == 0 ? "" : ", ").append('"').append(permission).append('"');
        }
        return "[{\"userId\": \"user-1\", \"organizationId\": \"" + ORG + "\", \"userInOrg\": " + userInOrg
                + ", \"permissions\": [" + list + "]}]";
    }

    /**
     * Starts the backend with the files and signs Dana in as the sign-in screen does (the login,
     * then the user and organization kept in the preferences), then reads her permissions.
     */
    public static Backend signIn(Path dataDir, Map<String, String> files) throws IOException {
        EventBus.getDefault().removeAllStickyEvents();
        BusinessUnitManager.getInstance().clearBusinessUnit();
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
     * Selects the business unit with these devices (DeviceData JSON), as the main screen does
     * once it has loaded the organization's devices.
     */
    public static void selectBusinessUnit(BusinessUnitEnum businessUnit, String devicesJson) throws IOException {
        List<DeviceData> devices = new ObjectMapper().readValue(devicesJson, new TypeReference<List<DeviceData>>() {
        });
        FilterModel filterModel = FilterModel.getEmptyInstance();
        filterModel.initFiltersViewModel(devices);
        BusinessUnitViewModel viewModel = BusinessUnitViewModel.getEmptyInstanceForBu(businessUnit);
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

    /** Lets the main thread's pending work run. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The screen the activity started (for a result or not), built from the intent it sent and shown. */
    public static <T extends Activity> ActivityController<T> startedScreen(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivityForResult() != null
                ? shadowOf(from).getNextStartedActivityForResult().intent
                : shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent + " rather than " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup();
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

    /** Whether a dialog the activity shows (a dialog fragment) shows exactly this text. */
    public static boolean dialogShows(FragmentActivity activity, String text) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()
                    && findText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Whether some view of the activity shows exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }
}
