package com.hp.printosmobile.presentation.modules.focus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.hp.printosmobile.CoreTestBackend;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.focus.feed.FocusFeedFragment;
import com.hp.printosmobilelib.core.communications.remote.models.UserData;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

import retrofit2.Response;

/**
 * For the feed's tests: the backend stand-in with the test's data and a signed-in user, the feed
 * tab shown as the main screen shows it, and waiting for the app's background requests.
 */
public final class FeedTestSupport {

    public static final String ORG = "org-1";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneOffset.UTC);

    private FeedTestSupport() {
    }

    /** users.json with Dana (user-1), Sam (user-2) and Rita (user-3, read-only) of org-1. */
    public static String users() {
        return "["
                + user("dana@example.com", "user-1", "Dana", "Demo", false) + ","
                + user("sam@example.com", "user-2", "Sam", "Second", false) + ","
                + user("rita@example.com", "user-3", "Rita", "Reader", true) + "]";
    }

    private static String user(String login, String id, String first, String last, boolean readOnly) {
        return "{\"userName\": \"" + login + "\", \"password\": \"secret\","
                + " \"user\": {\"userId\": \"" + id + "\", \"firstName\": \"" + first + "\", \"lastName\": \"" + last + "\","
                + " \"email\": \"" + login + "\", \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"" + ORG + "\", \"name\": \"Demo Print Shop\", \"type\": \"PSP\"},"
                + " \"focusPermissions\": {\"readOnly\": " + readOnly + "}}";
    }

    /** The server's form of a time some hours ago. */
    public static String hoursAgo(long hours) {
        return ISO.format(Instant.now().minus(Duration.ofHours(hours)));
    }

    /** A manual discussion of org-1 by the user, updated that many hours ago. */
    public static String manualDiscussion(long id, String authorId, String text, long hoursAgo, boolean resolved) {
        return "{\"id\": " + id + ", \"organizationId\": \"" + ORG + "\", \"type\": \"MANUAL\","
                + " \"text\": \"" + text + "\", \"createdDate\": \"" + hoursAgo(hoursAgo) + "\","
                + " \"updatedDate\": \"" + hoursAgo(hoursAgo) + "\", \"resolved\": " + resolved + ","
                + " \"userDTO\": {\"userAAAId\": \"" + authorId + "\", \"organizationId\": \"" + ORG + "\"}}";
    }

    /**
     * An automatic insight discussion of org-1 about press SN1, with the insight's actions (its
     * action keys, comma-separated and quoted).
     */
    public static String automaticDiscussion(long id, String title, String actionKeys, long hoursAgo) {
        return "{\"id\": " + id + ", \"organizationId\": \"" + ORG + "\", \"type\": \"AUTOMATIC_ERROR\","
                + " \"title\": \"" + title + "\", \"text\": \"The press stopped with an error\","
                + " \"createdDate\": \"" + hoursAgo(hoursAgo) + "\", \"updatedDate\": \"" + hoursAgo(hoursAgo) + "\","
                + " \"resolved\": false, \"userDTO\": {\"userAAAId\": \"printbeat\"},"
                + " \"insightDTO\": {\"appid\": \"printbeat\", \"actionKeys\": [" + actionKeys + "],"
                + " \"parameters\": {\"device_serial\": \"SN1\", \"device_site_id\": \"site-1\","
                + " \"device_business_unit\": \"IndigoPress\"}}}";
    }

    /**
     * Starts the backend with the files, signs the user in as the sign-in screen does (the login,
     * then the user and organization kept in the preferences).
     */
    public static Backend signIn(Path dataDir, Map<String, String> files, String login) throws IOException {
        // Singletons outlive Robolectric's application: the images' client of an earlier server,
        // and the event bus with the screens of earlier tests registered.
        resetSingleton(FocusAuthPicassoBuilder.class, "instance");
        resetSingleton(EventBus.class, "defaultInstance");
        // ButterKnife's clicks wait for a message an earlier test's main looper dropped.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Backend backend = CoreTestBackend.startSignedIn(dataDir, files, login, "secret");
        // As androidx.startup does on a device (Robolectric runs no content providers).
        WorkManagerTestInitHelper.initializeTestWorkManager(context());
        Response<UserData> response = PrintOSApplication.getApiServicesProvider().getLoginService()
                .login(Map.of("login", login, "password", "secret")).toBlocking().single();
        UserData userData = response.body();
        assertNotNull("signed in", userData);
        PrintOSPreferences.getInstance(context()).onLoginCompleted(userData.getUser(), userData.getContext());
        return backend;
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The feed tab on a screen of the app, loaded as when the user selects the tab. */
    public static FocusFeedFragment openFeed(ActivityController<FeedHostActivity> controller) {
        FeedHostActivity host = controller.setup().get();
        FocusFeedFragment feed = FocusFeedFragment.newInstance(ORG);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        feed.loadScreen();
        return feed;
    }

    public static ActivityController<FeedHostActivity> feedHost() {
        return Robolectric.buildActivity(FeedHostActivity.class);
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

    /** The screen the activity started last, built from the intent it sent and shown. */
    public static <T extends Activity> ActivityController<T> startedScreen(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent + " rather than " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The screen started from the application context (the feed's cards start screens so). */
    public static <T extends Activity> ActivityController<T> startedScreenFromApp(Class<T> type) {
        Intent intent = shadowOf((Application) context()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        if (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent + " rather than " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Chooses the entry with that text in the floater (action list) the screen shows now. */
    public static void chooseInFloater(FragmentActivity activity, String entry) {
        waitUntil("a floater with " + entry, () -> findFloaterEntry(activity, entry) != null);
        findFloaterEntry(activity, entry).performClick();
        settle();
    }

    /** The row of the entry in a shown floater's list, made and bound by the list's adapter. */
    private static View findFloaterEntry(FragmentActivity activity, String entry) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("HPFloater") && fragment.getView() != null
                    && fragment.isAdded() && !fragment.isRemoving()) {
                RecyclerView list = fragment.getView().findViewById(com.hp.printosmobilelib.ui.R.id.rv_floater_list);
                for (View row : items(list)) {
                    if (findText(row, entry) != null) {
                        return row;
                    }
                }
            }
        }
        return null;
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

    /** The texts of the views on screen under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A view of each item of the list, made and bound by the list's adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<View> items(RecyclerView list) {
        List<View> items = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return items;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            items.add(holder.itemView);
        }
        return items;
    }

    /** The text each item of the list shows in the view with that id (items without one are left out). */
    public static List<String> itemTexts(RecyclerView list, int textViewId) {
        List<String> texts = new ArrayList<>();
        for (View item : items(list)) {
            View text = item.findViewById(textViewId);
            if (text instanceof TextView) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    public static void grantImagePermissions() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    private static void resetSingleton(Class<?> type, String field) {
        setStatic(type, field, null);
    }

    private static void setStatic(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
