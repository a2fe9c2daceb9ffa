/*
 * Runs the ranking leaderboard screens under Robolectric against a backend seeded with JSON files
 * keyed by name. Each test calls start to sign in and select the INDIGO_PRESS business unit, then
 * opens the leaderboard through the intent that RankingLeaderBoardActivity.startActivity builds.
 * Checks poll with waitUntil for text found in the window or in dialog fragments. The helpers tap,
 * dialogView and findInDialogs find views by their text and click the nearest clickable ancestor.
 * The backend field and the default EventBus's sticky events are shared state that tearDown clears
 * after each test.
 */
package com.hp.printosmobile.presentation.modules.ranking.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.StartTestSupport;
import com.hp.printosmobile.presentation.modules.jobs.JobsTestSupport;
import com.hp.printosmobile.presentation.modules.main.BusinessUnitEnum;
import com.hp.printosmobile.presentation.modules.menu.MenuTestSupport;
import com.hp.printosmobile.presentation.modules.ranking.leaderboard.events.AdminLeaderboardSwitchContextEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backendstandin.Backend;

/**
 * The ranking leaderboard as the app shows it: a site's user sees the week's ranks of the area,
 * likes another site and sees who liked it; an organization's admin sees the leaderboard of an
 * area picked from the ranked names, and a tapped site offers to switch to its organization.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingLeaderboardTest {

    /**
     * Gives each test its own data directory, from which start has the backend read its fixture
     * files.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set by start; it stays null if a test fails before sign-in finishes, which tearDown checks
     * for.
     */
    private Backend backend;

    @After
    public void tearDown() {
        // The admin test leaves a sticky AdminLeaderboardSwitchContextEvent on the default bus; if
        // it were not cleared, a later subscriber could still receive it when it registers.
        EventBus.getDefault().removeAllStickyEvents();
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Sign-in fixture with a single user whose context organization is org-1. Only the
     * organization type varies: the site test passes "PSP", and the admin test passes the type
     * that goes with BACKEND_MANAGEMENT.
     */
    private static String users(String organizationType) {
        return "[{\"userName\": \"dana@example.com\", \"password\": \"secret\","
                + " \"user\": {\"userId\": \"user-1\", \"firstName\": \"Dana\", \"lastName\": \"Demo\","
                + " \"displayName\": \"Dana Demo\", \"primaryEmail\": \"dana@example.com\", \"needToAcceptEula\": false},"
                + " \"context\": {\"id\": \"org-1\", \"name\": \"Demo Print Shop\", \"type\": \"" + organizationType + "\"}}]";
    }

    /**
     * Builds a JSON string array by joining the names with quote-comma-quote, so ("RETRIEVE",
     * "BACKEND_MANAGEMENT") becomes ["RETRIEVE", "BACKEND_MANAGEMENT"]. The leaderboard status is
     * always ENABLED.
     */
    private static String permissions(String... names) {
        return "[{\"userId\": \"user-1\", \"organizationId\": \"org-1\", \"userInOrg\": true,"
                + " \"rankingLeaderboardStatus\": \"ENABLED\", \"permissions\": [\"" + String.join("\", \"", names) + "\"]}]";
    }

    /**
     * One leaderboard row, always week 10 with offset 0. rankType and rankTypeValue pick the area
     * (WorldWide/WorldWide or Region/EU), and shown becomes leaderboardEnable, which the first
     * test sets to false for the site that keeps out.
     */
    private static String row(String rankType, String area, int position, String orgId, String orgName, String siteId,
                              String siteName, int score, boolean shown) {
        return "{\"year\": 2026, \"week\": 10, \"rankType\": \"" + rankType + "\", \"rankTypeValue\": \"" + area + "\","
                + " \"position\": " + position + ", \"orgId\": \"" + orgId + "\", \"orgName\": \"" + orgName + "\","
                + " \"siteId\": \"" + siteId + "\", \"siteName\": \"" + siteName + "\", \"score\": " + score + ","
                + " \"offset\": 0, \"leaderboardEnable\": " + shown + "}";
    }

    private void start(String organizationType, String permissions, Map<String, String> data) throws Exception {
        // Copies into a mutable map because callers pass Map.of. Users and permissions go in last,
        // so they replace any entry with the same name.
        Map<String, String> files = new HashMap<>(data);
        files.put("users", users(organizationType));
        files.put("permissions", permissions);
        backend = JobsTestSupport.signIn(dataDir.getRoot().toPath(), files);
        // The first test's version-check configuration enables ranking only for IndigoPress
        // equipment, so this unit and its single IndigoPress device are what make the feature
        // available.
        JobsTestSupport.selectBusinessUnit(BusinessUnitEnum.INDIGO_PRESS,
                "[" + JobsTestSupport.device("47000001", "Press 1", "IndigoPress") + "]");
    }

    /** The leaderboard as the home screen's ranking link opens it. */
    private static Activity openLeaderboard() {
        // A plain FragmentActivity acts as the launching screen. Robolectric records the started
        // intent instead of running it, so the intent is fetched and used to build the leaderboard
        // activity with the same extras.
        Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankingLeaderBoardActivity.startActivity(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(RankingLeaderBoardActivity.class, intent).setup().get();
    }

    private static TextView shown(View root, String text) {
        // Looks up a TextView by its text under root through MenuTestSupport; the tests treat a
        // null result as "not on screen".
        return MenuTestSupport.findText(MenuTestSupport.layout(root), text);
    }

    /** Taps the row (or button) that holds this text: the nearest view that takes clicks. */
    private static void tap(View view) {
        // Climbs parents from the given view until one has a click listener. At the top of the
        // hierarchy the parent is no longer a View, so the loop ends with null, which the
        // assertion reports.
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("something to tap around " + view, target);
        target.performClick();
    }

    private static View dialogView(Activity activity, String tag) {
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null while the fragment is absent, is not a DialogFragment, or has no dialog
        // yet, so callers can poll it inside waitUntil.
        if (!(fragment instanceof DialogFragment) || ((DialogFragment) fragment).getDialog() == null) {
            return null;
        }
        return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
    }

    @Test
    public void theWeeksRanksOfTheAreaThenLikeASiteAndSeeWhoLikedIt() throws Exception {
        // The site ranks 2 of 3 worldwide. The leaderboard holds three week-10 rows plus a fourth
        // that the replace turns into week 9, and there is one earlier like on the leader's site
        // from another user.
        start("PSP", permissions("RETRIEVE"), Map.of(
                "site_ranking", "[{\"siteId\": \"site-1\", \"bu\": \"IndigoPress\", \"week\": 10, \"year\": 2026, \"score\": 88,"
                        + " \"worldWide\": {\"position\": 2, \"total\": 3, \"rankType\": \"WorldWide\", \"offset\": 1,"
                        + " \"name\": \"World\", \"lowerTresholdValue\": 100},"
                        + " \"likesResult\": {\"likeIds\": [], \"likeType\": \"like\", \"likedByMe\": false, \"numberOfLikes\": 0}}]",
                "leaderboard", "[" + row("WorldWide", "WorldWide", 1, "org-2", "Bright Prints", "s-21", "Harbor", 95, true) + ","
                        + row("WorldWide", "WorldWide", 2, "org-1", "Demo Print Shop", "site-1", "Main site", 88, true) + ","
                        + row("WorldWide", "WorldWide", 3, "org-3", "Cobalt Press", "s-31", "Hill", 70, false) + ","
                        + row("WorldWide", "WorldWide", 1, "org-9", "Last Week Prints", "s-91", "Old", 99, true)
                        .replace("\"week\": 10", "\"week\": 9") + "]",
                "likes", "[{\"likeId\": 5, \"orgId\": \"org-2\", \"siteId\": \"s-21\", \"year\": 2026, \"week\": 10,"
                        + " \"likeType\": \"like\", \"userId\": \"user-7\", \"userFirstName\": \"Lee\", \"userLastName\": \"Lake\","
                        + " \"organizationName\": \"Lake Graphics\"}]",
                "rank_history", "[{\"siteId\": \"site-1\", \"type\": \"WorldWide\", \"name\": \"World\", \"historyList\": ["
                        + "{\"week\": 9, \"year\": 2026, \"position\": 3, \"offset\": 0, \"total\": 3},"
                        + " {\"week\": 10, \"year\": 2026, \"position\": 2, \"offset\": 1, \"total\": 3}]}]",
                "mobile_version", "[{\"configuration\": {\"weeklyPrintbeat\": {\"rankingFeature\":"
                        + " {\"enabled\": true, \"supportedEquipments\": [\"IndigoPress\"]}}}}]"));
        // The ranking feature is on for Indigo presses (the version check's configuration).
        StartTestSupport.runVersionCheck();

        Activity leaderboard = openLeaderboard();
        View root = leaderboard.getWindow().getDecorView();
        // The site's own row is labelled with the organization name, a dash, and the site name.
        JobsTestSupport.waitUntil(leaderboard, "the week's ranks", () -> shown(root, "Demo Print Shop - Main site") != null);
        // The site's own row charts its rank history.
        JobsTestSupport.waitUntil(leaderboard, "the site's rank history", () -> shown(root, "Rank history: World") != null);
        // A site that keeps out of the leaderboard is shown without its name; last week's ranks are not shown.
        // (It is the row after the site's own, whose rank chart can push it below the screen.)
        RecyclerView list = leaderboard.findViewById(R.id.leaderboard_recycler_view);
        // RecyclerView binds only rows near the viewport, so an off-screen row has no TextView to
        // find until the list is scrolled to it.
        list.scrollToPosition(2);
        JobsTestSupport.waitUntil(leaderboard, "the incognito site", () -> shown(root, "Incognito site") != null);
        // The hidden site's name must not appear, even though the data holds it.
        assertNull(shown(root, "Cobalt Press - Hill"));
        // The week-9 row has the same area and shape as the others, so its week alone is what
        // keeps it out.
        assertNull(shown(root, "Last Week Prints - Old"));
        // The list opens at the site's own rank; the leader is above it.
        list.scrollToPosition(0);
        // Scrolling back is needed because the list opens at the site's own rank, below the
        // leader.
        JobsTestSupport.waitUntil(leaderboard, "the leader", () -> shown(root, "Bright Prints - Harbor") != null);

        // Like the leading site: the like is kept, and its count is shown.
        View harbor = (View) shown(root, "Bright Prints - Harbor").getParent();
        // Climbs from the title until an ancestor contains a likes icon, which is that site's row;
        // searching from root instead could find another row's icon.
        while (harbor.findViewById(R.id.likes_icon) == null) {
            harbor = (View) harbor.getParent();
        }
        harbor.findViewById(R.id.likes_icon).performClick();
        // One like was seeded, so a count of 2 means the click stored exactly one more.
        JobsTestSupport.waitUntil(leaderboard, "the like", () -> backend.store().count("likes") == 2);
        // The seeded like has id 5, so the new one is looked up as id 6.
        JsonNode like = backend.store().find("likes", "likeId", "6");
        assertEquals("user-1", like.path("userId").asText());
        assertEquals("s-21", like.path("siteId").asText());
        // The row's count follows the stored likes, so it reaches 2 after the store update.
        JobsTestSupport.waitUntil(leaderboard, "the new count", () -> shown(root, "2 likes") != null);

        // Who liked it: the other user and the user themself.
        tap(shown(root, "2 likes"));
        // Both the dialog and its content are awaited because the dialog can exist before the
        // likes list is filled in.
        JobsTestSupport.waitUntil(leaderboard, "the likes list",
                () -> dialogView(leaderboard, LeaderboardListFragment.LIKES_POPUP_TAG) != null
                        && shown(dialogView(leaderboard, LeaderboardListFragment.LIKES_POPUP_TAG), "Lee Lake, Lake Graphics") != null);
        // Each liker is listed as name, comma, organization name, and the signed-in user appears
        // next to the seeded liker.
        assertNotNull(shown(dialogView(leaderboard, LeaderboardListFragment.LIKES_POPUP_TAG), "Dana Demo, Demo Print Shop"));
    }

    @Test
    public void theAdminPicksAnAreaFromTheRankedNamesAndMaySwitchToASitesOrganization() throws Exception {
        // Admin setup with BACKEND_MANAGEMENT. The leaderboard holds two worldwide rows and one
        // row each for EU and NA, and ranked_names maps those region keys to display names.
        start("HP", permissions("RETRIEVE", "BACKEND_MANAGEMENT"), Map.of(
                "leaderboard", "[" + row("WorldWide", "WorldWide", 1, "org-2", "Bright Prints", "s-21", "Harbor", 95, true) + ","
                        + row("WorldWide", "WorldWide", 2, "org-5", "Maple Media", "s-51", "Lake", 90, true) + ","
                        + row("Region", "EU", 1, "org-2", "Bright Prints", "s-21", "Harbor", 95, true) + ","
                        + row("Region", "NA", 1, "org-5", "Maple Media", "s-51", "Lake", 90, true) + "]",
                "ranked_names", "[{\"regionNames\": [{\"key\": \"EU\", \"name\": \"Europe\"}, {\"key\": \"NA\", \"name\": \"North America\"}],"
                        + " \"subRegionNames\": [], \"countryNames\": []}]"));

        Activity leaderboard = openLeaderboard();
        View root = leaderboard.getWindow().getDecorView();
        // The admin's leaderboard starts worldwide.
        JobsTestSupport.waitUntil(leaderboard, "the worldwide ranks", () -> shown(root, "Maple Media - Lake") != null);
        assertNotNull(shown(root, "Bright Prints - Harbor"));
        // The filter label starts at worldwide before any area is picked.
        assertNotNull(shown(root, "Showing: Worldwide"));

        // The filter bar lists the ranked names; North America is picked and applied.
        leaderboard.findViewById(R.id.filter_layout).performClick();
        JobsTestSupport.waitUntil(leaderboard, "the ranked names", () -> dialogView(leaderboard, "RankedNamesDialog") != null
                && shown(dialogView(leaderboard, "RankedNamesDialog"), "North America") != null);
        View names = dialogView(leaderboard, "RankedNamesDialog");
        assertNotNull(shown(names, "Europe"));
        // Picking only selects a name; the leaderboard does not change until apply is pressed.
        tap(shown(names, "North America"));
        // Called between the pick and the apply click, so the selection is handled before apply
        // runs.
        JobsTestSupport.settle();
        names.findViewById(R.id.filters_apply_button).performClick();

        // Waits for both the new label and the EU-only site to disappear, since the label can
        // change before the list reloads.
        JobsTestSupport.waitUntil(leaderboard, "North America's ranks", () -> shown(root, "Showing: North America") != null
                && shown(root, "Bright Prints - Harbor") == null);
        JobsTestSupport.waitUntil(leaderboard, "North America's site", () -> shown(root, "Maple Media - Lake") != null);

        // Tapping a site offers its organization; agreeing switches to it and closes the leaderboard.
        tap(shown(root, "Maple Media - Lake"));
        // The offer may appear in the window or inside a dialog fragment, so both places are
        // checked.
        JobsTestSupport.waitUntil(leaderboard, "the offer", () -> shown(root, "Switch to the organization Maple Media?") != null
                || findInDialogs(leaderboard, "Switch to the organization Maple Media?") != null);
        // The Switch button is searched for only inside dialog fragments.
        tap(findInDialogs(leaderboard, "Switch"));
        // Agreeing finishes the leaderboard activity, so the wait ends once it is finishing.
        JobsTestSupport.waitUntil(leaderboard, "the switch", leaderboard::isFinishing);
        // The switch is announced as a sticky event, which outlives the finished activity;
        // tearDown clears it.
        AdminLeaderboardSwitchContextEvent event = EventBus.getDefault().getStickyEvent(AdminLeaderboardSwitchContextEvent.class);
        assertNotNull(event);
        // The event's text doubles as the failure message, showing which organization was sent
        // instead.
        assertTrue(event.toString(), "org-5".equals(event.getOrganizationViewModel().getOrganizationId()));
    }

    /** The view showing this text in any dialog of the screen or its fragments. */
    private static View findInDialogs(Activity activity, String text) {
        // Walks only the activity's top-level fragments; nested fragments are reached through the
        // recursive overload.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            View found = findInDialogs(fragment, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findInDialogs(Fragment fragment, String text) {
        // A dialog's views live in the dialog's own window, outside the activity's decor view, so
        // they are searched there.
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
            TextView found = shown(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        // Child fragments are read only from added fragments, because getChildFragmentManager
        // throws for a fragment that is not attached to a host.
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                View found = findInDialogs(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
