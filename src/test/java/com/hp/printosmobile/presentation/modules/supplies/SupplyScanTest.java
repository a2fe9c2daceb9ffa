/*
 * Drives the camera scanning and item search screens of the supplies inventory end to end against
 * a local Backend seeded with two parts and two items at one site. Each test signs in through
 * SuppliesTestSupport.signIn with a fresh data directory, selects that site and grants the camera
 * permission, then walks the app from the inventory list into ScanSupplyItemActivity through the
 * actions button. BarcodeCamera feeds barcodes to the scanner, and the outcome is read from
 * toasts, started intents and shown texts.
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

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesItemViewModel;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ScanSupplyItemActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyCycleCountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * Scanning a supply with the phone's camera: the camera stand-in hands the barcode to the scanning
 * screen as a real scan would.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyScanTest {

    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so the Backend's data
     * never carries from one test to the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // INK-MID is both a known part and an item at SITE_1, which is what lets its barcode open
        // a count; NOT-A-PART matches neither collection.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_parts", "[{\"name\": \"INK-MID\", \"description\": \"Magenta ink\", \"category\": \"Ink\", \"MPS\": 4},"
                        + " {\"name\": \"BLANKET\", \"description\": \"Blanket\", \"category\": \"Blanket\", \"MPS\": 10}]",
                "sim_items", "[" + item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K") + ","
                        + item(SITE_1, "BLANKET", "Blanket", 30, 10, "Indigo 12K") + "]"));
        // The inventory screens load the selected site's items, so without this the rows the tests
        // wait for would not be the SITE_1 ones.
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
        // Granted up front so the scanner opens the camera directly instead of asking for
        // permission, which a test cannot answer.
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        // Runs after every test, including failed ones, so the Backend started in start is always
        // shut down.
        backend.stop();
    }

    @Test
    public void aBarcodeTheCameraReadsOpensTheCountOfThatItemAndAnUnknownOneIsRefused() throws Exception {
        // The bare activity serves only as the caller for the static starter; its recorded intent
        // is then read back.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SuppliesActivity.startSuppliesActivity(launcher, null, null, null);
        // nextStarted returns the intent the launcher recorded, and building SuppliesActivity from
        // it starts the screen as the app would.
        SuppliesActivity supplies = Robolectric.buildActivity(SuppliesActivity.class,
                SuppliesTestSupport.nextStarted(launcher)).setup().get();
        // waitFor polls until the first load has shown the ink's row; clicking the actions button
        // earlier could act on an empty list.
        waitFor(supplies, () -> texts(supplies).contains("INK-MID - Magenta ink"));

        // The cycle count action of the actions button opens the scanner.
        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) supplies.findViewById(R.id.supplies_fab)).getMainFab());
        SuppliesTestSupport.clickText(supplies, supplies.getString(R.string.fragment_supplies_menu_cycle_count));
        Intent scanIntent = SuppliesTestSupport.nextStarted(supplies);
        // Checks the recorded intent before building the activity from it, so a wrong target fails
        // here with a clear message.
        assertEquals(ScanSupplyItemActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanSupplyItemActivity scanner = Robolectric.buildActivity(ScanSupplyItemActivity.class, scanIntent).setup().get();
        // Barcodes shown before the camera is open would reach no one, so the scan steps wait for
        // it.
        waitFor(BarcodeCamera::isOpen);

        // A barcode nobody knows: refused, and the scanner stays.
        // (The barcode is held in front of the lens until the screen answers: the camera keeps
        // handing over frames, and the scanner reads them once it is ready.)
        String refused = scanner.getString(R.string.supplies_scan_item_invalid_item_number, "NOT-A-PART");
        // Both operands are evaluated on every poll, so the barcode is shown again each time until
        // the refusal toast, formatted with the same part number, appears.
        waitFor(scanner, () -> BarcodeCamera.show("NOT-A-PART") && refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refused barcode leaves the scanner open for the next scan.
        assertFalse(scanner.isFinishing());

        // The magenta ink's part number: its count opens.
        waitFor(scanner, () -> BarcodeCamera.show("INK-MID") && shadowOf(scanner).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at in
        // the wait above.
        Intent count = shadowOf(scanner).getNextStartedActivity();
        assertEquals(SupplyCycleCountActivity.class.getName(), count.getComponent().getClassName());
        // The count screen receives the scanned item's view model as the model_arg extra; checking
        // its item number proves the right row was matched.
        SuppliesItemViewModel model = (SuppliesItemViewModel) count.getExtras().get("model_arg");
        assertEquals("INK-MID", model.getItemNumber());
    }

    @Test
    public void aSearchOffersTheMatchingItemWhileAnotherItemHasNoDescription() throws Exception {
        // The magenta ink was entered without a description.
        for (com.fasterxml.jackson.databind.JsonNode item : backend.store().list("sim_items")) {
            // Done before any screen opens, so the inventory's first load already has an item
            // whose description is null.
            if ("INK-MID".equals(item.path("itemNumber").asText())) {
                ((com.fasterxml.jackson.databind.node.ObjectNode) item).putNull("description");
            }
        }
        // openInventory returns once the BLANKET row is shown; the ink's row is not waited for,
        // since its text has no description to match.
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("BLANKET - Blanket");

        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) supplies.findViewById(R.id.supplies_fab)).getMainFab());
        SuppliesTestSupport.clickText(supplies, supplies.getString(R.string.fragment_supplies_menu_search_item_in_inventory));
        ScanSupplyItemActivity search = SuppliesTestSupport.openNext(supplies, ScanSupplyItemActivity.class);
        EditText query = search.findViewById(R.id.scan_search_edit_text);
        // Focus comes first so the field reacts to the typed text as it would during user input.
        query.requestFocus();
        // A partial query: "Blan" is a prefix of BLANKET's number and description and matches
        // nothing of INK-MID.
        query.setText("Blan");

        // Passes only if the search lists the blanket even though the other item's description is
        // null.
        waitFor(search, () -> texts(search).contains("BLANKET - Blanket"));
    }
}
