/*
 * Drives the app through counting a main, track-and-trace supply by scanning serials, then checks
 * what the backend holds. The setup seeds the backend with one part, one serial box BOX-100
 * holding four units, and an item whose flags are rewritten to main supply with track and trace.
 * The site is selected and camera permission granted before any screen opens. The test goes from
 * the inventory list to the item details, opens the cycle count from the edit dialog, and first
 * checks that saving with nothing scanned is refused. It then scans the box in the scanner screen
 * and checks that saving stores four in stock and today's date.
 */
package com.hp.printosmobile.presentation.modules.supplies;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.SITE_1;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.clickInDialog;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.item;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails.SupplyItemDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.PSPMainSupplySerialScannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * Counting a main supply of a site that counts by serials: the count is what the scanned serials hold.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyCycleCountSerialsTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // String.replace only changes the text if item() emits exactly this flag pair with this
        // spacing; if it does not, the item stays a plain supply and no error is raised.
        String tracked = item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K")
                .replace("\"mainSupply\": false, \"trackAndTrace\": false", "\"mainSupply\": true, \"trackAndTrace\": true");
        // The serials feature flag is set to ON and the serial's four units are listed, so the
        // stored count can follow from the serials rather than from typed boxes and units.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_configuration", "[{\"configKey\": \"serialsFeatureFlag\", \"configValue\": \"ON\"}]",
                "sim_parts", "[{\"name\": \"INK-MID\", \"description\": \"Magenta ink\", \"category\": \"Ink\", \"MPS\": 4,"
                        + " \"trackAndTrace\": true, \"mainSupply\": true}]",
                "sim_serials", "[{\"euid\": \"" + SITE_1 + "\", \"serial\": \"BOX-100\", \"partNumber\": \"INK-MID\", \"type\": \"MPS\","
                        + " \"units\": [\"U-1\", \"U-2\", \"U-3\", \"U-4\"]}]",
                "sim_items", "[" + tracked + "]"));
        // The inventory screens read the selected site from preferences, so it must be set before
        // openInventory.
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
        // The camera permission is granted up front so the scanner screen can open the camera
        // without a permission prompt.
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aMainSupplyIsCountedByTheSerialsScanned() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        SuppliesTestSupport.clickText(supplies, "INK-MID - Magenta ink");
        SupplyItemDetailsActivity details = SuppliesTestSupport.openNext(supplies, SupplyItemDetailsActivity.class);
        // The edit icon is clicked only once it shows, since a click on a hidden view would not
        // open the edit dialog.
        waitFor(details, () -> details.findViewById(R.id.edit_icon).isShown());
        SuppliesTestSupport.click(details.findViewById(R.id.edit_icon));
        clickInDialog(R.id.cycle_count_button);
        SupplyCycleCountActivity count = SuppliesTestSupport.openNext(details, SupplyCycleCountActivity.class);
        waitFor(count, () -> count.findViewById(R.id.scan_items_clicked).isShown());

        // Nothing scanned: nothing is counted.
        SuppliesTestSupport.click(count.findViewById(R.id.save_finish_button));
        // With no serial scanned, save shows the no-scanned-items toast and the activity stays
        // open.
        assertEquals(count.getString(R.string.supply_cycle_count_no_scanned_items_warn_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(count.isFinishing());

        // The one box there is, read by the camera.
        SuppliesTestSupport.click(count.findViewById(R.id.scan_items_clicked));
        // The scan button starts the scanner asynchronously, so the test waits until a started
        // activity is queued before taking it.
        waitFor(count, () -> shadowOf(count).peekNextStartedActivity() != null);
        PSPMainSupplySerialScannerActivity scanner = SuppliesTestSupport.openNext(count, PSPMainSupplySerialScannerActivity.class);
        waitFor(scanner, BarcodeCamera::isOpen);
        // The condition is retried, so the barcode is shown to the camera again until the scanner
        // lists one scanned serial as "(1)".
        waitFor(scanner, () -> BarcodeCamera.show("BOX-100") && texts(scanner).contains("(1)"));
        // Finishing the scanner returns to the count screen, which must then show the same "(1)".
        scanner.finish();

        waitFor(count, () -> texts(count).contains("(1)"));
        SuppliesTestSupport.click(count.findViewById(R.id.save_finish_button));
        waitFor(count, count::isFinishing);
        // Four is the number of units U-1 to U-4 in the scanned box BOX-100.
        assertEquals(4, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
        assertEquals(LocalDate.now().toString(), heldItem(backend, SITE_1, "INK-MID").path("lastCycleCountDate").asText());
    }
}
