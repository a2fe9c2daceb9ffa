/*
 * Drives the app's main screen from sign-in onward under Robolectric. Each test seeds a local
 * backend with JSON collections keyed by name, and most then sign in through the real sign-in
 * screen and start the main screen from the intent it produces. startBackend resets shared static
 * state first (the EventBus default instance, the click debounce flag, the business unit manager
 * and the application's business units), so one test's leftovers don't reach the next.
 * Asynchronous work is awaited by waitUntil, which moves the main looper's clock forward until a
 * condition holds. Screens the main screen starts are popped from its shadow's started-activity
 * queue and, where a test follows them, built with that same intent.
 */
package com.hp.printosmobile.presentation.modules.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.notification.PrintOSMessagingService;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.about.AboutV2Activity;
import com.hp.printosmobile.presentation.modules.beatcoins.BeatCoinsPopup;
import com.hp.printosmobile.presentation.modules.devices.DevicesListActivity;
import com.hp.printosmobile.presentation.modules.devicedetails.IndigoDeviceDetailsActivity;
import com.hp.printosmobile.presentation.modules.createsite.SiteCreationObservableUtils;
import com.hp.printosmobile.presentation.modules.createsite.SiteListingActivity;
import com.hp.printosmobile.presentation.modules.filters.FilterActivity;
import com.hp.printosmobile.presentation.modules.home.HomeFragment;
import com.hp.printosmobile.presentation.modules.home.NonPSPHomeFragment;
import com.hp.printosmobile.presentation.modules.indigopqquiz.IndigoPQQuizActivity;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.jobslfpro.LFProJobsActivity;
import com.hp.printosmobile.presentation.modules.indigopqquiz.events.StartIndigoPQQuizEvent;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.menu.NPSEvent;
import com.hp.printosmobile.presentation.modules.npspopup.NPSPopup;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorActivity;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorDialog;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorPanel;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCallPanel;
import com.hp.printosmobile.presentation.modules.servicecases.ServiceCasesActivity;
import com.hp.printosmobile.presentation.modules.today.TodayPanel;
import com.hp.printosmobile.presentation.modules.orgsettings.OrganizationSettingsActivity;
import com.hp.printosmobile.presentation.modules.personaladvisor.PersonalAdvisorActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestGameInfoDialog;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestMilestoneActivity;
import com.hp.printosmobile.presentation.modules.weekly_quest.ui.WeeklyQuestPanelClickedEvent;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.communications.remote.SessionManager;
import com.hp.printosmobilelib.ui.widgets.hpdialog.HPDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The main screen from the program's start: signed in on the backend stand-in, it opens on the
 * home tab with the business unit of the organization's presses, changes tabs, opens a menu
 * screen and the toolbar's filter, starts the print-quality quiz and signs out (a refused session
 * returns to sign-in once); an invited user's first sign-in offers the invite coins; the feed tab and the
 * weekly quest follow the server's configuration; from the menu, the organization settings
 * (counts, rename, logo) and the sites row and card once the permissions have arrived; the home's
 * service calls panel and the menu's service calls row; the menu tab's header clear of the app bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The account the backend signs in; its user name and password are exactly what signInFrom
     * types into the form. Its context is organization org-9 of type PSP, which the permissions
     * and devices below refer to. Tests derive variants by string replacement, such as swapping
     * the type or prefixing a siteAdmin flag, so those substrings must stay as written.
     */
    private static final String USER = "{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
            + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\","
            + " \"primaryEmail\": \"pat@example.com\"}, \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"}}";
    /**
     * Lets user u7 run one application in org-9. Tests splice in extra fields by replacing the
     * literal "\"applications\"", "true}]" or the organizationId entry, so edits here must keep
     * those substrings intact.
     */
    private static final String PERMISSIONS = "[{\"userId\": \"u7\", \"organizationId\": \"org-9\","
            + " \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}]}]";
    /**
     * Two presses: SN-1 belongs to org-9 and has a site, SN-2 belongs to org-1. The signed-in
     * organization should keep only SN-1, which is why the business unit ends up with one device.
     * Several tests rewrite this string by replacing "\"organizationId\": \"org-1\"",
     * "\"deviceId\": \"d-1\"," or "IndigoPress".
     */
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-9\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}},"
            + " {\"deviceId\": \"d-2\", \"serialNumber\": \"SN-2\", \"deviceName\": \"Other org press\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\"}]";

    /**
     * A second account in org-9, so the organization settings count two users; it is never signed
     * in.
     */
    private static final String COLLEAGUE = "{\"userName\": \"lee@example.com\", \"password\": \"lee-secret\","
            + " \"user\": {\"userId\": \"u8\"}, \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"}}";
    /**
     * org-1 is listed alongside org-9, so the settings have to rename org-9 alone and count only
     * its users.
     */
    private static final String ORGANIZATIONS = "[{\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"},"
            + " {\"id\": \"org-1\", \"name\": \"Other Prints\", \"type\": \"PSP\"}]";

    /**
     * Root of the backend's data directory and home of the gallery photo file; JUnit deletes it
     * after each test.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Assigned by startBackend. It is still null when a test fails before that call, which is why
     * stopBackend checks it.
     */
    private Backend backend;
    /**
     * Controller of the latest main screen built by startMain. Tests use it to drive lifecycle
     * steps such as pause or destroy.
     */
    private ActivityController<MainActivity> mainScreen;

    @After
    public void stopBackend() {
        // Stops the backend, so the next test's startBackend begins from a fresh one.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void afterSignInHomeShowsTheOrganizationsPressesAndTheTabsLeadOn() throws Exception {
        // The seeded collections: the user, the user's permissions, and the two presses of which
        // only SN-1 is the organization's.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));

        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        // The adapter maps pager positions to tab keys. The home tab must be current before its
        // fragment and the selected business unit are checked.
        waitUntil(() -> adapter.getTabItemKeyFor(pager.getCurrentItem()) == MainActivity.MainPagerItemKey.HOME);
        assertTrue(adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME) instanceof HomeFragment);
        BusinessUnitViewModel selected = BusinessUnitManager.getInstance().getBusinessUnitViewModel();
        assertEquals(BusinessUnitEnum.INDIGO_PRESS, selected.getBusinessUnit());
        // SN-2 belongs to org-1 and must be left out, so the business unit holds exactly one
        // device, keyed by serial number.
        assertEquals("only the organization's press", 1, selected.getDevices().size());
        assertNotNull(selected.getDevices().get("SN-1"));

        // Positions are looked up by key rather than fixed, so the test doesn't depend on the tab
        // order.
        int fun = positionOf(adapter, MainActivity.MainPagerItemKey.FUN);
        tabs.getTabAt(fun).select();
        waitUntil(() -> pager.getCurrentItem() == fun);

        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        tabs.getTabAt(menu).select();
        // The menu fragment must be attached and have a view before its rows can be searched.
        waitUntil(() -> pager.getCurrentItem() == menu
                && adapter.getMenuFragment().isAdded() && adapter.getMenuFragment().getView() != null);
        // The About row is found by its displayed string. The layout helper's result is searched,
        // not the raw view.
        View about = MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.menu_about));
        assertNotNull("the menu lists About", about);
        // The text view itself has no listener; clickRow climbs to the row that takes the click.
        clickRow(about);
        // signIn has already drained whatever the screen started on its own, so the next queued
        // intent is the About screen's.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutV2Activity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theTodayPanelsViewAllListsThePressesHomeShowsAndFollowsThemWhileRealTimeRefreshIsOn() throws Exception {
        // One real-time record for SN-1 (1200 of 1500 while printing) and a configuration with
        // real-time refresh off, at a rate of 30.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "realtime", "[{\"serialNumber\": \"SN-1\", \"value\": 1200, \"intraDailyTarget\": 1500,"
                        + " \"pressState\": {\"state\": \"PRINTING\", \"color\": \"GREEN\"}}]",
                "mobile_version", "[{\"configuration\": {\"realtimeRefreshEnabled\": false, \"realtimeRefreshRate\": 30}}]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        // Waits for the home view and for at least one TodayPanel inside it; the panel is added
        // only once the view exists.
        waitUntil(() -> adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME).getView() != null
                && !AnalyzeTestSupport.viewsOf(adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME).requireView(), TodayPanel.class).isEmpty());
        TodayPanel today = AnalyzeTestSupport.viewsOf(adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME).requireView(), TodayPanel.class).get(0);
        // Waits for the panel's data before tapping View all; until then the panel has nothing to
        // list.
        waitUntil(() -> today.getViewModel() != null);

        today.findViewById(R.id.button_view_all).performClick();
        // peek only checks without removing; the following get pops the same intent.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent viewAll = shadowOf(main).getNextStartedActivity();
        assertEquals(DevicesListActivity.class.getName(), viewAll.getComponent().getClassName());
        // The list covers the main screen, which pauses.
        mainScreen.pause();
        // Builds the list screen from the very intent the main screen fired, as the system would.
        ActivityController<DevicesListActivity> listScreen = Robolectric.buildActivity(DevicesListActivity.class, viewAll).setup();
        DevicesListActivity list = listScreen.get();
        // The list must show both the press name and the printing state taken from the real-time
        // record.
        waitUntil(() -> JobsTestSupport.shows(list, "Press One")
                && JobsTestSupport.shows(list, main.getString(R.string.press_state_printing)));

        // The server turns real-time refresh on; back on the list, it follows the press at the
        // server's rate.
        ((ObjectNode) backend.store().list("mobile_version").get(0).path("configuration")).put("realtimeRefreshEnabled", true);
        // Pulls the changed configuration into the app the same way the app's version check does.
        StartTestSupport.runVersionCheck();
        // Pausing and resuming the list mimics coming back to it, the point at which the new
        // setting is expected to apply.
        listScreen.pause().resume();
        ((ObjectNode) backend.store().list("realtime").get(0).path("pressState")).put("state", "READY");
        waitUntil(() -> JobsTestSupport.shows(list, main.getString(R.string.press_state_ready)));
    }

    @Test
    public void thePressListLoadsAgainWhenTheSystemRestoresItInANewProcess() throws Exception {
        // The same press and real-time record as the previous test, without a configuration.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "realtime", "[{\"serialNumber\": \"SN-1\", \"value\": 1200, \"intraDailyTarget\": 1500,"
                        + " \"pressState\": {\"state\": \"PRINTING\", \"color\": \"GREEN\"}}]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        waitUntil(() -> adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME).getView() != null
                && !AnalyzeTestSupport.viewsOf(adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME).requireView(), TodayPanel.class).isEmpty());
        TodayPanel today = AnalyzeTestSupport.viewsOf(adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME).requireView(), TodayPanel.class).get(0);
        waitUntil(() -> today.getViewModel() != null);
        today.findViewById(R.id.button_view_all).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent viewAll = shadowOf(main).getNextStartedActivity();
        mainScreen.pause();
        ActivityController<DevicesListActivity> listScreen = Robolectric.buildActivity(DevicesListActivity.class, viewAll).setup();
        // The list must show the press before its state is saved, so the saved state describes a
        // loaded list.
        waitUntil(() -> JobsTestSupport.shows(listScreen.get(), "Press One"));

        // The system saves the list's state and later restores it in a new process: a new screen
        // with a new view model gets the saved state.
        Bundle saved = new Bundle();
        // Follows Android's order of pause, save, then stop. The bundle is filled while the screen
        // is still created.
        listScreen.pause().saveInstanceState(saved).stop();
        // setup(saved) hands the bundle to the new screen's creation, as a restore in a new
        // process would. The same intent is reused.
        DevicesListActivity restored = Robolectric.buildActivity(DevicesListActivity.class, viewAll).setup(saved).get();
        waitUntil(() -> JobsTestSupport.shows(restored, "Press One"));
    }

    @Test
    public void theMenusJobsOpenTheLatexJobsSummaryWithTodaysJobs() throws Exception {
        // Both jobs start and end 0.01 days ago, which is 14.4 minutes. That keeps them inside
        // today's summary.
        String job = "{\"jobName\": \"Banner\", \"result\": \"COMPLETED\", \"device\": {\"serialNumber\": \"LX-1\"},"
                + " \"startTime\": \"" + JobsTestSupport.daysAgo(0.01) + "\", \"endTime\": \"" + JobsTestSupport.daysAgo(0.01) + "\"}";
        // The presses become another business unit with serial LX-1, matching the jobs' device.
        // One job completed and one failed should give totals of 2, 1 and 1.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("IndigoPress", "LatexPrinter").replace("SN-1", "LX-1"),
                "lfpro_jobs", "[" + job + ", " + job.replace("COMPLETED", "FAILED") + "]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        // Waits until the menu's jobs row exists; it appears only after the business unit has
        // loaded.
        waitUntil(() -> pager.getCurrentItem() == menu && adapter.getMenuFragment().getView() != null
                && MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.fragment_jobs_name)) != null);
        clickRow(MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.fragment_jobs_name)));

        // Waits for the main screen to start the jobs summary, then gets the built screen.
        LFProJobsActivity jobs = JobsTestSupport.startedScreen(main, LFProJobsActivity.class).get();
        // The card for all jobs counts both jobs. The completed and failed cards then count one
        // each.
        waitUntil(() -> "2".equals(JobsTestSupport.textOf(jobs.findViewById(R.id.all_jobs_card), R.id.value_text_view)));
        assertEquals("1", JobsTestSupport.textOf(jobs.findViewById(R.id.completed_card), R.id.value_text_view));
        assertEquals("1", JobsTestSupport.textOf(jobs.findViewById(R.id.failed_card), R.id.value_text_view));
        // No toast was shown, so no error message appeared while loading.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuizEventOpensThePrintQualityQuiz() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));

        // Posts the event on the default bus. The main screen, subscribed to it, starts the quiz.
        new StartIndigoPQQuizEvent().selfPost();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(IndigoPQQuizActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theToolbarsFilterButtonOpensTheFilterWithItsOwnToolbar() throws Exception {
        // Two presses of the organization: the toolbar offers the filter.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("\"organizationId\": \"org-1\"", "\"organizationId\": \"org-9\"")));
        // The filter icon shows only once both presses count as the organization's.
        waitUntil(() -> main.findViewById(R.id.toolbar_filters_icon).isShown());

        main.findViewById(R.id.filter_fragment_button).performClick();
        // The filter is started for a result, so its intent sits in the for-result queue, not the
        // plain one.
        Intent filter = shadowOf(main).getNextStartedActivityForResult().intent;
        // A non-null resolution shows the filter screen is declared in the manifest.
        assertNotNull("the manifest declares the filter", main.getPackageManager().resolveActivity(filter, 0));
        // The filter screen is built from the same intent to check that it sets up its own toolbar
        // and action bar.
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertNotNull(screen.getSupportActionBar());
        assertEquals(screen.getString(R.string.filter),
                ((TextView) screen.findViewById(R.id.toolbar_display_title)).getText().toString());
    }

    @Test
    public void theRateItemShowsTheRatingPopupWhenTheBackendHasTheUsersInfo() throws Exception {
        // Device d-1 gains endUserId eu-1, and userInfo holds the same id, so the backend has the
        // end user's info.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("\"deviceId\": \"d-1\",", "\"deviceId\": \"d-1\", \"endUserId\": \"eu-1\","),
                "userInfo", "[{\"euid\": \"eu-1\", \"info\": {\"name\": \"Pat\", \"country\": \"IL\"}}]"));

        new NPSEvent().selfPost();
        // The rating popup is added by tag once the end user's info has been fetched.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(NPSPopup.TAG) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NPSPopup.TAG) instanceof NPSPopup);
    }

    @Test
    public void theRateItemSaysNoWhenTheBackendHasNoInfoForTheEndUser() throws Exception {
        // eu-2 has no userInfo record, so the backend returns nothing for it.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES.replace("\"deviceId\": \"d-1\",", "\"deviceId\": \"d-1\", \"endUserId\": \"eu-2\",")));

        new NPSEvent().selfPost();
        // The refusal shows as a toast; waiting for it makes sure the request has finished before
        // checking that no popup was added.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.notification_nps_not_allowed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(NPSPopup.TAG));
    }

    @Test
    public void theWeeklyQuestPanelOpensTheMilestonesOnlyWhileTheQuestIsOn() throws Exception {
        // The quest is off in the server's configuration when the app first reads it.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "mobile_version", "[{\"configuration\": {\"weeklyQuestConfig\": {\"state\": \"OFF\"}}}]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int fun = positionOf(adapter, MainActivity.MainPagerItemKey.FUN);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(fun).select();
        // The FUN tab is selected before the panel event is posted.
        waitUntil(() -> pager.getCurrentItem() == fun);

        new WeeklyQuestPanelClickedEvent().selfPost();
        // A condition that already holds still ends with one idle pass of the main looper, which
        // delivers the posted event.
        waitUntil(() -> true);
        // With the quest off, the click starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // The server turns the quest on; the version check brings it to the app.
        ((ObjectNode) backend.store().list("mobile_version").get(0).path("configuration").path("weeklyQuestConfig"))
                .put("state", "ON");
        StartTestSupport.runVersionCheck();
        new WeeklyQuestPanelClickedEvent().selfPost();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent milestones = shadowOf(main).getNextStartedActivity();
        assertEquals(WeeklyQuestMilestoneActivity.class.getName(), milestones.getComponent().getClassName());
        // The milestones screen sets its own toolbar; the manifest gives it a theme without one.
        // (The user has let the app draw over others, so the screen asks nothing with its animation.)
        ShadowSettings.setCanDrawOverlays(true);
        // Building the milestones screen with its own intent checks that it sets up an action bar.
        WeeklyQuestMilestoneActivity screen = Robolectric.buildActivity(WeeklyQuestMilestoneActivity.class, milestones).setup().get();
        assertNotNull(screen.getSupportActionBar());

        // Collecting a finished game's rewards opens them too, for an organization with Indigo presses.
        new WeeklyQuestGameInfoDialog.CollectWQPrevGameEvent().selfPost();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WeeklyQuestMilestoneActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinishedGamesCoinsTheStoreRefusesLeaveTheMainScreenRunning() throws Exception {
        // One finished game (id 6) has a completed milestone worth 50 coins, none of them
        // collected yet.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "userRemotePreferences", "[{\"userId\": \"u7\", \"data\": {\"weeklyQuestsSummary\": {\"previousGames\": [{\"id\": 6,"
                        + " \"themeId\": \"winter\", \"milestones\": [{\"id\": 1, \"score\": 30, \"rewards\": 50, \"state\": \"completed\"}],"
                        + " \"totalScore\": 30, \"collectedCoins\": 0}]}}}]"));

        // Pat has no store account, so the store refuses the finished game's coins. An error left
        // uncaught on the main thread would end the app on a phone.
        List<Throwable> uncaught = new ArrayList<>();
        // The current handler is kept so it can be put back in the finally block.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Any error thrown while the main looper runs on this thread is recorded here instead of
        // failing the run.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            new WeeklyQuestGameInfoDialog.CollectWQPrevGameEvent().selfPost();
            // Three seconds of wall-clock time. During it, waitUntil keeps advancing the looper's
            // clock in 100 ms steps, so refusals and retries have run.
            long until = System.nanoTime() + Duration.ofSeconds(3).toNanos();
            waitUntil(() -> System.nanoTime() > until);
        } finally {
            // Restored even when waiting throws, so later code on this thread reports errors
            // normally.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // No uncaught errors were recorded while the refusal was handled.
        assertEquals(List.of(), uncaught);
        // The main screen keeps running.
        assertFalse(main.isFinishing());
        // The coins are still to be collected.
        assertEquals("completed", backend.store().find("userRemotePreferences", "userId", "u7").path("data")
                .path("weeklyQuestsSummary").path("previousGames").get(0).path("milestones").get(0).path("state").asText());
    }

    @Test
    public void signingOutFromTheMenuReturnsToSignIn() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));

        // signOut goes through the menu's confirmation and returns the intent of the screen the
        // main screen opens.
        Intent next = signOut(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Signing out drops the session cookie.
        assertTrue(!SessionManager.getInstance(main).hasCookie());
    }

    @Test
    public void aRefusedSessionOpensTheSignInOnce() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));
        // From here the backend refuses calls made with the existing session.
        backend.expireSessions();

        // Three calls are refused within a second; the screens return to sign-in once, also after
        // the logout that follows.
        for (int i = 0; i < 3; i++) {
            // Each direct call to the user service fails with an unauthorized API error.
            assertEquals(APIException.Kind.UNAUTHORIZED, assertThrows(APIException.class, () -> PrintOSApplication
                    .getApiServicesProvider().getUserDataService().getUser().toBlocking().single()).getKind());
            // 300 ms apart, so all three refusals fall within 900 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // The main screen finishes in reaction to the refusals.
        waitUntil(main::isFinishing);
        // Three more seconds of looper time let any late or repeated reaction start its screen
        // before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int signIns = 0;
        // Drains every intent the main screen started and counts only those for sign-in.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            signIns += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, signIns);
    }

    @Test
    public void anInvitedUsersFirstSignInOffersTheInviteCoins() throws Exception {
        // A pending invitation for the user's email in org-9, worth 50 coins.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "invitations", "[{\"id\": \"inv-pat\", \"organizationId\": \"org-9\", \"email\": \"pat@example.com\","
                        + " \"status\": \"PENDING\", \"coins\": 50, \"coinsURL\": \"https://store.example.com/collect\"}]"));

        // Her organization's Indigo press, known once the business units load, makes her eligible.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(BeatCoinsPopup.TAG) != null);
        // The popup's title states the invitation's coin count.
        View popup = main.getSupportFragmentManager().findFragmentByTag(BeatCoinsPopup.TAG).requireView();
        assertEquals("You have 50 beat coins to collect", ((TextView) popup.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theFeedTabShowsWhileTheServerTurnsTheFeedOn() throws Exception {
        // Splicing before "true}]" adds a second runnable application for the feed, and the
        // configuration turns the feed on.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "devices", DEVICES,
                "permissions", PERMISSIONS.replace("true}]", "true}, {\"name\": \"FOCUS_FEED\", \"canRun\": true}]"),
                "mobile_version", "[{\"configuration\": {\"focusEnabled\": \"ON\"}}]"));
        // The feed tab must be present and visible at first.
        waitUntil(() -> tabShown(main, MainActivity.MainPagerItemKey.FOCUS_FEED));

        // The server turns the feed off; the version check brings it, and the user signs in again.
        ((ObjectNode) backend.store().list("mobile_version").get(0).path("configuration")).put("focusEnabled", "OFF");
        StartTestSupport.runVersionCheck();
        // The configuration is read again before signing out, so the next sign-in starts with the
        // feed off.
        signOut(main);
        // The old main screen is destroyed before signIn replaces mainScreen with a new
        // controller.
        mainScreen.pause().stop().destroy();
        MainActivity again = signIn();
        // Waits for the new screen's home tab. positionOf fails if a key has no tab at all.
        waitUntil(() -> tabShown(again, MainActivity.MainPagerItemKey.HOME));
        // An extra second of looper time lets a late tab change appear before checking that the
        // feed tab is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tabShown(again, MainActivity.MainPagerItemKey.FOCUS_FEED));
    }

    @Test
    public void anOrganizationWithoutPressesGetsNoBusinessUnit() throws Exception {
        // The only press belongs to org-1, not to the signed-in org-9.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", "[{\"deviceId\": \"d-2\", \"serialNumber\": \"SN-2\", \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-1\"}]"));

        // The other organization's press is not this one's: no business unit, nothing selected.
        assertEquals(null, BusinessUnitManager.getInstance().getBusinessUnitViewModel());
        // The application's list may be null or empty; both count as no business units.
        assertTrue(PrintOSApplication.getBusinessUnits() == null || PrintOSApplication.getBusinessUnits().isEmpty());
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // The pager still gets its adapter when there is no business unit.
        assertNotNull(pager.getAdapter());
    }

    @Test
    public void homeShowsThePressAdvicesAndTheAdviceKeyShowsThemOnTheDeviceDetails() throws Exception {
        // SN-1 is printing at 600 of 1000 and has one new advice whose title is in lower case.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "realtime", "[{\"serialNumber\": \"SN-1\", \"value\": 600, \"intraDailyTarget\": 1000,"
                        + " \"pressState\": {\"state\": \"PRINTING\", \"color\": \"GREEN\"}}]",
                "advices", "[{\"adviceId\": \"a1\", \"device\": \"SN-1\", \"title\": \"clean the blanket\","
                        + " \"content\": \"Wipe it weekly\", \"isNew\": true}]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        HomeFragment home = (HomeFragment) ((MainActivity.MainPagerAdapter) pager.getAdapter())
                .getFragmentFor(MainActivity.MainPagerItemKey.HOME);
        // Waits for the advisor panel and for the data of both panels. The first device's view
        // model is needed later for the icon click.
        waitUntil(() -> home.getView() != null && panelOf(home.requireView(), PersonalAdvisorPanel.class) != null
                && panelOf(home.requireView(), PersonalAdvisorPanel.class).getViewModel() != null
                && panelOf(home.requireView(), TodayPanel.class).getViewModel() != null);
        PersonalAdvisorPanel advisor = panelOf(home.requireView(), PersonalAdvisorPanel.class);
        // The first advice row is tagged 0 and appears once the panel has built its rows.
        waitUntil(() -> advisor.findViewWithTag(0) != null);

        // The advices the main screen loaded for the business unit show on the home's advisor panel.
        assertEquals(View.VISIBLE, advisor.getVisibility());
        // The title shows with each word capitalized: "clean the blanket" becomes "Clean The
        // Blanket".
        assertEquals("Clean The Blanket", ((TextView) advisor.findViewWithTag(0).findViewById(R.id.text_advice_title)).getText().toString());

        // The press's advice icon opens its details with the advisor key; they show its advices.
        home.onHasAdviceIconClicked(panelOf(home.requireView(), TodayPanel.class).getViewModel().getDeviceViewModels().get(0));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(IndigoDeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Builds the details screen from the intent the main screen started.
        IndigoDeviceDetailsActivity detailsScreen = Robolectric.buildActivity(IndigoDeviceDetailsActivity.class, details).setup().get();
        // The details screen opens the advisor dialog by tag on its own because the intent carries
        // the advisor key.
        waitUntil(() -> detailsScreen.getSupportFragmentManager().findFragmentByTag(PersonalAdvisorDialog.TAG) != null);
        PersonalAdvisorDialog dialog = (PersonalAdvisorDialog) detailsScreen.getSupportFragmentManager()
                .findFragmentByTag(PersonalAdvisorDialog.TAG);
        waitUntil(() -> dialog.getView() != null && dialog.getView().findViewWithTag(0) != null);
        assertEquals("Clean The Blanket", ((TextView) dialog.getView().findViewWithTag(0).findViewById(R.id.text_advice_title)).getText().toString());

        // "View all" opens the press's advisor screen.
        dialog.getView().findViewById(R.id.button_view_all).performClick();
        waitUntil(() -> shadowOf(detailsScreen).peekNextStartedActivity() != null);
        Intent advices = shadowOf(detailsScreen).getNextStartedActivity();
        assertEquals(PersonalAdvisorActivity.class.getName(), advices.getComponent().getClassName());
    }

    @Test
    public void anHPOrganizationWithPressesGetsItsHomeItems() throws Exception {
        // Only the organization type changes, from PSP to HP. The presses and permissions stay as
        // in the other tests.
        MainActivity main = signInToMain(Map.of("users", "[" + USER.replace("\"type\": \"PSP\"", "\"type\": \"HP\"") + "]",
                "permissions", PERMISSIONS, "devices", DEVICES));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        Fragment home = ((MainActivity.MainPagerAdapter) pager.getAdapter()).getFragmentFor(MainActivity.MainPagerItemKey.HOME);
        // That type gets the non-PSP home fragment instead of the usual one.
        assertTrue(home instanceof NonPSPHomeFragment);
        // The knowledge-zone item is found by its displayed string once the fragment's view
        // exists.
        waitUntil(() -> home.getView() != null
                && MenuTestSupport.findText(home.requireView(), main.getString(R.string.non_psp_home_knowledge_zone)) != null);
        // The loading container is hidden once the home items are shown.
        assertEquals(View.GONE, home.requireView().findViewById(R.id.loading_container).getVisibility());
    }

    @Test
    public void homeShowsTheServiceCallsPanelAndTheMenuItsRowEachOpeningTheServiceCalls() throws Exception {
        // One open call with the machine down and two closed calls, all on SN-1. The panel should
        // show 1 open and 2 closed.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES,
                "service_calls", "[{\"id\": \"SC-1\", \"serialNumber\": \"SN-1\", \"state\": \"OPEN\", \"machineDown\": true,"
                        + " \"description\": \"Paper jam in the feeder\"}, {\"id\": \"SC-2\", \"serialNumber\": \"SN-1\", \"state\": \"CLOSED\"},"
                        + " {\"id\": \"SC-3\", \"serialNumber\": \"SN-1\", \"state\": \"CLOSED\"}]"));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        Fragment home = adapter.getFragmentFor(MainActivity.MainPagerItemKey.HOME);
        waitUntil(() -> home.getView() != null && panelOf(home.requireView(), ServiceCallPanel.class) != null
                && panelOf(home.requireView(), ServiceCallPanel.class).getViewModel() != null);
        ServiceCallPanel panel = panelOf(home.requireView(), ServiceCallPanel.class);
        assertEquals("1", ((TextView) panel.findViewById(R.id.text_open_calls_value)).getText().toString());
        assertEquals("2", ((TextView) panel.findViewById(R.id.text_closed_call_value)).getText().toString());
        // machineDown on the open call makes the machine-down image visible.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.machine_down_image).getVisibility());
        panel.findViewById(R.id.opened_layout).performClick();
        // Only waits for the service calls screen to be started; the intent is consumed and
        // dropped.
        startedScreen(main, ServiceCasesActivity.class);

        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        waitUntil(() -> pager.getCurrentItem() == menu && adapter.getMenuFragment().getView() != null
                && MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.service_call_panel_title)) != null);
        clickRow(MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(R.string.service_call_panel_title)));
        // The menu row starts the same screen again. This time it is built so its list can be
        // checked.
        ServiceCasesActivity calls = Robolectric.buildActivity(ServiceCasesActivity.class,
                startedScreen(main, ServiceCasesActivity.class)).setup().get();
        // The open call's description shows in the list of service calls.
        waitUntil(() -> JobsTestSupport.shows(calls, "Paper jam in the feeder"));
    }

    @Test
    @Config(qualifiers = "w320dp-h426dp-xhdpi")
    public void theMenuTabsBarStaysCollapsedWhateverItsScrollingOnAShortPhone() throws Exception {
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        waitUntil(() -> pager.getCurrentItem() == menu && adapter.getMenuFragment().getView() != null);
        // The bar's collapse is animated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Positions are compared in window coordinates against the decor view's size.
        View window = main.getWindow().getDecorView();
        TextView logOut = MenuTestSupport.findText(adapter.getMenuFragment().requireView(), main.getString(R.string.menu_logout));
        int[] logOutAt = new int[2];
        logOut.getLocationInWindow(logOutAt);
        // Before any scrolling, the last row, Log Out, lies at or below the window's bottom edge.
        assertTrue("Log Out starts below the screen", logOutAt[1] >= window.getHeight());

        // A pull-down on the menu at its top leaves the bar away: the header, its first row, lies
        // below the bar's visible bottom, and a tap where it shows reaches it (its choices open).
        swipe(window, window.getWidth() / 2f, window.getHeight() / 3f, window.getHeight() * 2 / 3f);
        View picture = adapter.getMenuFragment().requireView().findViewById(R.id.profile_image);
        View bar = main.findViewById(R.id.appbar_layout);
        int[] pictureAt = new int[2];
        int[] barAt = new int[2];
        picture.getLocationInWindow(pictureAt);
        bar.getLocationInWindow(barAt);
        // The profile picture's top must be at or below the bar's bottom edge, so the bar doesn't
        // cover it.
        assertTrue("the header lies below the bar", pictureAt[1] >= barAt[1] + bar.getHeight());
        float x = pictureAt[0] + picture.getWidth() / 2f;
        float y = pictureAt[1] + picture.getHeight() / 2f;
        // Press and release at the picture's center, 50 ms apart, so a real tap reaches whatever
        // view lies on top there.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The header's choices open as a floater fragment, found by its tag.
        waitUntil(() -> fragmentOf(main, "HPFloater") != null);

        // Scrolled up to its end, the menu's last row, Log Out, shows and takes a tap.
        swipe(window, window.getWidth() / 2f, window.getHeight() * 2 / 3f, window.getHeight() / 3f);
        TextView shownLogOut = MenuTestSupport.findText(adapter.getMenuFragment().requireView(), main.getString(R.string.menu_logout));
        shownLogOut.getLocationInWindow(logOutAt);
        // Log Out is visible, below the header's old position, and fits entirely above the
        // window's bottom edge.
        assertTrue("Log Out shows", shownLogOut.isShown() && logOutAt[1] > pictureAt[1]
                && logOutAt[1] + shownLogOut.getHeight() <= window.getHeight());
        x = logOutAt[0] + shownLogOut.getWidth() / 2f;
        y = logOutAt[1] + shownLogOut.getHeight() / 2f;
        // The same press and release, this time at the Log Out row's center.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap reached Log Out if its confirmation dialog appears in the menu fragment.
        waitUntil(() -> confirmation(adapter) != null);
    }

    /** A finger drawn from fromY to toY at x, then the frames that run the fling it leaves. */
    private static void swipe(View window, float x, float fromY, float toY) {
        // The press at time 0 starts the gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Ten moves, 20 ms apart, each a tenth of the way. For example, from 300 to 600 px, step 3
        // lands at 390 px at 60 ms.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, step * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * step / 10, 0));
        }
        // The release comes 20 ms after the last move (at 200 ms), at the end point, which leaves
        // any fling velocity to the views.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, x, toY, 0));
        // Drawing the whole window onto an off-screen bitmap runs each frame's draw pass, as a
        // real screen would.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // 120 frames of 16 ms advance the looper by 1.92 s, letting scrolling and collapse
        // animations finish.
        for (int i = 0; i < 120; i++) {
            window.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Depth-first search in child order that checks the root itself first. It returns the first
     * view of the type, or null when there is none.
     */
    private static <T extends View> T panelOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = panelOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void organizationSettingsFromTheMenuCountRenameAndKeepANewLogo() throws Exception {
        // Both accounts are seeded, and the permissions gain UPDATE, which the settings screen
        // needs for its edit actions.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + ", " + COLLEAGUE + "]", "organizations", ORGANIZATIONS,
                "permissions", PERMISSIONS.replace("\"applications\"", "\"permissions\": [\"UPDATE\"], \"applications\""),
                "devices", DEVICES));
        // Opens the settings screen from the menu row with this title and returns the built
        // screen.
        OrganizationSettingsActivity settings = openFromMenu(main, R.string.organization_settings_screen_title,
                OrganizationSettingsActivity.class);

        // The organization's one press and two users; no logo yet.
        TextView devices = settings.findViewById(R.id.tvDevicesCount);
        TextView users = settings.findViewById(R.id.tvUsersCount);
        View addLogo = settings.findViewById(R.id.btnAddLogo);
        View editLogo = settings.findViewById(R.id.btnEditLogo);
        View logoLoading = settings.findViewById(R.id.pbLogo);
        // 1 device (only SN-1 is org-9's) and 2 users (both accounts), once the logo has finished
        // loading.
        waitUntil(() -> "1".contentEquals(devices.getText()) && "2".contentEquals(users.getText())
                && logoLoading.getVisibility() != View.VISIBLE);
        // No logo is stored yet, so adding one is offered and editing one is not.
        assertEquals(View.VISIBLE, addLogo.getVisibility());
        assertTrue(editLogo.getVisibility() != View.VISIBLE);

        settings.findViewById(R.id.btnEditName).performClick();
        // The rename form is a dialog fragment tagged with the screen's class name; its view must
        // exist before editing.
        waitUntil(() -> fragmentOf(settings, "OrganizationSettingsActivity") != null
                && fragmentOf(settings, "OrganizationSettingsActivity").getView() != null);
        View form = fragmentOf(settings, "OrganizationSettingsActivity").requireView();
        ((EditText) form.findViewById(R.id.organization_name_edit_text)).setText("Pat's Print Works");
        // Confirming sends the new name to the backend; the screen then shows it.
        form.findViewById(R.id.positive_button).performClick();
        TextView name = settings.findViewById(R.id.tvOrganizationName);
        waitUntil(() -> "Pat's Print Works".contentEquals(name.getText()));
        // The store is read while holding its lock, so the read cannot overlap other code that
        // locks the same store.
        synchronized (backend.store()) {
            assertEquals("Pat's Print Works", backend.store().find("organizations", "id", "org-9").path("name").asText());
        }

        // A new logo from the gallery is sent, kept and shown.
        File photo = dataDir.newFile("logo.jpg");
        // Eight bytes that begin and end with the JPEG start and end markers, kept small enough to
        // compare directly.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), image);
        // Grants reading images up front, so the picker starts without asking for permission.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        settings.findViewById(R.id.viewLogoLayout).performClick();
        // Tapping the logo area opens a floater fragment with the choices; its view must exist
        // before searching.
        waitUntil(() -> fragmentOf(settings, "HPFloater") != null && fragmentOf(settings, "HPFloater").getView() != null);
        // The floater's list, laid out on its own so that each of its rows is made.
        View entry = MenuTestSupport.findText(MenuTestSupport.layout(fragmentOf(settings, "HPFloater").requireView()
                .findViewById(R.id.rv_floater_list)), settings.getString(R.string.organization_settings_image_picker_select_image));
        // Climbs from the found text to the list's item view, the direct child of the recycler,
        // which holds the click listener.
        while (!(entry.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent picker = shadowOf(settings).getNextStartedActivity();
        // Delivers the gallery's answer to the settings screen with the photo's file URI, as if
        // the user picked it.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Once kept, the logo's address is read back: the screen has a logo to change.
        waitUntil(() -> logoLoading.getVisibility() != View.VISIBLE && editLogo.getVisibility() == View.VISIBLE);
        assertTrue(addLogo.getVisibility() != View.VISIBLE);
        synchronized (backend.store()) {
            // The backend keeps the logo as Base64; decoding it must give exactly the eight bytes
            // written to the photo file.
            assertArrayEquals(image, Base64.getDecoder().decode(
                    backend.store().find("organizationLogos", "organizationId", "org-9").path("image").asText()));
        }
    }

    @Test
    public void theSitesRowAndCardShowOnceThePermissionsArrive() throws Exception {
        // Clears the site-creation utility's static data before the new sign-in.
        SiteCreationObservableUtils.resetData();
        // The user is a site admin and is in the organization, and org-9 has one site. These
        // permissions make the sites row and card appear.
        MainActivity main = signInToMain(Map.of("users", "[" + USER.replace("{\"userName\"", "{\"siteAdmin\": true, \"userName\"") + "]",
                "permissions", PERMISSIONS.replace("\"applications\"", "\"userInOrg\": true, \"applications\""),
                "devices", DEVICES, "sites", "[{\"siteId\": \"site-1\", \"name\": \"Main site\"}]"));

        // The menu's row opens the site list.
        SiteListingActivity sites = openFromMenu(main, R.string.fragment_menu_edit_your_sites_title, SiteListingActivity.class);
        // The site list screen was started from the menu row and built.
        assertNotNull(sites);

        // The organization settings' sites card with the organization's one site.
        OrganizationSettingsActivity settings = openFromMenu(main, R.string.organization_settings_screen_title,
                OrganizationSettingsActivity.class);
        // The sites card counts the organization's one site.
        TextView count = settings.findViewById(R.id.tvSitesCount);
        waitUntil(() -> "1".contentEquals(count.getText()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.viewEditSites).getVisibility());
    }

    /**
     * Opens the menu tab, waits for the row with this text, taps it and starts the screen the main
     * screen then opens, as the system would.
     */
    private <T extends Activity> T openFromMenu(MainActivity main, int rowText, Class<T> screen) throws Exception {
        // Tab positions are found by key, as in the tests.
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        // Waits until the menu tab is current and its row with this text exists; some rows appear
        // only after data arrives.
        waitUntil(() -> pager.getCurrentItem() == menu && adapter.getMenuFragment().getView() != null
                && MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()),
                main.getString(rowText)) != null);
        clickRow(MenuTestSupport.findText(MenuTestSupport.layout(adapter.getMenuFragment().requireView()), main.getString(rowText)));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Fails when the row starts another screen than the one asked for.
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // setup runs the screen through creation up to being resumed and visible.
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static DialogFragment fragmentOf(androidx.fragment.app.FragmentActivity activity, String tag) {
        // Cast to a dialog fragment; returns null when no fragment has this tag.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aUserWithNoOrganizationSeesTheOrphanView() throws Exception {
        // An account with an empty organization list and no context organization.
        String orphan = "{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\", \"organizations\": [],"
                + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\","
                + " \"primaryEmail\": \"pat@example.com\"}}";
        // The backend has an organization, but the user belongs to none.
        startBackend(Map.of("users", "[" + orphan + "]", "organizations", "[{\"id\": \"org-9\", \"name\": \"Pat's Prints\"}]"));
        MainActivity main = startMain(signInFrom(signInIntent()));

        // The orphan view appears once the screen learns the user has no organization.
        waitUntil(() -> main.findViewById(R.id.rl_orphan_view_container).getVisibility() == View.VISIBLE);
        // The pager is hidden while the orphan view shows.
        assertEquals(View.GONE, main.findViewById(R.id.viewpager).getVisibility());
        // The toolbar subtitle shows the signed-in user's email.
        assertEquals("pat@example.com", ((android.widget.TextView) main.findViewById(R.id.toolbar_subtitle)).getText().toString());
    }

    @Test
    public void aSharedSuppliesLinkOpenedFromOutsideTheAppOpensTheSuppliesScreenAfterSignIn() throws Exception {
        startBackend(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));
        // A browsable view link naming the screen, the supply item and the site as query
        // parameters.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://link.example/open?screen=12&PANEL_EXTRA=CX-100&PRESS_EXTRA=site-1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The package manager picks the activity that the manifest declares for such links.
        ResolveInfo taker = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(link, 0);
        assertNotNull("an activity takes the link", taker);
        // The intent is made explicit, so Robolectric can build the matching activity from it.
        link.setClassName(taker.activityInfo.packageName, taker.activityInfo.name);

        Activity taking = Robolectric.buildActivity(Class.forName(taker.activityInfo.name).asSubclass(Activity.class), link)
                .setup().get();
        // Two seconds of looper time let the link's screen react, which means starting sign-in
        // since there is no session yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent signInIntent = shadowOf(taking).getNextStartedActivity();
        assertEquals("no session: sign-in first", LoginActivity.class.getName(), signInIntent.getComponent().getClassName());
        // Signing in from the intent the link produced carries the link on to the main screen.
        MainActivity main = startMain(signInFrom(signInIntent));

        // The main screen starts the supplies screen with the link's item and site as extras.
        Intent supplies = startedScreen(main, SuppliesActivity.class);
        assertEquals("CX-100", supplies.getStringExtra("deepLinkSupplyItemId"));
        assertEquals("site-1", supplies.getStringExtra("deepLinkSiteId"));
    }

    @Test
    public void aPushMessageIsPostedAndItsTapOpensTheScreenItNames() throws Exception {
        startBackend(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS, "devices", DEVICES));
        // Signs in without starting the main screen; the notification tap starts it later.
        signInFrom(signInIntent());

        // The messaging service is created directly and handed a message, as the push system
        // would.
        PrintOSMessagingService service = Robolectric.buildService(PrintOSMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("printbeat")
                .addData("notification_extra", "EVENT_PRINT_BEAT_ADVICE_NOTIFICATION")
                .addData("title", "New advice").addData("body", "Your press has new advice").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification was posted, with the message's title.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New advice", shadowOf(posted).getContentTitle().toString());

        // The notification's content intent keeps the intent that starts when the user taps it.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // Starting the main screen with that intent routes the notification.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The advice notification leads the main screen to start the advisor screen.
        startedScreen(main, PersonalAdvisorActivity.class);
        // One more idle pass delivers any work posted while routing.
        waitUntil(() -> true);
        // No blocking popup stays among the main screen's fragments after routing.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertTrue("the blocking popup is gone once the notification is routed",
                    !(fragment instanceof NotificationHandlingBlockingPopup));
        }
    }

    @Test
    public void aNewPushTokenIsRegisteredForTheSignedInUser() throws Exception {
        // The permissions record for org-9 gains notificationsSupported, which the token
        // registration uses.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "devices", DEVICES,
                "permissions", PERMISSIONS.replace("\"organizationId\": \"org-9\",", "\"organizationId\": \"org-9\", \"notificationsSupported\": true,")));

        // The service receives a new push token.
        Robolectric.buildService(PrintOSMessagingService.class).create().get().onNewToken("token-7");
        // Polled under the store's lock until the backend holds a registration for the token.
        waitUntil(() -> {
            synchronized (backend.store()) {
                return backend.store().find("pushRegistrations", "token", "token-7") != null;
            }
        });
        // The registration is tied to the signed-in user, u7.
        assertEquals("u7", backend.store().find("pushRegistrations", "token", "token-7").path("userId").asText());
        // The token is also kept in the app's preferences.
        assertEquals("token-7", PrintOSPreferences.getInstance(main).getNotificationToken());
    }

    /** Signs in through the sign-in screen and starts the screen it opens, as the system would. */
    private MainActivity signInToMain(Map<String, String> data) throws Exception {
        // The backend starts before any screen, since sign-in contacts it.
        startBackend(data);
        return signIn();
    }

    private void startBackend(Map<String, String> data) throws Exception {
        // With the default instance null, the next EventBus.getDefault() creates a new bus, so
        // subscribers left from earlier screens no longer receive events.
        setStatic(EventBus.class, "defaultInstance", null);
        // Re-enables ButterKnife's shared debounce flag, so a click left from an earlier test
        // can't make the first click of this one be ignored.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Clears the selected business unit and the application's list, so the main screen loads
        // them from this backend.
        BusinessUnitManager.getInstance().clearBusinessUnit();
        PrintOSApplication.setBusinessUnits(null);
        // The backend's data live under the temporary folder and are seeded from the given
        // collections, each keyed by name.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), data);
    }

    private static Intent signInIntent() {
        // An explicit intent for the sign-in screen, as when it opens directly.
        return new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class);
    }

    /** Signs in through the sign-in screen opened with this intent; the intent of the screen it opens. */
    private Intent signInFrom(Intent signInIntent) throws Exception {
        // The intent may carry more, such as a link the main screen should follow after sign-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signInIntent).setup().get();
        // The sign-in button opens a dialog form, the latest dialog shown.
        login.findViewById(R.id.btn_sign_in).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText("pat@example.com");
        ((EditText) form.findViewById(R.id.sign_in_password)).setText("pat-secret");
        // The form's positive button submits the credentials that match USER.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sign-in screen finishes once signing in succeeds.
        StartTestSupport.waitFor(login::isFinishing);
        // Its next started activity must be the main screen; that intent is returned for the
        // caller to start.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private MainActivity startMain(Intent intent) {
        // setup runs the main screen through creation up to being resumed and visible.
        mainScreen = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return mainScreen.get();
    }

    private MainActivity signIn() throws Exception {
        MainActivity main = startMain(signInFrom(signInIntent()));
        // Ready once the pager has at least one tab and the screen's private flag says the
        // business units finished loading.
        waitUntil(() -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                    && isGettingBusinessUnitsCompleted(main);
        });
        // What the screen opened on its own at start (the privacy consent of a first run) is not
        // what the tests look at.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    /** Signs out through the menu's sign-out and its confirmation; returns the screen it opens. */
    private Intent signOut(MainActivity main) throws Exception {
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int menu = positionOf(adapter, MainActivity.MainPagerItemKey.MENU);
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(menu).select();
        // The menu tab must be current and its fragment must have a view.
        waitUntil(() -> pager.getCurrentItem() == menu && adapter.getMenuFragment().getView() != null);
        // The menu's sign-out asks first; the screen signs out on yes.
        adapter.getMenuFragment().onSignOutClicked();
        waitUntil(() -> confirmation(adapter) != null);
        // The confirmation is a dialog in the menu fragment's child manager; its yes button is
        // found by text.
        View yes = MenuTestSupport.findText(MenuTestSupport.layout(confirmation(adapter).requireView()),
                main.getString(R.string.logout_yes));
        assertNotNull(yes);
        yes.performClick();
        // The main screen finishes after signing out.
        waitUntil(main::isFinishing);
        // Returns whatever the main screen started next; tests expect the sign-in screen.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Waits until the main screen has started a screen of this class (among others it starts); its intent. */
    private static Intent startedScreen(MainActivity main, Class<?> screen) throws InterruptedException {
        // A one-element array, since the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Drains every queued intent on each pass and keeps the last one for this class.
            // Intents without a component are skipped.
            for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            // Keeps waiting, with the looper advancing, until such a screen has been started.
            return started[0] != null;
        });
        return started[0];
    }

    /** Whether the tab of this key is shown in the tab strip. */
    private static boolean tabShown(MainActivity main, MainActivity.MainPagerItemKey key) {
        // The tab for a key sits at the same position in the strip as in the adapter.
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter();
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        // The tab layout's first child holds one view per tab in order. A tab counts as shown only
        // when that view is VISIBLE.
        return ((ViewGroup) tabs.getChildAt(0)).getChildAt(positionOf(adapter, key)).getVisibility() == View.VISIBLE;
    }

    private static boolean isGettingBusinessUnitsCompleted(MainActivity main) {
        try {
            // The flag is private, so it is read by reflection; set to true once the business
            // units have finished loading.
            Field field = MainActivity.class.getDeclaredField("isGettingBusinessUnitsCompleted");
            field.setAccessible(true);
            return field.getBoolean(main);
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field stops the test with an unchecked error instead of an
            // endless wait.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main thread's work, its clock moving on (the screen posts delayed work), until the
     * condition holds; fails after a minute (a loaded machine answers slowly).
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The one-minute limit is measured in wall-clock time, not in looper time.
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        // The condition is checked before each step, so a condition that already holds costs only
        // the final idle.
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Moves the main looper's clock 100 ms and runs whatever falls due, including delayed
            // posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real sleep gives background threads, such as the backend's, time to answer.
            Thread.sleep(10);
        }
        // Runs the work that is ready now, such as what the last check's state change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HPDialog confirmation(MainActivity.MainPagerAdapter adapter) {
        // The first dialog fragment of that kind in the menu fragment's children that has a view;
        // null when there is none.
        for (Fragment fragment : adapter.getMenuFragment().getChildFragmentManager().getFragments()) {
            if (fragment instanceof HPDialog && fragment.getView() != null) {
                return (HPDialog) fragment;
            }
        }
        return null;
    }

    private static int positionOf(MainActivity.MainPagerAdapter adapter, MainActivity.MainPagerItemKey key) {
        // -1 when the adapter has no tab for the key.
        int index = indexOrMissing(adapter, key);
        // Fails with the key's name when its tab is missing.
        assertTrue(key + " tab", index >= 0);
        return index;
    }

    private static int indexOrMissing(MainActivity.MainPagerAdapter adapter, MainActivity.MainPagerItemKey key) {
        // Linear search over the adapter's positions, in order; the first match wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getTabItemKeyFor(i) == key) {
                return i;
            }
        }
        return -1;
    }

    /** Clicks the menu row that holds this text (the row, not the text, takes the click). */
    private static void clickRow(View view) {
        // Starts at the view itself, in case it holds the listener.
        View row = view;
        while (row != null && !row.hasOnClickListeners()) {
            // Walks up through parents that are views; at the root the parent isn't a view, so row
            // becomes null.
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        // Fails when no view from here to the root takes clicks.
        assertNotNull("a clickable row", row);
        row.performClick();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // Looks up a field declared on the class itself, not an inherited one.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A null target sets a static field.
        field.set(null, value);
    }
}
