/*
 * Drives the Scitex supply screens under Robolectric against an in-process backend and checks the
 * results both on screen and in the backend's store. Each test signs in afresh with Rome selected,
 * then goes dashboard → ink category → cyan ink part through shared helpers that click and wait.
 * The store is read, and sometimes edited, under its own lock, because the backend answers
 * requests from another thread. Part screens that must be recreated, paused or resumed are built
 * through an ActivityController instead of being opened from the launched intent.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.line_chart.LineChartDataSource;
import com.hp.printosmobile.presentation.modules.supplies.line_chart.LineChartPanelView;
import com.hp.printosmobile.presentation.modules.supplies.scitex.categorydetails.ScitexCategoryDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.partdetails.ScitexPartDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import backendstandin.Backend;

/**
 * A Scitex category with its parts, hiding and unhiding a part, and a part's details: its serials
 * with their expiry, its consumption chart and its boxes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexCategoryAndPartTest {

    /**
     * A new folder for each test, whose root becomes the signed-in backend's data directory, so no
     * stored state carries from one test to the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Every test and helper below uses this backend's store through the field.
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath());
        // Set before any screen opens, so the dashboard loads Rome's data from its first request.
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
    }

    @After
    public void stop() throws Exception {
        ScitexTestSupport.stop(backend);
    }

    /**
     * Opens the ink category from a fresh dashboard and returns it once its list has loaded; later
     * calls open a new category screen rather than reusing the earlier one.
     */
    private ScitexCategoryDetailsActivity inkCategory() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        ScitexSuppliesCategoriesSummaryActivity dashboard = SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);
        waitFor(dashboard, () -> texts(dashboard).contains("Rome") && dashboard.findViewById(R.id.inks_category_panel).isShown());
        SuppliesTestSupport.click(dashboard.findViewById(R.id.inks_category_panel));
        ScitexCategoryDetailsActivity category = SuppliesTestSupport.openNext(dashboard, ScitexCategoryDetailsActivity.class);
        // The wait also ends when INK-C is hidden in the store, because a hidden part has no row
        // in the category (see the hide test), and the hide test calls this helper a second time.
        waitFor(category, () -> texts(category).contains("INK-C - Cyan ink 5L") || hidden("INK-C"));
        return category;
    }

    private boolean hidden(String partCode) {
        // Holding the store's lock keeps the backend thread from changing the list while it is
        // read.
        synchronized (backend.store()) {
            for (JsonNode held : backend.store().list("scitex_inventory")) {
                if (held.path("partCode").asText().equals(partCode)) {
                    return held.path("hide").asBoolean();
                }
            }
        }
        // False also when no inventory entry has the code, for example after the entry was
        // removed.
        return false;
    }

    @Test
    public void aPartShowsItsSerialsWithTheirExpiryAndItsBoxes() throws Exception {
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        // Expiry line for box B-1 with the date five days ahead; it appears only once the serials
        // have loaded, so it is the wait condition.
        String soonBox = part.getString(R.string.scitex_part_details_expiration_date, "B-1", ScitexTestSupport.shownDate(5));
        waitFor(part, () -> texts(part).contains(soonBox));
        List<String> shown = texts(part);
        // A box expires within days: the part says so; the other box is fine.
        assertTrue(shown.toString(), shown.contains(part.getString(R.string.scitex_product_expired_or_about_to_expire)));
        assertTrue(shown.toString(), shown.contains(part.getString(R.string.scitex_part_details_expiration_date, "B-2", ScitexTestSupport.shownDate(300))));
        assertTrue(part.findViewById(R.id.line_chart_view).isShown());

        // A box opens with its units.
        SuppliesTestSupport.clickText(part, soonBox);
        // Clicking the box opens a dialog, which is the latest one Robolectric has recorded.
        Dialog breakdown = ShadowDialog.getLatestDialog();
        List<String> units = SuppliesTestSupport.texts(breakdown);
        assertTrue(units.toString(), units.stream().anyMatch(t -> t.contains("U-1")) && units.stream().anyMatch(t -> t.contains("U-2")));
    }

    @Test
    public void aBoxWhoseUnitsExpireOnDifferentDaysShowsTheEarliestExpiry() throws Exception {
        // One of the two units of box B-1 expires much later than the other.
        synchronized (backend.store()) {
            // Edited before any screen opens, so the part's first load already carries U-2's date
            // 300 days ahead while U-1 keeps the earlier date.
            backend.store().find("scitex_serials", "unitSerial", "U-2").put("expirationDate", ScitexTestSupport.inDays(300));
        }
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        // Waits for B-1's row whatever date it shows, so the assertion below checks which of its
        // units' dates is displayed.
        waitFor(part, () -> texts(part).stream().anyMatch(t -> t.startsWith("B-1,")));
        List<String> shown = texts(part);
        assertTrue(shown.toString(), shown.contains(part.getString(R.string.scitex_part_details_expiration_date, "B-1", ScitexTestSupport.shownDate(5))));
    }

    @Test
    public void theChartPlacesThePartsStockAmongItsLevelsAndItsConsumptionGivesItsDaysLeft() throws Exception {
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        // The legend labels are expected with each space turned into a line break, so the resource
        // text is changed the same way before comparing.
        String runningLow = part.getString(R.string.fragment_supplies_running_low_category).replace(" ", "\n");
        waitFor(part, () -> texts(part).contains(runningLow));
        List<String> shown = texts(part);
        assertTrue(shown.toString(), shown.contains(part.getString(R.string.fragment_supplies_order_point_category).replace(" ", "\n"))
                && shown.contains(part.getString(R.string.fragment_supplies_good_category).replace(" ", "\n")));
        // 4 units held on a scale whose good level (8) stands at nine tenths: 4 of 9.
        android.widget.ProgressBar bar = part.findViewById(R.id.line_chart_view).findViewById(R.id.progressBar);
        // 4 of 9 is 44.4 per cent, which the bar shows as 44.
        assertEquals(44, bar.getProgress());
        // Half a unit used a day: the 4 units last 8 days.
        assertEquals("8", ((android.widget.TextView) part.findViewById(R.id.days_left)).getText().toString());
    }

    @Test
    public void theChartGivenNoLevelsShowsTheStockWithoutLegends() throws Exception {
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        String runningLow = part.getString(R.string.fragment_supplies_running_low_category).replace(" ", "\n");
        waitFor(part, () -> texts(part).contains(runningLow));

        LineChartPanelView chart = part.findViewById(R.id.line_chart_view);
        // An empty list gives the chart no levels to draw; the stock value passed is 4.
        chart.updateViewModel(LineChartDataSource.Companion.from(new ArrayList<>()), 4);
        // Runs the work the update posted to the main thread before the legends are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, chart.getBinding().legendsContainer.getChildCount());
    }

    @Test
    public void aPartIsHiddenFromItsCategoryAndUnhiddenAgain() throws Exception {
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        waitFor(part, () -> texts(part).contains("Cyan ink 5L"));

        // The hide action lives in the more-options menu, which must be opened before its item can
        // be clicked.
        shadowOf(part).clickMenuItem(R.id.menu_item_more_options);
        SuppliesTestSupport.clickText(part, part.getString(R.string.scitex_supplies_hide_item_action));
        waitFor(part, () -> hidden("INK-C"));

        // A new category screen, so its list reflects the hidden state now stored.
        ScitexCategoryDetailsActivity again = inkCategory();
        waitFor(again, () -> again.findViewById(R.id.menu_unhide).isShown());
        assertFalse(texts(again).contains("INK-C - Cyan ink 5L"));
        SuppliesTestSupport.click(again.findViewById(R.id.menu_unhide));
        // Confirms the unhide in the dialog through its button with the hide_button id.
        SuppliesTestSupport.clickInDialog(R.id.hide_button);
        // The store flag must clear first; the row then returns once the category reloads.
        waitFor(again, () -> !hidden("INK-C"));
        waitFor(again, () -> texts(again).contains("INK-C - Cyan ink 5L"));
    }

    /**
     * Builds the part screen from the intent the category started and returns its controller, so
     * tests can recreate it or take it through its lifecycle.
     */
    private ActivityController<ScitexPartDetailsActivity> inkPart() throws Exception {
        ScitexCategoryDetailsActivity category = inkCategory();
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ActivityController<ScitexPartDetailsActivity> part = Robolectric.buildActivity(ScitexPartDetailsActivity.class,
                SuppliesTestSupport.started(category, ScitexPartDetailsActivity.class)).setup();
        waitFor(part.get(), () -> texts(part.get()).contains("Cyan ink 5L"));
        return part;
    }

    private static void hideFromItsMenu(ScitexPartDetailsActivity part) {
        shadowOf(part).clickMenuItem(R.id.menu_item_more_options);
        SuppliesTestSupport.clickText(part, part.getString(R.string.scitex_supplies_hide_item_action));
    }

    /** The threads of the app's own scheduled executors that wait for work. */
    private static Set<Thread> waitingScheduledThreads() {
        // A thread counts when it is alive, its name starts with "pool-", and a frame of its stack
        // is in the delayed work queue of a ScheduledThreadPoolExecutor, where an idle worker of
        // that executor waits.
        return Thread.getAllStackTraces().entrySet().stream()
                .filter(e -> e.getKey().isAlive() && e.getKey().getName().startsWith("pool-")
                        && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().endsWith("ScheduledThreadPoolExecutor$DelayedWorkQueue")))
                .map(Map.Entry::getKey)
                .collect(Collectors.toSet());
    }

    @Test
    public void theActionsMenuStillHidesThePartAfterTheScreenIsRecreated() throws Exception {
        ActivityController<ScitexPartDetailsActivity> controller = inkPart();
        shadowOf(controller.get()).clickMenuItem(R.id.menu_item_more_options);
        // Lets the menu's fragment be added before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // The screen rotates while the actions menu is open.
        controller.recreate();
        ScitexPartDetailsActivity part = controller.get();
        waitFor(part, () -> texts(part).contains("Cyan ink 5L"));
        // The popup is brought back by the fragment manager under this tag, and its hide item must
        // still work.
        assertNotNull(part.getSupportFragmentManager().findFragmentByTag("ScitexPartActionsPopup"));
        SuppliesTestSupport.clickText(part, part.getString(R.string.scitex_supplies_hide_item_action));
        waitFor(part, () -> hidden("INK-C"));
    }

    @Test
    public void aFailedHideIsToldOnceAfterTheUserCameBackToThePart() throws Exception {
        ActivityController<ScitexPartDetailsActivity> controller = inkPart();
        ScitexPartDetailsActivity part = controller.get();
        // The user leaves the part for a while and comes back to it.
        controller.pause().stop().restart().resume();
        waitFor(part, () -> texts(part).contains("Cyan ink 5L"));
        // Meanwhile the part left the site's inventory, so hiding it fails.
        backend.store().remove("scitex_inventory", "partCode", "INK-C");

        // Only toasts shown after this count are considered.
        int toastsBefore = ShadowToast.shownToastCount();
        hideFromItsMenu(part);
        waitFor(part, () -> ShadowToast.shownToastCount() > toastsBefore);
        assertEquals(part.getString(R.string.scitex_sim_failed_to_hide_part, "INK-C"),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text_view)).getText().toString());
        // Exactly one new toast: the failure is told once, not once for each time the screen was
        // resumed.
        assertEquals(1, ShadowToast.shownToastCount() - toastsBefore);
    }

    @Test
    public void aHiddenPartsScreenClosesOnlyOnceTheInventoryIsReloaded() throws Exception {
        ScitexPartDetailsActivity part = inkPart().get();
        hideFromItsMenu(part);
        waitFor(part, () -> hidden("INK-C"));

        // The reload of the inventory takes a while: the backend answers nothing while its store is held.
        synchronized (backend.store()) {
            // For four seconds the main looper is advanced in 100 ms steps and the test sleeps
            // briefly, so background work can run while the reload stays blocked by the held lock.
            long end = System.nanoTime() + Duration.ofSeconds(4).toNanos();
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                assertFalse("the part's screen closed before the inventory was reloaded", part.isFinishing());
            }
        }
        // Once the lock is released the reload can finish, and only then may the screen close.
        waitFor(part, part::isFinishing);
    }

    @Test
    public void hidingAPartLeavesNoWaitingThreadBehind() throws Exception {
        ScitexPartDetailsActivity part = inkPart().get();
        // Threads that were already waiting are set aside, so only those left behind by the hide
        // are counted.
        Set<Thread> before = waitingScheduledThreads();
        hideFromItsMenu(part);
        waitFor(part, part::isFinishing);

        Set<Thread> left;
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        // Polls every 50 ms for up to five seconds, since threads may still be ending just after
        // the screen finishes.
        do {
            Thread.sleep(50);
            left = waitingScheduledThreads();
            left.removeAll(before);
        } while (!left.isEmpty() && System.nanoTime() < end);
        assertTrue(left.toString(), left.isEmpty());
    }
}
