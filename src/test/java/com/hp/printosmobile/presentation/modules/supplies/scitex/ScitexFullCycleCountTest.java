/*
 * Runs a full cycle count for Rome after marking the site not approved in a copy of the backend's
 * data: the dashboard offers the count, the scanner takes box B-3, and the parts listing completes
 * the count. The test then checks that the store marks Rome approved and that INK-C holds the new
 * box's units with its earlier ones. The store is read under its lock because the backend serves
 * requests from its own thread.
 */
package com.hp.printosmobile.presentation.modules.supplies.scitex;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.scitex.actions.ScitexEditPartScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.dashboard.ScitexSuppliesCategoriesSummaryActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount.ScitexFullCycleCountInfoActivity;
import com.hp.printosmobile.presentation.modules.supplies.scitex.fullcyclecount.ScitexFullCycleCountPartsListingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * The full cycle count of a Scitex site not yet approved: the parts it holds are listed, a box
 * found on the shelf is added by scanning it, and completing the count approves the site.
 */
@RunWith(RobolectricTestRunner.class)
public class ScitexFullCycleCountTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // A copy of the backend's data files by name; changes to it apply only to this test's
        // backend.
        Map<String, String> files = ScitexTestSupport.data();
        // replaceFirst changes only the first site text with approved true; the test expects that
        // site to be Rome, the one it later finds approved.
        files.put("scitex_sites", files.get("scitex_sites").replaceFirst("\"approved\": true", "\"approved\": false"));
        backend = ScitexTestSupport.signIn(dataDir.getRoot().toPath(), files);
        PrintOSPreferences.getInstance().setSelectedScitexSiteId(ScitexTestSupport.ROME);
        // The scanner needs the camera, so the permission is granted before any screen opens.
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() throws Exception {
        ScitexTestSupport.stop(backend);
    }

    /**
     * Collects, in store order, the units of every inventory entry with this part code; the list
     * is empty when none has it.
     */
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
    public void theSiteIsCountedAndApproved() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ScitexSuppliesCategoriesSummaryActivity.Companion.startActivity(launcher, "Rome");
        ScitexSuppliesCategoriesSummaryActivity dashboard = SuppliesTestSupport.openNext(launcher, ScitexSuppliesCategoriesSummaryActivity.class);
        // The full cycle count container shows only because the site is not approved.
        waitFor(dashboard, () -> dashboard.findViewById(R.id.full_cycle_count_container).isShown());
        SuppliesTestSupport.click(dashboard.findViewById(R.id.continue_button));
        ScitexFullCycleCountInfoActivity info = SuppliesTestSupport.openNext(dashboard, ScitexFullCycleCountInfoActivity.class);
        SuppliesTestSupport.click(info.findViewById(R.id.start_full_cycle_count_button));
        ScitexEditPartScannerActivity scanner = SuppliesTestSupport.openNext(info, ScitexEditPartScannerActivity.class);
        waitFor(scanner, BarcodeCamera::isOpen);

        // The box B-3, found on the shelf.
        waitFor(scanner, () -> BarcodeCamera.show("B-3") && texts(scanner).stream().anyMatch(t -> t.contains("B-3")));
        // The approve button is clicked again and again until it starts the next screen, as it may
        // not yet accept the click.
        waitFor(scanner, () -> {
            SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
            return shadowOf(scanner).peekNextStartedActivity() != null;
        });
        ScitexFullCycleCountPartsListingActivity listing = SuppliesTestSupport.openNext(scanner, ScitexFullCycleCountPartsListingActivity.class);
        // Finishing stays disabled until the listing has loaded.
        waitFor(listing, () -> listing.findViewById(R.id.finish_counting_button).isEnabled());
        assertTrue(texts(listing).toString(), texts(listing).stream().anyMatch(t -> t.contains("INK-C")));
        SuppliesTestSupport.click(listing.findViewById(R.id.finish_counting_button));
        // The count completes only after the popup's positive button is pressed.
        SuppliesTestSupport.clickText(listing, listing.getString(R.string.scitex_sim_complete_fcc_popup_positive_button));

        // Approval is written by the backend once it handles the completed count, so the test
        // waits on the store.
        waitFor(listing, () -> backend.store().find("scitex_sites", "siteId", ScitexTestSupport.ROME).path("approved").asBoolean());
        // B-3's units U-5 and U-6 join the four held before the count.
        assertEquals(List.of("U-1", "U-2", "U-3", "U-4", "U-5", "U-6"), heldUnits("INK-C"));
    }
}
