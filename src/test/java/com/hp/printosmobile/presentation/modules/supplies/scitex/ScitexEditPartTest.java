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
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity;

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
 * Editing Scitex parts by scanning their serials with the camera: adding a box to the inventory.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexEditPartTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath());
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        backend.stop();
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

        // The box B-3 (units U-5 and U-6), new to the site.
        waitFor(scanner, () -> BarcodeCamera.show("B-3") && texts(scanner).stream().anyMatch(t -> t.contains("B-3")));
        // The approve button turns active once the scanned count reaches it.
        waitFor(scanner, () -> {
            SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
            return shadowOf(scanner).peekNextStartedActivity() != null;
        });
        EditScitexPartLandingActivity landing = SuppliesTestSupport.openNext(scanner, EditScitexPartLandingActivity.class);
        waitFor(landing, () -> landing.findViewById(R.id.completion_button).isShown());
        SuppliesTestSupport.click(landing.findViewById(R.id.completion_button));
        waitFor(landing, () -> heldUnits("INK-C").size() == 6);
        assertEquals(List.of("U-1", "U-2", "U-3", "U-4", "U-5", "U-6"), heldUnits("INK-C"));
    }
}
