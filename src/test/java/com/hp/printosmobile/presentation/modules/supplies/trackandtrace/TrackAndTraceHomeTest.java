/*
 * Drives the track-and-trace home against a backend started fresh for each test, whose
 * "tt_warehouses" file decides the case: one approved warehouse, two, one not approved, or none.
 * Each test signs in through TrackAndTraceTestSupport, opens the home as the menu does, then waits
 * on shown texts, started intents and the warehouse stored in PrintOSPreferences. Screens that the
 * home starts are not run by Robolectric by themselves: a test takes the started intent, builds
 * that screen from it, and hands its result back to the home. One test instead hosts the warehouse
 * dialog in a bare FragmentActivity to check how it behaves when its screen is re-created.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.WAREHOUSE_1;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.WAREHOUSE_2;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SuppliesScanningSettings;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.InboundShipmentsActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;

/**
 * The track-and-trace home: the warehouse it works on, the choice between warehouses, and where its
 * buttons and settings lead.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackAndTraceHomeTest {

    /**
     * A fresh folder per test, so files from one test's backend never reach the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    /**
     * Stops whatever backend the test started; each test assigns backend through signIn as its
     * first step.
     */
    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void theOnlyWarehouseIsChosenAndItsButtonsOpenInboundOutboundAndSettings() throws Exception {
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + "]"));
        // With a single approved warehouse the home picks it by itself, with no choice screen; the
        // header and the stored euid below both show that.
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        String header = home.getString(R.string.track_trace_manage_supplies, "Central warehouse");
        waitFor(home, () -> texts(home).contains(header));
        assertEquals(WAREHOUSE_1, PrintOSPreferences.getInstance().getSelectedWarehouseEuid());

        SuppliesTestSupport.click(home.findViewById(R.id.inbound_button));
        Intent inbound = SuppliesTestSupport.started(home, InboundShipmentsActivity.class);
        // The inbound screen learns its warehouse only from this extra, so it must match the
        // chosen euid.
        assertEquals(WAREHOUSE_1, inbound.getStringExtra("warehouse_euid_arg"));

        SuppliesTestSupport.click(home.findViewById(R.id.outbound_button));
        SuppliesTestSupport.started(home, TTOutboundActivity.class);

        // The settings icon opens the scanning settings: the user switches to an external
        // barcode scanner, which the scanners then read instead of the camera.
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        SuppliesScanningSettings settings = SuppliesTestSupport.openNext(home, SuppliesScanningSettings.class);
        // Before any change the stored key maps to the phone camera, which is the starting point
        // the switch below is checked against.
        assertEquals(SuppliesScanningSettings.ScanningMethod.PHONE_CAMERA,
                SuppliesScanningSettings.ScanningMethod.from(PrintOSPreferences.getInstance().getSuppliesSettingsScanningMethodKey()));
        SuppliesTestSupport.click(settings.findViewById(R.id.ebs_card));
        // Tapping the card only opens a dialog; the option can be clicked only once that dialog
        // exists.
        waitFor(settings, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        SuppliesTestSupport.clickText(settings, settings.getString(R.string.supplies_settings_use_scanner));
        // Picking the scanner both closes the settings and stores the new method; both are
        // asserted so that neither half is missed.
        assertTrue(settings.isFinishing());
        assertEquals(SuppliesScanningSettings.ScanningMethod.EXTERNAL_BARCODE_SCANNER,
                SuppliesScanningSettings.ScanningMethod.from(PrintOSPreferences.getInstance().getSuppliesSettingsScanningMethodKey()));
    }

    @Test
    public void withTwoWarehousesTheUserChoosesOneAndTheHomeWorksOnIt() throws Exception {
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + ","
                        + warehouse(2, WAREHOUSE_2, "Harbour warehouse", true) + "]"));
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        // A one-element array holds the found intent, because the lambda can only capture an
        // effectively final variable.
        Intent[] started = new Intent[1];
        waitFor(home, () -> {
            // Each call takes the next started intent off the queue, so the loop drains it and
            // keeps the last intent aimed at the warehouse filter, skipping any others the home
            // started.
            for (Intent next = shadowOf(home).getNextStartedActivity(); next != null; next = shadowOf(home).getNextStartedActivity()) {
                if (TTWarehouseFilterActivity.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });

        // No warehouse chosen yet: the choice is required.
        Intent choose = started[0];
        // The filter is built from the captured intent so it gets the extras the home sent; a
        // plain build would lack them.
        TTWarehouseFilterActivity filter = org.robolectric.Robolectric.buildActivity(TTWarehouseFilterActivity.class, choose).setup().get();
        assertTrue(texts(filter).contains(filter.getString(R.string.tt_select_your_warehouse)));
        filter.onBackPressed();
        // With no warehouse chosen yet, back must keep the choice open, because the home has
        // nothing to work on without one.
        assertFalse("back does not leave a required choice", filter.isFinishing());

        // The list of warehouses opens by itself; the user picks the harbour and saves.
        SuppliesTestSupport.clickText(filter, "Harbour warehouse");
        assertTrue(texts(filter).contains("Harbour warehouse"));
        // Saving closes the filter with RESULT_OK and stores the harbour's euid before the home is
        // told anything.
        shadowOf(filter).clickMenuItem(R.id.menu_item_save);
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals(WAREHOUSE_2, PrintOSPreferences.getInstance().getSelectedWarehouseEuid());

        // The result is handed to the home with the same intent the home started, which is how
        // Robolectric matches it to the home's pending request; only then does the home reload
        // with the harbour.
        shadowOf(home).receiveResult(choose, Activity.RESULT_OK, null);
        String header = home.getString(R.string.track_trace_manage_supplies, "Harbour warehouse");
        waitFor(home, () -> texts(home).contains(header));
    }

    @Test
    public void aWarehouseNotYetApprovedShowsWhyInsteadOfItsButtons() throws Exception {
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", false) + "]"));
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        String link = home.getString(R.string.track_trace_warehouse_not_approved_msg_hyper_link);
        // The message is built with its link text in the same way the app formats it, so the whole
        // sentence can be matched as one text.
        String message = home.getString(R.string.track_trace_warehouse_not_approved_msg, link);
        waitFor(home, () -> texts(home).contains(message));
        // The inbound button stays hidden for a warehouse that is not approved, so the user cannot
        // start receiving there.
        assertFalse(home.findViewById(R.id.inbound_button).isShown());
    }

    @Test
    public void aWarehouseChoiceThatMustBeAnsweredClosesWhenTheSystemRecreatesItsScreen() throws Exception {
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + "]"));
        // A bare FragmentActivity is enough to host the dialog; the home is not needed for this
        // case.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        WarehouseViewModel central = new WarehouseViewModel();
        central.setEuid(WAREHOUSE_1);
        central.setName("Central warehouse");
        List<WarehouseViewModel> chosen = new ArrayList<>();
        // The listener adds to chosen, so an empty list at the end shows that no warehouse was
        // reported after the re-creation.
        WarehouseSelectionDialog.getInstance(chosen::add, new ArrayList<>(List.of(central)), null, false)
                .show(screen.get().getSupportFragmentManager(), WarehouseSelectionDialog.TAG);
        waitFor(screen.get(), () -> screen.get().getSupportFragmentManager().findFragmentByTag(WarehouseSelectionDialog.TAG) != null);

        // Turning the device re-creates the screen. The warehouses and whom to tell are gone, so
        // the choice closes rather than stay as an empty dialog that cannot be left.
        screen.recreate();
        // Re-creation only queues the fragment work on the main looper; idling runs it before the
        // fragment manager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(WarehouseSelectionDialog.TAG));
        assertTrue(chosen.isEmpty());
    }

    @Test
    public void withNoWarehouseTheHomeSaysSo() throws Exception {
        // An empty array gives the signed-in channel user no warehouse at all.
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of("tt_warehouses", "[]"));
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        String link = home.getString(R.string.track_trace_web_app);
        String message = home.getString(R.string.track_trace_empty_warehouse_msg, link);
        waitFor(home, () -> texts(home).contains(message));
        // The home's content is hidden, so only the empty message with its web-app link is left
        // for the user.
        assertFalse(home.findViewById(R.id.content_layout).isShown());
    }
}
