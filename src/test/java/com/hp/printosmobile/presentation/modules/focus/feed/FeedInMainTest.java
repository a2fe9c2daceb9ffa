/*
 * Runs the feed inside the real main screen rather than a host activity. signInToMain resets
 * process-wide state, then seeds a backend with users, permissions, two devices and versions data
 * that turns the feed on. It signs in through the login dialog and builds the main activity from
 * the intent the login screen started. openFeedTab then finds the feed page by its key, taps its
 * tab and returns the fragment once the fragment has a view. The tests check what a user with no
 * post rights sees, and that each insight action starts the right activity from the card and from
 * the discussion.
 */
package com.hp.printosmobile.presentation.modules.focus.feed;

import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.automaticDiscussion;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.itemTexts;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.items;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.manualDiscussion;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.users;
import static com.hp.printosmobile.presentation.modules.focus.FeedTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.focus.FeedTestSupport;
import com.hp.printosmobile.presentation.modules.focus.drilldown.FeedDrillDownActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsActivity;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.performance_tracking_drilldown.PerformanceTrackingDrilldownActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import backendstandin.Backend;

/**
 * The feed tab where the user finds it: signed in, on the main screen with the feed turned on by
 * the versions data, a read-only user reads the feed without the composer or the post actions.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedInMainTest {

    /**
     * A format string whose single %s is filled with the signed-in user's id. It grants that user
     * two applications in org-1.
     */
    private static final String PERMISSIONS = "[{\"userId\": \"%s\", \"organizationId\": \"org-1\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}, {\"name\": \"FOCUS_FEED\", \"canRun\": true}]}]";
    /**
     * Two presses at one site; SN1 is the serial named by the seeded insight's title.
     */
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}},"
            + " {\"deviceId\": \"d-2\", \"serialNumber\": \"SN2\", \"deviceName\": \"Press Two\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}]";
    /**
     * Versions data whose configuration switches the feed tab on.
     */
    private static final String VERSIONS = "[{\"configuration\": {\"focusEnabled\": \"ON\"}}]";

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void aReadOnlyUserSeesNoComposerAndNoPostActions() throws Exception {
        // Signs in with the login paired with user-3, who the test expects to have no composer or
        // post actions.
        MainActivity main = signInToMain("rita@example.com", "user-3", "["
                + manualDiscussion(1, "user-2", "Shift notes", 3, false) + ","
                + automaticDiscussion(2, "Press SN1 stopped", "\"PRESS_ERROR_STATE_TOP_FAILURES\"", 2) + "]");
        FocusFeedFragment feed = openFeedTab(main);
        RecyclerView list = feed.requireView().findViewById(R.id.rv_feed_list);
        waitUntil("the feed", () -> items(list).size() == 2);

        View composer = feed.requireView().findViewById(R.id.rl_data_feed_header);
        // getGlobalVisibleRect returns false when no part of the view is visible on screen,
        // whether it is hidden itself, inside a hidden parent or laid out off screen.
        assertFalse("the composer is on the screen", composer.getGlobalVisibleRect(new Rect()));
        feed.requireView().findViewById(R.id.et_header_hint).performClick();
        // getNextStartedActivity returns and removes the next started intent; null means tapping
        // the hint started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        for (View card : items(list)) {
            assertEquals(View.GONE, card.findViewById(R.id.ll_post_item_actions_container).getVisibility());
            assertEquals(View.GONE, card.findViewById(R.id.ll_resolve_discussion_container).getVisibility());
        }
    }

    @Test
    public void eachInsightActionOpensItsScreenFromTheFeedAndFromTheDiscussion() throws Exception {
        MainActivity main = signInToMain("dana@example.com", "user-1", "[" + automaticDiscussion(5, "Press SN1 stopped",
                "\"PRESS_ERROR_STATE_TOP_FAILURES\", \"PRINT_ATTEMPT_JOBS\"", 2) + "]");
        FocusFeedFragment feed = openFeedTab(main);
        RecyclerView list = feed.requireView().findViewById(R.id.rv_feed_list);
        waitUntil("the insight", () -> itemTexts(list, R.id.tv_auto_post_title).contains("Press SN1 stopped"));
        View card = items(list).get(0);

        // On the feed's card: the press's top failures.
        items((RecyclerView) card.findViewById(R.id.rv_actions_list)).get(0).performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity still returns it
        // for the class check.
        waitUntil("the failures", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PerformanceTrackingDrilldownActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // In the discussion: the jobs report; the discussion closes and the main screen opens it.
        card.performClick();
        // startedScreen consumes the discussion's intent, so the next queued intent after the
        // click is the jobs report.
        FeedDrillDownActivity discussion = FeedTestSupport.startedScreen(main, FeedDrillDownActivity.class).get();
        RecyclerView actions = discussion.findViewById(R.id.rv_actions_list);
        waitUntil("the insight's actions", () -> itemTexts(actions, R.id.tv_action).size() == 2);
        // (A discussion that heard its own post again would keep the main thread busy here.)
        items(actions).get(1).performClick();
        waitUntil("the jobs report", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The discussion finishes itself, and the main activity starts the jobs screen.
        assertTrue(discussion.isFinishing());
        assertEquals(JobsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks up the feed page's position by key. A negative position fails the test, because the
     * adapter has no feed page.
     */
    private static FocusFeedFragment openFeedTab(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int position = adapter.getPositionFor(MainActivity.MainPagerItemKey.FOCUS_FEED);
        assertTrue("a feed tab", position >= 0);
        TabLayout.Tab tab = ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(position);
        // The tab can be hidden until the versions data has been applied, so the test waits before
        // tapping it.
        waitUntil("the feed tab shown", () -> tab.view.getVisibility() == View.VISIBLE);
        tab.view.performClick();
        // The fragment exists only after the tab is selected, and its view only after it is
        // created, hence both checks.
        waitUntil("the feed tab", () -> adapter.getFocusFeedFragment() != null
                && adapter.getFocusFeedFragment().getView() != null);
        return adapter.getFocusFeedFragment();
    }

    /** Signs in through the sign-in screen and starts the screen it opens, as the system would. */
    private MainActivity signInToMain(String login, String userId, String discussions) throws Exception {
        // Setting the default EventBus to null makes the next getDefault build a new bus, dropping
        // subscribers and sticky events left by earlier tests.
        setStatic(EventBus.class, "defaultInstance", null);
        // Re-enables Butter Knife's static debounce flag, so a click debounced in an earlier test
        // cannot swallow the first click here.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Business-unit state is cached statically across tests and is cleared so it loads from
        // this test's devices.
        BusinessUnitManager.getInstance().clearBusinessUnit();
        PrintOSApplication.setBusinessUnits(null);
        Map<String, String> data = new HashMap<>();
        data.put("users", users());
        data.put("permissions", String.format(PERMISSIONS, userId));
        data.put("devices", DEVICES);
        data.put("mobile_version", VERSIONS);
        data.put("focus_discussions", discussions);
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), data);
        LoginActivity loginScreen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginScreen.findViewById(R.id.btn_sign_in).performClick();
        // The latest dialog is the sign-in form opened by the sign-in button.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText(login);
        ((EditText) form.findViewById(R.id.sign_in_password)).setText("secret");
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login screen finishes after it has started the main screen, so its queued intent can
        // be read next.
        StartTestSupport.waitFor(loginScreen::isFinishing);
        Intent next = shadowOf(loginScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities, so the main screen is built from the
        // captured intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Ready means the pager has at least one page and the business-unit view model has loaded.
        waitUntil("the main screen", () -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                    && BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null;
        });
        // What the screen opened on its own at start (the privacy consent of a first run).
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /**
     * Sets a static field through reflection: the null target selects the static field, and
     * setAccessible allows private fields.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
