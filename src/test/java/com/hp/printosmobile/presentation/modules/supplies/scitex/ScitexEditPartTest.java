package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.EditScitexPartLandingActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexEditPartScannerActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * Editing Scitex parts by scanning their serials with the camera: adding a box to the inventory,
 * consuming a unit (a consumed one can't be taken again, nor another part's or one not held),
 * reporting a unit without a box damaged, and counting a part.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexEditPartTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;
    private EditScitexPartLandingActivity landing;
    private org.robolectric.android.controller.ActivityController<ScitexEditPartScannerActivity> scannerScreen;

    @Before
    public void start() throws Exception {
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath());
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() throws Exception {
        ScitexTestSupport.stop(backend);
    }

    private List<String> heldUnits(String partCode) {
        List<String> units = new ArrayList<>();
        synchronized (backend.store()) {
            for (JsonNode held : backend.store().list("scitex_inventory")) {
                if (held.path("partCode").asText().equals(partCode)) {
                    held.path("units").forEach(u -> units.add(u.asText()));
                }
            }
        }
        return units;
    }

    private ScitexSuppliesCategoriesSummaryActivity dashboard() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        return SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);
    }

    /** Chooses an action of the cyan ink's details and scans the serial for it. */
    private ScitexEditPartScannerActivity scanForPart(String action) throws Exception {
        ScitexSuppliesCategoriesSummaryActivity dashboard = dashboard();
        waitFor(dashboard, () -> dashboard.findViewById(R.id.inks_category_panel).isShown());
        SuppliesTestSupport.click(dashboard.findViewById(R.id.inks_category_panel));
        ScitexCategoryDetailsActivity category = SuppliesTestSupport.openNext(dashboard, ScitexCategoryDetailsActivity.class);
        waitFor(category, () -> texts(category).contains("INK-C - Cyan ink 5L"));
        SuppliesTestSupport.clickText(category, "INK-C - Cyan ink 5L");
        ScitexPartDetailsActivity part = SuppliesTestSupport.openNext(category, ScitexPartDetailsActivity.class);
        waitFor(part, () -> texts(part).contains("Cyan ink 5L"));
        shadowOf(part).clickMenuItem(R.id.menu_item_more_options);
        SuppliesTestSupport.clickText(part, part.getString(action.equals("consumption") ? R.string.supplies_item_consumption_title : R.string.supplies_cycle_count_title));
        landing = SuppliesTestSupport.openNext(part, EditScitexPartLandingActivity.class);
        waitFor(landing, () -> landing.findViewById(R.id.click_scan_serials_view).isShown());
        SuppliesTestSupport.click(landing.findViewById(R.id.click_scan_serials_view));
        scannerScreen = Robolectric.buildActivity(ScitexEditPartScannerActivity.class,
                SuppliesTestSupport.started(landing, ScitexEditPartScannerActivity.class)).setup();
        ScitexEditPartScannerActivity scanner = scannerScreen.get();
        waitFor(scanner, BarcodeCamera::isOpen);
        return scanner;
    }

    /** Approves the scanned serials and completes the change on the part's screen. */
    private void approve(ScitexEditPartScannerActivity scanner) throws Exception {
        waitFor(scanner, () -> {
            SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
            return scanner.isFinishing() || shadowOf(scanner).peekNextStartedActivity() != null;
        });
        if (shadowOf(scanner).peekNextStartedActivity() != null) {
            landing = SuppliesTestSupport.openNext(scanner, EditScitexPartLandingActivity.class);
        } else {
            // The scanner closes, letting go of the camera.
            scannerScreen.pause().stop().destroy();
        }
        // The button takes its click once the counts of the scanned units have arrived.
        waitFor(landing, () -> landing.findViewById(R.id.completion_button).isShown()
                && landing.findViewById(R.id.completion_button).isEnabled());
        SuppliesTestSupport.click(landing.findViewById(R.id.completion_button));
    }

    @Test
    public void aUnitIsConsumedAndCanNotBeTakenAgain() throws Exception {
        ScitexEditPartScannerActivity scanner = scanForPart("consumption");
        waitFor(scanner, () -> BarcodeCamera.show("U-1") && texts(scanner).stream().anyMatch(t -> t.contains("U-1")));
        approve(scanner);
        waitFor(() -> heldUnits("INK-C").size() == 3);
        assertEquals(List.of("U-2", "U-3", "U-4"), heldUnits("INK-C"));
        assertEquals(1, backend.store().count("scitex_consumed"));

        // The consumed unit, scanned for an ad hoc change: refused.
        ScitexEditPartScannerActivity adHoc = adHocScanner();
        waitFor(adHoc, () -> BarcodeCamera.show("U-1") && toastSays(adHoc.getString(R.string.scitex_serial_is_already_consumed)));
        assertEquals(List.of("U-2", "U-3", "U-4"), heldUnits("INK-C"));
    }

    /** The scanner of an ad hoc change, from the dashboard's actions. */
    private ScitexEditPartScannerActivity adHocScanner() throws Exception {
        ScitexSuppliesCategoriesSummaryActivity dashboard = dashboard();
        waitFor(dashboard, () -> dashboard.findViewById(R.id.actions_fab).isShown());
        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) dashboard.findViewById(R.id.actions_fab)).getMainFab());
        SuppliesTestSupport.clickText(dashboard, dashboard.getString(R.string.supply_ad_hoc_screen_title));
        ScitexEditPartScannerActivity adHoc = SuppliesTestSupport.openNext(dashboard, ScitexEditPartScannerActivity.class);
        waitFor(adHoc, BarcodeCamera::isOpen);
        return adHoc;
    }

    @Test
    public void aUnitThatCameWithoutABoxIsReportedDamagedBySerial() throws Exception {
        ScitexEditPartScannerActivity adHoc = adHocScanner();
        // The printhead P-1 is held without a box: it goes by its own serial. It is scanned again
        // until it is taken, as a user does when the screen had not yet loaded the parts it knows.
        String nothingScanned = adHoc.getString(R.string.scitex_scanned_no_serials_scanned_so_far);
        waitFor(adHoc, () -> BarcodeCamera.show("P-1") && !texts(adHoc).contains(nothingScanned));
        approve(adHoc);
        waitFor(() -> heldUnits("PH-1").isEmpty());
        assertEquals("P-1", backend.store().list("scitex_consumed").get(0).path("unitSerial").asText());
    }

    private static boolean toastSays(String text) {
        return ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && texts(ShadowToast.getLatestToast().getView()).contains(text);
    }

    @Test
    public void theConsumptionOfAPartTakesOnlyItsOwnHeldUnitsOnce() throws Exception {
        ScitexEditPartScannerActivity scanner = scanForPart("consumption");
        // The printhead's serial: another part.
        String mismatch = scanner.getString(R.string.scitex_mismatched_scanned_part_number);
        waitFor(scanner, () -> BarcodeCamera.show("P-1") && toastSays(mismatch));
        // A cyan ink unit the site doesn't hold.
        String notHeld = scanner.getString(R.string.scitex_scanned_serial_invalid_for_consumption);
        waitFor(scanner, () -> BarcodeCamera.show("U-5") && toastSays(notHeld));
        // A held unit is taken, but only once.
        waitFor(scanner, () -> BarcodeCamera.show("U-2") && texts(scanner).stream().anyMatch(t -> t.contains("U-2")));
        String again = scanner.getString(R.string.scitex_scanned_serial_already_scanned);
        waitFor(scanner, () -> BarcodeCamera.show("U-2") && toastSays(again));
        assertEquals(List.of("U-1", "U-2", "U-3", "U-4"), heldUnits("INK-C"));
    }

    @Test
    public void aPartIsCountedAsTheUnitsScanned() throws Exception {
        ScitexEditPartScannerActivity scanner = scanForPart("count");
        // The count finds on the shelf the held box B-2 and the box B-3: the part holds what was
        // counted (the held box B-1 is gone).
        waitFor(scanner, () -> BarcodeCamera.show("B-2") && texts(scanner).stream().anyMatch(t -> t.contains("B-2")));
        waitFor(scanner, () -> BarcodeCamera.show("B-3") && texts(scanner).stream().anyMatch(t -> t.contains("B-3")));
        approve(scanner);
        waitFor(() -> heldUnits("INK-C").equals(List.of("U-3", "U-4", "U-5", "U-6")));
        synchronized (backend.store()) {
            for (JsonNode held : backend.store().list("scitex_inventory")) {
                if (held.path("partCode").asText().equals("INK-C")) {
                    assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), held.path("lastCycleCount").asText().substring(0, 10));
                }
            }
        }
    }

    @Test

    public void aBoxIsAddedByScanningItAndAnUnknownSerialIsRefused() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        ScitexSuppliesCategoriesSummaryActivity dashboard = SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);
        waitFor(dashboard, () -> dashboard.findViewById(R.id.actions_fab).isShown());
        SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) dashboard.findViewById(R.id.actions_fab)).getMainFab());
        SuppliesTestSupport.clickText(dashboard, dashboard.getString(R.string.supply_add_items_to_inventory));
        ScitexEditPartScannerActivity scanner = SuppliesTestSupport.openNext(dashboard, ScitexEditPartScannerActivity.class);
        waitFor(scanner, BarcodeCamera::isOpen);

        // A serial no part has: refused.
        waitFor(scanner, () -> BarcodeCamera.show("NO-SUCH-SERIAL")
                && ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && texts(ShadowToast.getLatestToast().getView()).contains(scanner.getString(R.string.scitex_serial_not_found)));

        // The box B-3 (units U-5 and U-6), new to the site, scanned until it is taken.
        String nothingScanned = scanner.getString(R.string.scitex_scanned_no_serials_scanned_so_far);
        waitFor(scanner, () -> BarcodeCamera.show("B-3") && !texts(scanner).contains(nothingScanned));
        // The approve button turns active once the scanned count reaches it.
        waitFor(scanner, () -> {
            SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
            return shadowOf(scanner).peekNextStartedActivity() != null;
        });
        EditScitexPartLandingActivity landing = SuppliesTestSupport.openNext(scanner, EditScitexPartLandingActivity.class);
        // The button takes its click once the counts of the scanned units have arrived.
        waitFor(landing, () -> landing.findViewById(R.id.completion_button).isShown()
                && landing.findViewById(R.id.completion_button).isEnabled());
        SuppliesTestSupport.click(landing.findViewById(R.id.completion_button));
        waitFor(landing, () -> heldUnits("INK-C").size() == 6);
        assertEquals(List.of("U-1", "U-2", "U-3", "U-4", "U-5", "U-6"), heldUnits("INK-C"));
    }
}
