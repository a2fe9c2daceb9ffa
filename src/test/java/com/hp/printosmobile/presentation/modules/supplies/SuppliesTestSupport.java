package com.hp.printosmobile.presentation.modules.supplies;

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

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesObservableUtils;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SIMFilterManager;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

import retrofit2.Response;

/**
 * For the supplies tests: the backend stand-in with the test's inventory and a signed-in user, and
 * reading what the screens show.
 */
public final class SuppliesTestSupport {

    public static final String SITE_1 = "site-1";
    public static final String SITE_2 = "site-2";

    private SuppliesTestSupport() {
    }

    /** users.json with Sam (sam@example.com, password "secret") of org-1. */
    public static String users() {
        return "[{\"userName\": \"sam@example.com\", \"password\": \"secret\","
                + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Sam\", \"lastName\": \"Stock\","
                + " \"displayName\": \"Sam Stock\", \"primaryEmail\": \"sam@example.com\", \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"}}]";
    }

    /** Two inventory sites. */
    public static String sites() {
        return "[{\"id\": \"" + SITE_1 + "\", \"name\": \"North plant\", \"rampup\": false, \"pspType\": \"PSP\","
                + " \"serialsFeature\": true, \"serialsCycleCountFeature\": true},"
                + " {\"id\": \"" + SITE_2 + "\", \"name\": \"South plant\", \"rampup\": false, \"pspType\": \"PSP\","
                + " \"serialsFeature\": false, \"serialsCycleCountFeature\": false}]";
    }

    /**
     * An item of a site: stock levels up to 10 units are running low, up to 20 at the order point,
     * up to 40 good, above over stocked.
     */
    public static String item(String site, String number, String description, int stock, int mps, String family) {
        return "{\"euid\": \"" + site + "\", \"itemNumber\": \"" + number + "\", \"description\": \"" + description + "\","
                + " \"category\": \"Ink\", \"MPS\": " + mps + ", \"quantityInStock\": " + stock + ", \"safetyStockLevel\": 5,"
                + " \"runningLowStatusQuantityAtUnits\": 10, \"orderPointStatusQuantityAtUnits\": 20,"
                + " \"goodStatusQuantityAtUnits\": 40, \"daysLeft\": 12, \"forecastImpressions\": \"1000\","
                + " \"mainSupply\": false, \"trackAndTrace\": false, \"pressFamilies\": [\"" + family + "\"],"
                + " \"hide\": false, \"lastCycleCountDate\": \"2026-11-02\", \"netPrice\": 0, \"lifeSpan\": 0, \"canOrder\": true}";
    }

    /** An item that has never been counted (it needs the site's full cycle count). */
    public static String uncountedItem(String site, String number, String description, int stock, int mps) {
        return item(site, number, description, stock, mps, "Indigo 7K").replace("\"lastCycleCountDate\": \"2026-11-02\"", "\"lastCycleCountDate\": null");
    }

    /** Opens the inventory the way the supplies tile does, and waits for its first item. */
    public static com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity openInventory(String shownText)
            throws InterruptedException {
        Activity launcher = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity.startSuppliesActivity(launcher, null, null, null);
        com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity supplies = org.robolectric.Robolectric.buildActivity(
                com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity.class, nextStarted(launcher)).setup().get();
        waitFor(supplies, () -> texts(supplies).contains(shownText));
        return supplies;
    }

    /** Builds the screen the activity started next, after checking which one it is. */
    public static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        return org.robolectric.Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The latest intent the app started for this screen (the started screens are kept app-wide). */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent found = null;
        for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found = next;
            }
        }
        org.junit.Assert.assertNotNull(screen.getSimpleName() + " was started", found);
        return found;
    }

    /** Sets a boxes-and-units picker as the user does (the value, then leaving the picker). */
    public static void setBoxesAndUnits(Activity activity, int boxes, int units, int mps) {
        com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout layout = findOfType(
                activity.getWindow().getDecorView(), com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout.class);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout inDialog = findOfType(
                    dialog.getWindow().getDecorView(), com.hp.printosmobile.presentation.modules.supplies.pspsupplies.BoxesAndUnitsLayout.class);
            layout = inDialog != null ? inDialog : layout;
        }
        ((com.travijuu.numberpicker.library.NumberPicker) layout.findViewById(com.hp.printosmobile.R.id.box_number_picker)).setValue(boxes);
        layout.onBoxesNumberChanged(mps);
        ((com.travijuu.numberpicker.library.NumberPicker) layout.findViewById(com.hp.printosmobile.R.id.unit_number_picker)).setValue(units);
        layout.onUnitesNumberChanged(mps);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T findOfType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findOfType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks a view of the latest dialog by its id. */
    public static void clickInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotNull("a dialog is shown", dialog);
        click(dialog.findViewById(id));
    }

    /** Sam may edit the inventory (the PSP permission). */
    public static String simPermissions() {
        return "[{\"userId\": \"user-1\", \"permissions\": [\"PSP\"]}]";
    }

    /**
     * Starts the backend with the files and signs Sam in as the sign-in screen does (the login,
     * then the user and organization kept in the preferences). The inventory's cached state of an
     * earlier test is dropped.
     */
    public static Backend signIn(Path dataDir, Map<String, String> files) throws IOException {
        // The screens an earlier test left open stop listening to the bus and to the inventory's
        // updates, as on a fresh start of the app (otherwise they refresh and save their own site).
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field observers = SuppliesObservableUtils.class.getDeclaredField("observers");
            observers.setAccessible(true);
            observers.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        devicestandin.camera.BarcodeCamera.restart();
        SuppliesObservableUtils.setLastUpdatedItem(null);
        SuppliesObservableUtils.setData(null);
        SIMFilterManager.getInstance().clearCache();
        Backend backend = CoreTestBackend.startSignedIn(dataDir, files, "sam@example.com", "secret");
        WorkManagerTestInitHelper.initializeTestWorkManager(context());
        Response<UserData> response = PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", "sam@example.com", "password", "secret")).toBlocking().single();
        assertNotNull("signed in", response.body());
        PrintOSPreferences.getInstance(context()).onLoginCompleted(response.body().getUser(), response.body().getContext());
        return backend;
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The view tree below a view, one line a view (for a failure's message). */
    public static String tree(View v) {
        StringBuilder out = new StringBuilder();
        tree(v, "", out);
        return out.toString();
    }

    private static void tree(View v, String indent, StringBuilder out) {
        String id = "";
        try {
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            id = "#" + v.getId();
        }
        out.append('\n').append(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
                .append(" visibility=").append(v.getVisibility()).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
                .append(v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** The requests the app made, with their answers' status (for a failure's message). */
    public static String requests() {
        StringBuilder log = new StringBuilder();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (String.valueOf(item.msg).startsWith("end request") || item.throwable != null || item.type >= android.util.Log.WARN || String.valueOf(item.tag).contains("Scitex")) {
                log.append("\n  ").append(item.msg).append(item.throwable == null ? "" : " " + item.throwable);
            }
        }
        return log.toString();
    }

    /** Like waitFor, but the failure says what the screen shows. */
    public static void waitFor(Activity activity, BooleanSupplier condition) throws InterruptedException {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out waiting for the app; the screen shows " + texts(activity) + requests());
        }
    }

    /** Runs the main thread's work, the clock moving on, until the condition holds; fails after a minute (a loaded machine answers slowly). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // The app's delayed work (scanner pauses, debounces) runs as the clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views below the view, in order. */
    public static List<String> texts(View root) {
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

    /** The texts the screen shows, after laying it out as a frame would (pagers add their pages then). */
    public static List<String> texts(android.app.Dialog dialog) {
        return laidOutTexts(dialog.getWindow().getDecorView());
    }

    public static List<String> texts(Activity activity) {
        return laidOutTexts(activity.getWindow().getDecorView());
    }

    private static List<String> laidOutTexts(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(decor);
    }

    /**
     * Clicks a view as a user does: one frame after the previous click (click handlers ignore a
     * click that comes in the same frame as the one before).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view with this text, or the nearest clickable view holding it. */
    public static void clickText(Activity activity, String text) {
        texts(activity);
        View view = find(activity.getWindow().getDecorView(), text);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        List<String> dialogTexts = List.of();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialogTexts = texts(dialog);
            View inDialog = find(dialog.getWindow().getDecorView(), text);
            view = inDialog != null ? inDialog : view;
        }
        if (view == null) {
            throw new AssertionError("no view shows " + text + ": " + texts(activity) + " dialog: " + dialogTexts);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Changes a held item of a site as another user of the inventory would. */
    public static void changeHeldItem(Backend backend, String site, String number, String field, int value) {
        synchronized (backend.store()) {
            for (JsonNode item : backend.store().list("sim_items")) {
                if (item.path("euid").asText().equals(site) && item.path("itemNumber").asText().equals(number)) {
                    ((com.fasterxml.jackson.databind.node.ObjectNode) item).put(field, value);
                }
            }
        }
    }

    /** The held item of a site. */
    public static JsonNode heldItem(Backend backend, String site, String number) {
        synchronized (backend.store()) {
            for (JsonNode item : backend.store().list("sim_items")) {
                if (item.path("euid").asText().equals(site) && item.path("itemNumber").asText().equals(number)) {
                    return item.deepCopy();
                }
            }
        }
        return null;
    }

    /** The activity the app started next, for Robolectric to build. */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        return next;
    }
}
