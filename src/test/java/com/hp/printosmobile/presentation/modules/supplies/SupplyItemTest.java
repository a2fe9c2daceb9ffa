/*
 * Drives one supply item through its details screen and its edit dialogs, checking what the
 * backend stores and what the app shows. Each test opens the inventory of the selected site,
 * seeded with two counted items. The first test checks the chart HTML and the share intent. The
 * second test sets the safety stock and then a cycle count from the details. The third test saves
 * a safety stock from the list, removes the item from the backend, and checks that the refused
 * second edit leaves the list's loading indicator hidden. The helpers find a row's edit button by
 * its text and read request results from the Robolectric log.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.SITE_1;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.clickInDialog;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.item;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails.SupplyItemDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backendstandin.Backend;

/**
 * One supply item: its details with the chart and sharing them, its safety stock and its count.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyItemTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Both items are already counted, so the inventory list shows at once without a full cycle
        // count in front of it.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_items", "[" + item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K") + ","
                        + item(SITE_1, "BLANKET", "Blanket", 30, 10, "Indigo 12K") + "]"));
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theDetailsOfAnItemShowItsStockAndChartAndCanBeShared() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        SuppliesTestSupport.clickText(supplies, "INK-MID - Magenta ink");
        SupplyItemDetailsActivity details = SuppliesTestSupport.openNext(supplies, SupplyItemDetailsActivity.class);

        waitFor(details, () -> texts(details).contains("Magenta ink"));
        WebView chart = details.findViewById(R.id.supply_item_web_view);
        // The chart loads its HTML asynchronously through loadDataWithBaseURL, so the test waits
        // until some data has been loaded.
        waitFor(() -> shadowOf(chart).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(chart).getLastLoadDataWithBaseURL().data;
        // The chart HTML must contain the 15 given to item() for INK-MID; the html is the
        // assertion message so a failure shows it.
        assertTrue(html, html.contains("15"));

        SuppliesTestSupport.click(details.findViewById(R.id.share_button));
        waitFor(details, () -> shadowOf(details).peekNextStartedActivity() != null);
        // The share button starts a chooser that wraps an ACTION_SEND intent carrying a stream
        // extra, and both layers are checked.
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theSafetyStockIsEditedAndTheItemIsCounted() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        SuppliesTestSupport.clickText(supplies, "INK-MID - Magenta ink");
        SupplyItemDetailsActivity details = SuppliesTestSupport.openNext(supplies, SupplyItemDetailsActivity.class);
        waitFor(details, () -> texts(details).contains("Magenta ink"));

        // Safety stock: 2 boxes of 4 and 1 unit.
        SuppliesTestSupport.click(details.findViewById(R.id.edit_icon));
        clickInDialog(R.id.edit_safety_stock_level_button);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        // Two boxes of four plus one unit make the safety stock 2 × 4 + 1 = 9.
        SuppliesTestSupport.setBoxesAndUnits(details, 2, 1, 4);
        clickInDialog(R.id.ok_button);
        waitFor(details, () -> heldItem(backend, SITE_1, "INK-MID").path("safetyStockLevel").asInt() == 9);

        // The count: 6 boxes and 2 units are there now.
        SuppliesTestSupport.click(details.findViewById(R.id.edit_icon));
        clickInDialog(R.id.cycle_count_button);
        SupplyCycleCountActivity count = SuppliesTestSupport.openNext(details, SupplyCycleCountActivity.class);
        waitFor(count, () -> texts(count).contains("Magenta ink"));
        // Six boxes of four plus two units make the count 6 × 4 + 2 = 26.
        SuppliesTestSupport.setBoxesAndUnits(count, 6, 2, 4);
        SuppliesTestSupport.click(count.findViewById(R.id.save_finish_button));
        waitFor(count, count::isFinishing);
        assertEquals(26, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
        assertEquals(java.time.LocalDate.now().toString(), heldItem(backend, SITE_1, "INK-MID").path("lastCycleCountDate").asText());
    }

    @Test
    public void aFailedSafetyStockEditAfterASavedOneLeavesNothingLoadingOnTheInventory() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        // The first edit sets the safety stock to 2 × 4 + 1 = 9 from the list's own edit button.
        editSafetyStockFromTheList(supplies, 2, 1);
        waitFor(supplies, () -> heldItem(backend, SITE_1, "INK-MID").path("safetyStockLevel").asInt() == 9);
        // The inventory reloads after the change.
        long reloaded = System.nanoTime() + 2_000_000_000L;
        // A fixed two-second wall-clock wait lets the reload after the first change finish, so the
        // second edit starts from a settled list.
        waitFor(() -> System.nanoTime() > reloaded);

        // The next change is refused: the item has gone from the site meanwhile.
        backend.store().remove("sim_items", "itemNumber", "INK-MID");
        // With the item removed from the backend, this edit asking for 3 × 4 + 0 = 12 is answered
        // with 400.
        editSafetyStockFromTheList(supplies, 3, 0);
        // The refusal is seen only through the request log, because no stored value changes.
        waitFor(supplies, () -> answered("updateSafetyStock", " 400 "));
        long refused = System.nanoTime() + 1_000_000_000L;
        waitFor(() -> System.nanoTime() > refused);
        // One more second passes before the loading indicator must be GONE, so a late update of
        // the list is also covered.
        assertEquals(View.GONE, supplies.findViewById(R.id.loading_indicator).getVisibility());
    }

    /** Whether the app has had an answer with this status (" 400 ") to a request to this path. */
    private static boolean answered(String path, String status) {
        // Each Robolectric log line is scanned; a match needs an "end request" line naming both
        // the path and the status.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            String msg = String.valueOf(item.msg);
            // The spaces around the status keep "400" from matching digits inside some other
            // number in the line.
            if (msg.startsWith("end request") && msg.contains(path) && msg.contains(status)) {
                return true;
            }
        }
        return false;
    }

    /** Sets the safety stock of the magenta ink as the inventory list's edit button offers it. */
    private static void editSafetyStockFromTheList(SuppliesActivity supplies, int boxes, int units) throws Exception {
        // The edit button is found from the row's text because the list holds an edit button per
        // row.
        SuppliesTestSupport.click(inRowOf(supplies.getWindow().getDecorView(), "INK-MID - Magenta ink", R.id.item_edit_button));
        clickInDialog(R.id.edit_safety_stock_level_button);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        SuppliesTestSupport.setBoxesAndUnits(supplies, boxes, units, 4);
        clickInDialog(R.id.ok_button);
    }

    /** The view with this id in the row that shows the text. */
    private static View inRowOf(View root, String text, int id) {
        // Walks up from the view that shows the text, and the first ancestor holding the id
        // supplies the view; the walk stops at the root, whose parent is not a View.
        for (View v = find(root, text); v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            View found = v.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Reaching the root without a match fails the test with the id and the text.
        throw new AssertionError("no view " + id + " in the row of " + text);
    }

    private static View find(View view, String text) {
        // Views that are invisible or gone are skipped together with their children, so only text
        // on screen can match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of any CharSequence, so styled text matches too;
        // the first match in child order is returned.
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
}
