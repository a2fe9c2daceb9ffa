package com.hp.printosmobile.presentation.modules.pspanalyze;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.hp.printosmobile.data.remote.models.DeviceData;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.modules.filters.FilterModel;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitViewModel;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

/**
 * For the analyze tests: the backend stand-in with the test's records and a signed-in user, the
 * business unit (with its presses) the main screen would have selected, and waiting for the app.
 */
public final class AnalyzeTestSupport {

    private AnalyzeTestSupport() {
    }

    /** users.json with Ana (ana@example.com, password "secret") of org-1. */
    public static String users() {
        return "[{\"userName\": \"ana@example.com\", \"password\": \"secret\","
                + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Ana\", \"lastName\": \"Lyst\","
                + " \"displayName\": \"Ana Lyst\", \"primaryEmail\": \"ana@example.com\", \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"}}]";
    }

    /** A press as the devices list answers it (DeviceData JSON). */
    public static String device(String serial, String name, String businessUnit, String model) {
        return "{\"deviceId\": \"id-" + serial + "\", \"serialNumber\": \"" + serial + "\", \"deviceName\": \"" + name
                + "\", \"businessUnit\": \"" + businessUnit + "\", \"organizationId\": \"org-1\", \"pressModel\": \"" + model + "\","
                + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}";
    }

    /** Writes the records, starts the backend and signs Ana in. */
    public static Backend signIn(Path dataDir, Map<String, String> files) throws IOException {
        EventBus.getDefault().removeAllStickyEvents();
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext());
        Map<String, String> all = new LinkedHashMap<>(files);
        all.putIfAbsent("users", users());
        return CoreTestBackend.startSignedIn(dataDir, all, "ana@example.com", "secret");
    }

    /**
     * Selects the business unit with these presses (a DeviceData JSON array), all of them in the
     * filter, as the main screen does once it has loaded the organization's devices.
     */
    public static BusinessUnitViewModel selectBusinessUnit(BusinessUnitEnum businessUnit, String devicesJson) throws IOException {
        List<DeviceData> devices = new ObjectMapper().readValue(devicesJson, new TypeReference<List<DeviceData>>() {
        });
        // As HomeDataManager builds a business unit's filter from its devices.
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
        return viewModel;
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

    /**
     * A plain screen standing where the main screen opens the analyze screens from (their starters
     * need an activity's context).
     */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lets the main thread's pending work run for half a second. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The screen host started last, built from its intent. */
    public static <T extends Activity> ActivityController<T> startedScreen(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent + " rather than " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Every view under root of the type, in layout order. */
    public static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The first shown view under root whose text is exactly text, or null. */
    public static TextView findText(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The text of the view with this id under root. */
    public static String textOf(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("view " + id, view);
        return ((TextView) view).getText().toString();
    }

    /** name, json, name, json... as the data files of signIn. */
    public static Map<String, String> files(String... nameAndJson) {
        Map<String, String> files = new LinkedHashMap<>();
        for (int i = 0; i + 1 < nameAndJson.length; i += 2) {
            files.put(nameAndJson[i], nameAndJson[i + 1]);
        }
        return files;
    }
}
