/*
 * Signs a user in through the sign-in dialog against a backend seeded with JSON documents. It then
 * starts the main screen from the intent the sign-in screen fired, switches the tab pager to the
 * fun tab, and checks what the tab's panels show and which screen a click opens. Both tests go
 * through signInToMain, which clears static state left by earlier tests before it starts the
 * backend. They also use waitUntil, which advances the main looper until a condition holds. The
 * backend field is set by signInToMain and is stopped after each test.
 */
package com.hp.printosmobile.presentation.modules.fun_tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hp.printosmobile.PrintOSApplication;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.BusinessUnitManager;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.insights.kz.SearchActivity;
import com.hp.printosmobile.presentation.modules.login.LoginActivity;
import com.hp.printosmobile.presentation.modules.main.MainActivity;
import com.hp.printosmobile.presentation.modules.ranking.RankingPanel;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.RankingLeaderBoardActivity;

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
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backendstandin.Backend;

/**
 * The fun tab as the main screen shows it after sign-in: the site's ranking, the rewards and the
 * knowledge-zone search, which opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FunFragmentTest {

    /**
     * The account the backend serves and the sign-in form types in. Its user id and organization
     * id are the ones the permission entry below carries, and the organization id is also the one
     * on the device.
     */
    private static final String USER = "{\"userName\": \"pat@example.com\", \"password\": \"pat-secret\","
            + " \"user\": {\"userId\": \"u7\", \"firstName\": \"Pat\", \"email\": \"pat@example.com\","
            + " \"primaryEmail\": \"pat@example.com\"}, \"context\": {\"id\": \"org-9\", \"name\": \"Pat's Prints\", \"type\": \"PSP\"}}";
    /**
     * A single permission entry for that user and organization. Its business unit list names the
     * same business unit as the device below.
     */
    private static final String PERMISSIONS = "[{\"userId\": \"u7\", \"organizationId\": \"org-9\", \"beatCoinEnabled\": true,"
            + " \"knowledgeZoneBusinessUnits\": [\"IndigoPress\"], \"applications\": [{\"name\": \"PRINTBEAT\", \"canRun\": true}]}]";
    /**
     * One device, on site-1, which is the site the ranking entry below is for.
     */
    private static final String DEVICES = "[{\"deviceId\": \"d-1\", \"serialNumber\": \"SN-1\", \"deviceName\": \"Press One\","
            + " \"businessUnit\": \"IndigoPress\", \"organizationId\": \"org-9\", \"rtSupported\": true,"
            + " \"site\": {\"siteId\": \"site-1\", \"siteName\": \"Main site\"}}]";
    /**
     * The site's ranking for week 10. The position 2 and total 3 become the "2/3" the second test
     * reads in the ranking row, and the week 10 is what the first test reads back from the panel's
     * view model.
     */
    private static final String RANKING = "[{\"siteId\": \"site-1\", \"bu\": \"IndigoPress\", \"week\": 10, \"year\": 2026, \"score\": 88,"
            + " \"worldWide\": {\"position\": 2, \"total\": 3, \"rankType\": \"WorldWide\", \"offset\": 1,"
            + " \"name\": \"World\", \"lowerTresholdValue\": 100},"
            + " \"likesResult\": {\"likeIds\": [], \"likeType\": \"like\", \"likedByMe\": false, \"numberOfLikes\": 0}}]";

    /**
     * A fresh directory for each test, whose root is handed to the backend as its data directory.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /**
     * Runs after each test so that no backend outlives its test.
     */
    @After
    public void stopBackend() {
        // The null check covers a test that failed before signInToMain assigned the backend.
        if (backend != null) {
            backend.stop();
        }
    }

    @Test
    public void theFunTabShowsTheSitesRankingAndTheRewardsAndTheSearchOpensTheKnowledgeZone() throws Exception {
        // The mobile_version document turns the ranking feature on for the business unit that the
        // seeded device belongs to.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES, "site_ranking", RANKING,
                "mobile_version", "[{\"configuration\": {\"weeklyPrintbeat\": {\"rankingFeature\":"
                        + " {\"enabled\": true, \"supportedEquipments\": [\"IndigoPress\"]}}}}]"));

        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        // Keeps the last pager position whose key is FUN. It stays -1 when no page has that key.
        int fun = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            fun = adapter.getTabItemKeyFor(i) == MainActivity.MainPagerItemKey.FUN ? i : fun;
        }
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(fun).select();
        // The lambda below needs an effectively final copy of the index.
        int funTab = fun;
        // Selecting the tab only starts the page change. The wait lasts until the pager is on that
        // page and the fragment has a view, because requireView below throws while the view is
        // null.
        waitUntil(() -> pager.getCurrentItem() == funTab && adapter.getFunFragment() != null
                && adapter.getFunFragment().getView() != null);
        View tab = adapter.getFunFragment().requireView();
        RankingPanel ranking = tab.findViewById(R.id.panel_ranking);
        // The ranking panel's view model is null until its data has been bound, so the assertions
        // below wait for it.
        waitUntil(() -> ranking.getViewModel() != null);

        // The 10 is the week of the seeded ranking entry.
        assertEquals(Integer.valueOf(10), ranking.getViewModel().getWeek());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.panel_rewards_and_coins).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.search_card_view).getVisibility());

        // The click may start the search screen only from posted work, so the test waits until an
        // intent is queued.
        tab.findViewById(R.id.search_card_view).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Unlike the peek used in the wait, getNextStartedActivity removes the intent from the
        // queue.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void theRankingPanelShowsTheSitesRankAndItsRowOpensTheLeaderboard() throws Exception {
        // Unlike the first test, this mobile_version document also carries a versions block that
        // lists 1.0 as valid, and it sets rankingLeaderboardFeatureFlag to ON.
        MainActivity main = signInToMain(Map.of("users", "[" + USER + "]", "permissions", PERMISSIONS,
                "devices", DEVICES, "site_ranking", RANKING, "mobile_version", "[{\"versions\": {\"printbeat\": {\"android\":"
                        + " {\"update\": [], \"warning\": [], \"valid\": [\"1.0\"]}}}, \"configuration\":"
                        + " {\"rankingLeaderboardFeatureFlag\": \"ON\", \"weeklyPrintbeat\": {\"rankingFeature\":"
                        + " {\"enabled\": true, \"supportedEquipments\": [\"IndigoPress\"]}}}}]"));
        // The fun tab is opened only after the versions data has been stored in preferences.
        waitUntil(() -> PrintOSPreferences.getInstance(main).getVersionsData() != null);

        ViewPager2 pager = main.findViewById(R.id.viewpager);
        MainActivity.MainPagerAdapter adapter = (MainActivity.MainPagerAdapter) pager.getAdapter();
        int fun = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            fun = adapter.getTabItemKeyFor(i) == MainActivity.MainPagerItemKey.FUN ? i : fun;
        }
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(fun).select();
        int funTab = fun;
        waitUntil(() -> pager.getCurrentItem() == funTab && adapter.getFunFragment() != null
                && adapter.getFunFragment().getView() != null);
        RankingPanel ranking = adapter.getFunFragment().requireView().findViewById(R.id.panel_ranking);
        ViewGroup rows = ranking.findViewById(R.id.rank_area_layout);
        // Rank rows are added once the ranking arrives, so the test waits for at least one child.
        waitUntil(() -> rows.getChildCount() > 0);

        // The world-wide rank is shown as "position/total".
        assertEquals(View.VISIBLE, ranking.getVisibility());
        // The first row shows the seeded worldWide entry: position 2 over total 3.
        assertEquals("2/3", ((TextView) rows.getChildAt(0).findViewById(R.id.weekly_printbeat_rank_text_view)).getText().toString());

        // Clicking a rank row is expected to open the leaderboard screen.
        rows.getChildAt(0).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(RankingLeaderBoardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in through the sign-in screen and starts the screen it opens, as the system would. */
    private MainActivity signInToMain(Map<String, String> data) throws Exception {
        // Nulls EventBus's cached default instance. The next getDefault() then builds a new bus,
        // and no subscriber registered in an earlier test receives this test's events.
        setStatic(EventBus.class, "defaultInstance", null);
        // A Butter Knife debouncing listener turns this static flag off after a click and back on
        // in a posted task. Forcing it on means the sign-in click is not ignored because of a
        // click from an earlier test.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Clears the business units that these singletons may still hold from an earlier test, so
        // the check before returning shows that this sign-in loaded them.
        BusinessUnitManager.getInstance().clearBusinessUnit();
        PrintOSApplication.setBusinessUnits(null);
        // Starts the backend on the temp folder with the given documents. This has to happen
        // before the sign-in screen is built, so that its requests find the backend running.
        backend = StartTestSupport.startBackend(dataDir.getRoot().toPath(), data);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in button opens a dialog form, which is picked up as the latest dialog shown.
        login.findViewById(R.id.btn_sign_in).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.sign_in_user_name)).setText("pat@example.com");
        ((EditText) form.findViewById(R.id.sign_in_password)).setText("pat-secret");
        // The positive button submits the form.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sign-in screen finishes itself once sign-in succeeds, so waiting for isFinishing
        // marks the end of sign-in.
        StartTestSupport.waitFor(login::isFinishing);
        // Robolectric records the intent but does not launch it, so the test builds MainActivity
        // from that intent itself.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen counts as ready once its pager has pages and a business unit has been
        // selected.
        waitUntil(() -> {
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            return pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0
                    && BusinessUnitManager.getInstance().getBusinessUnitViewModel() != null;
        });
        // Each call pops one queued intent. Draining the queue means later checks see only screens
        // that the test's own clicks open.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the screen opened on its own at start is not looked at
        }
        assertTrue(PrintOSApplication.getBusinessUnits() != null);
        return main;
    }

    /** Runs the main thread's work, its clock moving on, until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 60 seconds of wall-clock time, not looper time.
        long end = System.nanoTime() + Duration.ofSeconds(60).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Each turn moves the main looper's clock on by 100 ms so that delayed posts run. It
            // then sleeps 10 ms of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Once the condition holds, this runs whatever is already due, so follow-up UI work has
        // finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        // The field is static, so it is set with a null target. setAccessible allows private
        // fields.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
