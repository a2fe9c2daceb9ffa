/*
 * Covers the hand-entry path of the cycle-count scanner: a barcode that matches no item brings up
 * a dialog, and its no button opens ManualScanningActivity, whose Done returns the trimmed serial
 * to the scanner, which then opens the count for that item. Each test signs in to a freshly seeded
 * backend and stops it afterwards. The two tests walk the same route from the inventory screen and
 * differ only in what is typed: blank and padded text in one, a typo that is then deleted in the
 * other.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.manualScanning;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.SITE_1;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.item;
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
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * Entering a serial by hand when the camera can't read it: the scanner offers the manual entry, and
 * the typed serial is used as a scanned one.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualSerialEntryTest {

    /**
     * A new folder for each test; its root is the data directory the backend is signed in with, so
     * no state carries over between tests.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set in start and stopped in stop, so each test gets its own backend.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Seeds one part, INK-MID, and one item of it at SITE_1, so the serial typed later matches
        // an item and the count screen can open for it.
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", SuppliesTestSupport.sites(),
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_parts", "[{\"name\": \"INK-MID\", \"description\": \"Magenta ink\", \"category\": \"Ink\", \"MPS\": 4}]",
                "sim_items", "[" + item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K") + "]"));
        // Makes SITE_1 the selected inventory site, so the inventory opens on the seeded item.
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
        // Grants the camera permission ahead of time, so the scanner can open the camera without
        // asking for it.
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aSerialTheCameraCantReadIsTypedAndUsedAsScanned() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) supplies.findViewById(R.id.supplies_fab)).getMainFab());
        SuppliesTestSupport.clickText(supplies, supplies.getString(R.string.fragment_supplies_menu_cycle_count));
        ScanSupplyItemActivity scanner = SuppliesTestSupport.openNext(supplies, ScanSupplyItemActivity.class);
        // Barcodes are shown only after the camera reports open; shown earlier, nothing would read
        // them.
        waitFor(BarcodeCamera::isOpen);

        // A barcode that names no item: the scanner offers to type the serial.
        waitFor(scanner, () -> BarcodeCamera.show("SMUDGED") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.no_button) != null);
        // The dialog's no button is the way into manual entry; the next line expects
        // ManualScanningActivity to have been started from it.
        SuppliesTestSupport.clickInDialog(R.id.no_button);
        // The captured intent is kept because it is passed back as the request when the result is
        // delivered to the scanner further down.
        Intent manualIntent = SuppliesTestSupport.started(scanner, ManualScanningActivity.class);
        // Robolectric does not launch started activities by itself, so the manual screen is built
        // from the captured intent.
        ManualScanningActivity manual = Robolectric.buildActivity(ManualScanningActivity.class, manualIntent).setup().get();

        // Nothing typed (only spaces): the screen stays.
        ((EditText) manual.findViewById(R.id.scan_search_edit_text)).setText("   ");
        SuppliesTestSupport.click(manual.findViewById(R.id.done_button));
        // Spaces alone count as nothing entered, so Done leaves the activity open.
        assertFalse(manual.isFinishing());

        // The serial typed with stray spaces comes back trimmed.
        ((EditText) manual.findViewById(R.id.scan_search_edit_text)).setText(" INK-MID ");
        SuppliesTestSupport.click(manual.findViewById(R.id.done_button));
        assertTrue(manual.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(manual).getResultCode());
        Intent result = shadowOf(manual).getResultIntent();
        // " INK-MID " comes back as "INK-MID", so the leading and trailing spaces were removed
        // before the result was set.
        assertEquals("INK-MID", result.getStringExtra(ManualScanningActivity.MANUALLY_SCANNED_SERIAL_ARG));

        // The scanner takes it as scanned: the count of that item opens.
        shadowOf(scanner).receiveResult(manualIntent, Activity.RESULT_OK, result);
        // Waits for the scanner to start its next activity, which only happens after it has
        // handled the delivered result.
        waitFor(scanner, () -> shadowOf(scanner).peekNextStartedActivity() != null);
        Intent count = SuppliesTestSupport.started(scanner, SupplyCycleCountActivity.class);
        // The count screen receives the item's view model under "model_arg"; its item number
        // matching the typed serial shows the manual value was used like a scanned one.
        assertEquals("INK-MID", ((SuppliesItemViewModel) count.getExtras().get("model_arg")).getItemNumber());
    }

    @Test
    public void aSerialWhoseTypoIsDeletedCanStillBeEntered() throws Exception {
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) supplies.findViewById(R.id.supplies_fab)).getMainFab());
        SuppliesTestSupport.clickText(supplies, supplies.getString(R.string.fragment_supplies_menu_cycle_count));
        ScanSupplyItemActivity scanner = SuppliesTestSupport.openNext(supplies, ScanSupplyItemActivity.class);
        waitFor(BarcodeCamera::isOpen);
        waitFor(scanner, () -> BarcodeCamera.show("SMUDGED") && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.no_button) != null);
        SuppliesTestSupport.clickInDialog(R.id.no_button);
        ManualScanningActivity manual = Robolectric.buildActivity(ManualScanningActivity.class,
                SuppliesTestSupport.started(scanner, ManualScanningActivity.class)).setup().get();

        // The user types one character too many and deletes it: Done stays available.
        EditText serial = manual.findViewById(R.id.scan_search_edit_text);
        // One character too many, so the text matches no serial until the last character is
        // removed.
        serial.setText("INK-MIDD");
        // Deletes through the Editable rather than calling setText, the way a backspace edits the
        // field.
        serial.getText().delete(serial.length() - 1, serial.length());
        // Done has to be enabled again once the text is shortened back to a known serial.
        assertTrue(manual.findViewById(R.id.done_button).isEnabled());
        SuppliesTestSupport.click(manual.findViewById(R.id.done_button));
        // The result holds the corrected serial, not the one typed first.
        assertEquals("INK-MID", shadowOf(manual).getResultIntent().getStringExtra(ManualScanningActivity.MANUALLY_SCANNED_SERIAL_ARG));
    }
}
