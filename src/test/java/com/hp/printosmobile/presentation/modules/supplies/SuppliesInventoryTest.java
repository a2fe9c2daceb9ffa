/*
 * Opens the inventory for North plant and checks the status tabs' counts and items. It then
 * changes one item's stock in the Backend, refreshes, and checks that the counts move. Finally it
 * picks South plant through the filter screen. Robolectric builds each activity from the intent
 * the previous one started. The filter's result is handed back to the supplies screen by hand
 * before the new site's items are checked.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.SITE_1;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.item;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hp.printosmobile.R;

import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.filter.SuppliesFilterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backendstandin.Backend;

@RunWith(RobolectricTestRunner.class)
public class SuppliesInventoryTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // SITE_2 has one item at 50 units, so after filtering to South plant it is the only item
        // shown.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_items", "[" + item(SITE_1, "INK-LOW", "Cyan ink", 4, 4, "Indigo 7K") + ","
                        + item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K") + ","
                        + item(SITE_1, "BLANKET", "Blanket", 30, 10, "Indigo 12K") + ","
                        + item(SuppliesTestSupport.SITE_2, "SOUTH-INK", "Yellow ink", 50, 4, "Indigo 7K") + "]"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theInventoryOfTheSiteIsShownByStatusRefreshedAndFilteredBySite() throws Exception {
        // The selected site is stored before the screen opens, so the screen starts on North
        // plant.
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
        SuppliesActivity supplies = openInventory();

        waitFor(supplies, () -> texts(supplies).contains("INK-LOW - Cyan ink"));
        List<String> shown = texts(supplies);
        assertEquals("North plant", ((TextView) supplies.findViewById(R.id.toolbar_subtitle)).getText().toString());
        // Tab labels and counts appear in order in the texts, so eight entries from "Running low"
        // cover four tabs. Stocks of 4, 15 and 30 give one item each under the 10/20/40
        // thresholds, and none is above 40.
        assertEquals(List.of("Running low", "1", "Order point", "1", "Good", "1", "Overstock", "0"),
                shown.subList(shown.indexOf("Running low"), shown.indexOf("Running low") + 8));
        // Magenta ink has 15 units and an MPS of 4, so 15 = 3 boxes of 4 + 3 units.
        assertTrue(shown.containsAll(List.of("INK-MID - Magenta ink", "3 boxes, 3 units", "BLANKET - Blanket")));

        // Someone counts the cyan ink: a refresh moves it from running low to good.
        SuppliesTestSupport.changeHeldItem(backend, SITE_1, "INK-LOW", "quantityInStock", 36);
        // The store now holds 36 units of cyan ink, which is above 20 and not above 40, so the
        // item moves to good. The screen's refresh handler is called directly.
        supplies.onRefresh();
        // At an MPS of 4, 36 units are exactly 9 boxes, so this text appears once the refreshed
        // data is drawn.
        waitFor(supplies, () -> texts(supplies).contains("9 boxes"));
        shown = texts(supplies);
        // Running low drops to 0 and good rises to 2; order point is unchanged.
        assertEquals(List.of("Running low", "0", "Order point", "1", "Good", "2"),
                shown.subList(shown.indexOf("Running low"), shown.indexOf("Running low") + 6));

        // The filter: the other site.
        SuppliesTestSupport.click(supplies.findViewById(R.id.menu_filter));
        // The intent is kept so the filter's result can be matched to it later.
        Intent filterIntent = SuppliesTestSupport.nextStarted(supplies);
        SuppliesFilterActivity filter = Robolectric.buildActivity(SuppliesFilterActivity.class, filterIntent).setup().get();
        waitFor(filter, () -> texts(filter).contains("North plant"));
        // Both sites are clicked in turn; the checks below expect only South plant's items
        // afterwards.
        SuppliesTestSupport.clickText(filter, "North plant");
        SuppliesTestSupport.clickText(filter, "South plant");
        // Saving finishes the filter screen and sets its result intent.
        shadowOf(filter).clickMenuItem(R.id.menu_item_save);
        assertTrue(filter.isFinishing());
        // The filter's result is delivered to the supplies screen by hand, keyed by the intent
        // that started the filter.
        shadowOf(supplies).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        waitFor(supplies, () -> texts(supplies).contains("SOUTH-INK - Yellow ink"));
        assertEquals("South plant", ((TextView) supplies.findViewById(R.id.toolbar_subtitle)).getText().toString());
        // North plant's items no longer appear.
        assertFalse(texts(supplies).contains("INK-MID - Magenta ink"));
    }

    /**
     * Starts the inventory from a plain activity with null arguments, then builds SuppliesActivity
     * from the intent it started.
     */
    private SuppliesActivity openInventory() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SuppliesActivity.startSuppliesActivity(launcher, null, null, null);
        Intent intent = SuppliesTestSupport.nextStarted(launcher);
        return Robolectric.buildActivity(SuppliesActivity.class, intent).setup().get();
    }
}
