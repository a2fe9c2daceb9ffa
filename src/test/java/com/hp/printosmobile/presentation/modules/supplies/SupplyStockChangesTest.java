/*
 * Covers three ways of changing a site's stock from an item's details screen, against a local
 * Backend: adding a main supply by scanning its box serial, recording a consumption, and an ad hoc
 * removal that needs a photo. start seeds INK-MID as a tracked main supply with one serial box of
 * four units, BLANKET as a plain item, a single ad hoc reason, and the serials feature flag, and
 * grants the camera and storage permissions. details opens an item's details screen, and each test
 * chooses an action from the dialog behind its edit icon, then checks the Backend's held stock
 * after each step.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAdHocActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyAddToInventoryActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.SupplyConsumptionActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.suppliesitemdetails.SupplyItemDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.ui.ImagePicker;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.PSPMainSupplySerialScannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * Adding to the inventory (by scanning the serials of a main supply), recording a consumption and
 * an ad hoc change with a reason and a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyStockChangesTest {

    /**
     * A fresh folder per test keeps stored stock changes from leaking between tests.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Turns the standard ink item into a main supply with track and trace, which is what
        // routes its additions through serial scanning; the replace only takes effect if item()
        // emits exactly that text.
        String tracked = item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K")
                .replace("\"mainSupply\": false, \"trackAndTrace\": false", "\"mainSupply\": true, \"trackAndTrace\": true");
        // The serial BOX-100 holds four units of INK-MID, so scanning it adds 4, and the only ad
        // hoc reason removes stock and needs an image.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_configuration", "[{\"configKey\": \"serialsFeatureFlag\", \"configValue\": \"ON\"}]",
                "sim_parts", "[{\"name\": \"INK-MID\", \"description\": \"Magenta ink\", \"category\": \"Ink\", \"MPS\": 4,"
                        + " \"trackAndTrace\": true, \"mainSupply\": true}]",
                "sim_serials", "[{\"euid\": \"" + SITE_1 + "\", \"serial\": \"BOX-100\", \"partNumber\": \"INK-MID\", \"type\": \"MPS\","
                        + " \"units\": [\"U-1\", \"U-2\", \"U-3\", \"U-4\"]}]",
                "sim_adhoc_reasons", "[{\"type\": \"DAMAGED\", \"name\": \"Damaged\", \"hint\": null, \"hasImage\": true, \"change\": \"REMOVE\"}]",
                "sim_items", "[" + tracked + "," + item(SITE_1, "BLANKET", "Blanket", 30, 10, "Indigo 12K") + "]"));
        // The inventory and details screens act on the selected site, SITE_1.
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
        // Camera for the serial scanner and storage or media access for picking a photo; granted
        // so no permission prompt blocks the screens.
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void stop() {
        // Stops the Backend after each test.
        backend.stop();
    }

    /**
     * Opens the inventory, clicks the item's row and returns its details screen once the edit icon
     * is shown, so callers can click it right away.
     */
    private SupplyItemDetailsActivity details(String row) throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory(row);
        SuppliesTestSupport.clickText(supplies, row);
        SupplyItemDetailsActivity details = SuppliesTestSupport.openNext(supplies, SupplyItemDetailsActivity.class);
        waitFor(details, () -> details.findViewById(R.id.edit_icon).isShown());
        return details;
    }

    @Test
    public void aMainSupplyIsAddedByScanningTheSerialsOfItsBox() throws Exception {
        // The ink is the tracked main supply, so its add action leads to serial scanning.
        SupplyItemDetailsActivity details = details("INK-MID - Magenta ink");
        // The organization's serials flag is read with the inventory's permissions.
        assertTrue(PrintOSPreferences.getInstance().isSimScanningFeatureEnabled());
        // The edit icon opens a dialog of stock actions; clickInDialog presses one of its buttons.
        SuppliesTestSupport.click(details.findViewById(R.id.edit_icon));
        clickInDialog(R.id.add_to_inventory_button);
        SupplyAddToInventoryActivity add = SuppliesTestSupport.openNext(details, SupplyAddToInventoryActivity.class);
        waitFor(add, () -> add.findViewById(R.id.scan_items_clicked).isShown());

        // Nothing scanned yet: nothing is added.
        SuppliesTestSupport.click(add.findViewById(R.id.add_to_inventory_button));
        // With no serial scanned, adding only warns and the held stock stays at 15.
        assertEquals(add.getString(R.string.supply_add_to_inventory_no_scanned_items_warn_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(15, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());

        // The box's serial, read by the camera in the serial scanner.
        SuppliesTestSupport.click(add.findViewById(R.id.scan_items_clicked));
        // The scan button starts the serial scanner, which is waited for before it is built.
        waitFor(add, () -> shadowOf(add).peekNextStartedActivity() != null);
        PSPMainSupplySerialScannerActivity scanner = SuppliesTestSupport.openNext(add, PSPMainSupplySerialScannerActivity.class);
        // Barcodes are shown only once the camera is open.
        waitFor(scanner, BarcodeCamera::isOpen);
        // The barcode is shown again on each poll until the scanner lists one scanned box.
        waitFor(scanner, () -> BarcodeCamera.show("BOX-100") && texts(scanner).contains("(1)"));
        // Finishing the scanner returns to the add screen, which picks up the scanned box.
        scanner.finish();

        waitFor(add, () -> texts(add).contains("(1)"));
        SuppliesTestSupport.click(add.findViewById(R.id.add_to_inventory_button));
        waitFor(add, add::isFinishing);
        // The box's four units are added: 15 + 4 = 19.
        assertEquals(19, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
    }

    @Test
    public void aConsumptionAboveTheStockIsRefusedAndAnAdHocChangeNeedsItsPhoto() throws Exception {
        SupplyItemDetailsActivity details = details("BLANKET - Blanket");

        // Consumption: 4 boxes of 10 are more than the 30 held; 1 box is fine.
        SuppliesTestSupport.click(details.findViewById(R.id.edit_icon));
        // An item that needs no scanning is not offered the add screen, which adds only scanned serials.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.add_to_inventory_button).isShown());
        // The blanket holds 30 at 10 per box.
        clickInDialog(R.id.consumption_button);
        SupplyConsumptionActivity consumption = SuppliesTestSupport.openNext(details, SupplyConsumptionActivity.class);
        waitFor(consumption, () -> texts(consumption).contains("Blanket"));
        // Four boxes are 40 units, more than the 30 held.
        SuppliesTestSupport.setBoxesAndUnits(consumption, 4, 0, 10);
        SuppliesTestSupport.click(consumption.findViewById(R.id.update_inventory_button));
        // The refusal is over once the button is enabled again and a toast has been shown.
        waitFor(consumption, () -> consumption.findViewById(R.id.update_inventory_button).isEnabled()
                && ShadowToast.getTextOfLatestToast() != null);
        assertFalse(consumption.isFinishing());
        // Nothing was consumed, and the screen stays open for another try.
        assertEquals(30, heldItem(backend, SITE_1, "BLANKET").path("quantityInStock").asInt());
        SuppliesTestSupport.setBoxesAndUnits(consumption, 1, 0, 10);
        SuppliesTestSupport.click(consumption.findViewById(R.id.update_inventory_button));
        waitFor(consumption, consumption::isFinishing);
        // One box of 10 is consumed: 30 - 10 = 20.
        assertEquals(20, heldItem(backend, SITE_1, "BLANKET").path("quantityInStock").asInt());

        // Ad hoc: a damaged box, with its photo.
        SuppliesTestSupport.click(details.findViewById(R.id.edit_icon));
        clickInDialog(R.id.ad_hoc_button);
        SupplyAdHocActivity adHoc = SuppliesTestSupport.openNext(details, SupplyAdHocActivity.class);
        // The reasons load after the screen opens, so selection waits until the spinner has
        // entries.
        waitFor(adHoc, () -> ((Spinner) adHoc.findViewById(R.id.reason_spinner)).getCount() > 0);
        ((Spinner) adHoc.findViewById(R.id.reason_spinner)).setSelection(((Spinner) adHoc.findViewById(R.id.reason_spinner)).getCount() - 1);
        SuppliesTestSupport.setBoxesAndUnits(adHoc, 1, 0, 10);
        SuppliesTestSupport.click(adHoc.findViewById(R.id.submit_button));
        // Without a photo the submission is refused with a warning.
        assertEquals(adHoc.getString(R.string.supply_ad_hoc_no_image_warn_msg), ShadowToast.getTextOfLatestToast());

        // A small file of fixed bytes inside the test's folder serves as the photo to attach.
        File photo = dataDir.newFile("damaged.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        ImagePicker picker = adHoc.findViewById(R.id.image_picker);
        // Opens the picker's choice of image source, from which the gallery option is clicked.
        picker.onAddImageClicked();
        SuppliesTestSupport.clickText(adHoc, adHoc.getString(R.string.supply_ad_hoc_select_image));
        Intent pick = shadowOf(adHoc).getNextStartedActivity();
        // The pick is answered with the file's Uri as if a gallery had returned it.
        shadowOf(adHoc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picker records an id once it has taken the image; submitting before then would still
        // count as having no photo.
        waitFor(adHoc, () -> !picker.getUuids().isEmpty());

        SuppliesTestSupport.click(adHoc.findViewById(R.id.submit_button));
        waitFor(adHoc, adHoc::isFinishing);
        // The damaged box is removed: 20 - 10 = 10, and the photo is stored as one image.
        assertEquals(10, heldItem(backend, SITE_1, "BLANKET").path("quantityInStock").asInt());
        assertEquals(1, backend.store().count("sim_images"));
    }
}
