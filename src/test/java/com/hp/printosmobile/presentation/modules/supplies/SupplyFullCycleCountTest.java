/*
 * Drives the full cycle count that a site with never-counted items must finish before its
 * inventory shows. The backend holds two uncounted items, INK-MID and BLANKET, and one counted
 * item. The test counts INK-MID through its dialog and checks the stored stock and date. It then
 * starts with BLANKET left out, confirms the one-item warning, and checks that BLANKET is stored
 * as zero and the site gets today's full count date. Finally it waits for the usual inventory to
 * replace the full count view.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.SITE_1;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.clickInDialog;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.item;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.uncountedItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Map;

import backendstandin.Backend;

/**
 * The full cycle count of a site: items never counted must be counted before the inventory shows;
 * those the user leaves out count as none.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyFullCycleCountTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // uncountedItem gives the items that force the full count, and the one item() entry is
        // already counted.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_items", "[" + uncountedItem(SITE_1, "INK-MID", "Magenta ink", 15, 4) + ","
                        + uncountedItem(SITE_1, "BLANKET", "Blanket", 30, 10) + ","
                        + item(SITE_1, "INK-LOW", "Cyan ink", 4, 4, "Indigo 7K") + "]"));
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theUncountedItemsAreCountedAndTheSiteCountCompleted() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID");
        // The full count container must show before any click, because the count items are tapped
        // inside it.
        waitFor(supplies, () -> supplies.findViewById(R.id.full_cycle_count_fragment_container).isShown());

        // The magenta ink: 2 boxes of 4 and 1 unit.
        SuppliesTestSupport.clickText(supplies, "INK-MID");
        // Tapping the item opens a dialog asynchronously, so boxes and units are set only once its
        // OK button exists.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        // Two boxes of four plus one unit: 2 × 4 + 1 = 9, the stock awaited below.
        SuppliesTestSupport.setBoxesAndUnits(supplies, 2, 1, 4);
        clickInDialog(R.id.ok_button);
        // The save goes to the backend asynchronously, so the test polls the stored stock instead
        // of asserting right away.
        waitFor(supplies, () -> heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt() == 9);
        assertEquals(LocalDate.now().toString(), heldItem(backend, SITE_1, "INK-MID").path("lastCycleCountDate").asText());

        // The blanket is left out: starting counts it as none, and the site's count is complete.
        SuppliesTestSupport.click(supplies.findViewById(R.id.lets_start_layout));
        // The one-item message is expected because BLANKET is the only item still uncounted.
        String warning = supplies.getString(R.string.supplies_full_cycle_count_dialog_message_one_item);
        waitFor(supplies, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()).contains(warning));
        clickInDialog(R.id.ok_button);
        // The site's lastFullCycleCount appears only once the full count is completed, so it marks
        // when the following checks can run.
        waitFor(supplies, () -> backend.store().find("sim_sites", "id", SITE_1).hasNonNull("lastFullCycleCount"));
        // The left-out BLANKET is stored with zero in stock.
        assertEquals(0, heldItem(backend, SITE_1, "BLANKET").path("quantityInStock").asInt());
        assertEquals(LocalDate.now().toString(), backend.store().find("sim_sites", "id", SITE_1).path("lastFullCycleCount").asText());

        // The inventory shows now.
        waitFor(supplies, () -> texts(supplies).contains("Running low") && !supplies.findViewById(R.id.full_cycle_count_fragment_container).isShown());
    }
}
