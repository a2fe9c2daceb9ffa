package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.WAREHOUSE_1;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.inboundShipment;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.stock;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.NewInboundScannerActivity;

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
import devicestandin.camera.BarcodeCamera;

/**
 * Receiving an inbound shipment at the warehouse: its parts, scanning the serials of the tracked
 * part with the camera, and confirming what arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class InboundShipmentTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + "]",
                "sim_shipments", "[" + inboundShipment("SH-100", LocalDate.now().minusDays(10).toString()) + ","
                        + inboundShipment("SH-OLD", LocalDate.now().minusMonths(5).toString()).replace("\"id\": 11", "\"id\": 12") + "]",
                "sim_items", "[" + stock(WAREHOUSE_1, "INK-C", "Cyan ink", 4, 2, true) + ","
                        + stock(WAREHOUSE_1, "BLANKET", "Blanket", 10, 5, false) + "]"));
        PrintOSPreferences.getInstance().setSelectedWarehouseEuid(WAREHOUSE_1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The shipments of the warehouse, as its home's inbound button opens them. */
    private InboundShipmentsActivity openShipments() throws Exception {
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        waitFor(home, () -> texts(home).contains(home.getString(R.string.track_trace_manage_supplies, "Central warehouse")));
        SuppliesTestSupport.click(home.findViewById(R.id.inbound_button));
        return SuppliesTestSupport.openNext(home, InboundShipmentsActivity.class);
    }

    private InboundPartsActivity openShipment(String number) throws Exception {
        InboundShipmentsActivity shipments = openShipments();
        String card = shipments.getString(R.string.track_trace_shipment_number, number);
        waitFor(shipments, () -> texts(shipments).contains(card));
        SuppliesTestSupport.clickText(shipments, card);
        InboundPartsActivity parts = SuppliesTestSupport.openNext(shipments, InboundPartsActivity.class);
        waitFor(parts, () -> texts(parts).contains("INK-C - Cyan ink"));
        return parts;
    }

    /**
     * The user counts the boxes of ink that arrived (its row opens the count) and confirms the
     * shipment: the ink has no serials yet, and the user agrees to scan them.
     */
    private NewInboundScannerActivity scannerAskedOnConfirm(InboundPartsActivity parts, int boxes) throws Exception {
        SuppliesTestSupport.clickText(parts, "INK-C - Cyan ink");
        waitFor(parts, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        SuppliesTestSupport.setBoxesAndUnits(parts, boxes, 0, 2);
        SuppliesTestSupport.clickInDialog(R.id.ok_button);
        waitFor(parts, () -> com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter
                .getInstance().getShipmentPart("INK-C").getReceivedQuantity() == 2 * boxes);
        SuppliesTestSupport.click(parts.findViewById(R.id.completion_button));
        String title = parts.getString(R.string.inbound_empty_pallets_dialog_title, "INK-C");
        waitFor(parts, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && SuppliesTestSupport.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()).contains(title));
        assertFalse(TrackAndTraceTestSupport.heldShipment(backend, "SH-100").path("closed").asBoolean());
        SuppliesTestSupport.clickText(parts, parts.getString(R.string.yes));
        return SuppliesTestSupport.openNext(parts, NewInboundScannerActivity.class);
    }

    @Test
    public void theSerialsOfAShipmentAreScannedAndItsArrivalConfirmedIntoTheWarehouse() throws Exception {
        InboundPartsActivity parts = openShipment("SH-100");
        assertTrue(texts(parts).contains("BLANKET - Blanket"));

        // Confirming asks first for the serials of the ink, whose scanning is mandatory: the
        // scanner opens for it, and the camera reads its box.
        NewInboundScannerActivity scanner = scannerAskedOnConfirm(parts, 1);
        waitFor(scanner, BarcodeCamera::isOpen);
        String finished = scanner.getString(R.string.inbound_finished_scanning);
        waitFor(scanner, () -> BarcodeCamera.show("BOX-1") && texts(scanner).contains(finished));
        SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
        // The box's two units are more than the none counted as received (the count restarts
        // when scanning is chosen): the scanner offers to take the scanned count.
        SuppliesTestSupport.clickText(scanner, scanner.getString(R.string.track_trace_scanned_count_different_than_received_update));
        waitFor(scanner, () -> scanner.isFinishing());

        String goodToGo = parts.getString(R.string.track_trace_we_are_good_to_go);
        waitFor(parts, () -> texts(parts).contains(goodToGo));
        // A moment later (a second tap within a second counts as a double tap) the user confirms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SuppliesTestSupport.click(parts.findViewById(R.id.completion_button));
        waitFor(parts, () -> TrackAndTraceTestSupport.heldShipment(backend, "SH-100").path("closed").asBoolean());

        // What arrived stands in the warehouse: the box of ink with its serials, and the blankets.
        assertEquals(6, heldItem(backend, WAREHOUSE_1, "INK-C").path("quantityInStock").asInt());
        assertEquals(15, heldItem(backend, WAREHOUSE_1, "BLANKET").path("quantityInStock").asInt());
        JsonNode box = TrackAndTraceTestSupport.heldSerial(backend, WAREHOUSE_1, "BOX-1");
        assertNotNull("the received box is held", box);
        assertEquals("[\"U-1\",\"U-2\"]", box.path("units").toString());
    }

    @Test
    public void onlyShipmentsOfTheLastThreeMonthsAreListed() throws Exception {
        InboundShipmentsActivity shipments = openShipments();
        String recent = shipments.getString(R.string.track_trace_shipment_number, "SH-100");
        waitFor(shipments, () -> texts(shipments).contains(recent));
        assertFalse(texts(shipments).contains(shipments.getString(R.string.track_trace_shipment_number, "SH-OLD")));
    }

    @Test
    public void aSerialNotInTheShipmentIsNotCountedAndNothingIsReceivedUntilConfirmed() throws Exception {
        InboundPartsActivity parts = openShipment("SH-100");
        NewInboundScannerActivity scanner = scannerAskedOnConfirm(parts, 1);
        waitFor(scanner, BarcodeCamera::isOpen);

        // A serial the warehouse doesn't know: the scan is refused and the part stays to scan.
        waitFor(scanner, () -> BarcodeCamera.show("BOX-404") && !texts(scanner).isEmpty()
                && com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter
                .getInstance().isSerialInvalid("BOX-404"));
        assertFalse(texts(scanner).contains(scanner.getString(R.string.inbound_finished_scanning)));
        assertEquals(0, com.hp.printosmobile.presentation.modules.supplies.trackandtrace.inbound.inboundscanning.InboundPartsPresenter
                .getInstance().getShipmentPart("INK-C").getNumberOfScannedUnits());
        assertFalse(TrackAndTraceTestSupport.heldShipment(backend, "SH-100").path("closed").asBoolean());
        assertNull(TrackAndTraceTestSupport.heldSerial(backend, WAREHOUSE_1, "BOX-1"));
        assertEquals(4, heldItem(backend, WAREHOUSE_1, "INK-C").path("quantityInStock").asInt());
    }

    @Test
    public void theLabelOfABoxWithoutSerialIsAGoodScan() throws Exception {
        NewInboundScannerActivity scanner = scannerAskedOnConfirm(openShipment("SH-100"), 1);
        waitFor(scanner, BarcodeCamera::isOpen);
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();

        // The placeholder label of a box of ink that came without a serial: once its check is done
        // the box counts as scanned, and the scan is no failure (the toolbar warns of no invalid
        // serial).
        String ghostBox = "GHOST_BOX_INK-C_1";
        waitFor(scanner, () -> BarcodeCamera.show(ghostBox) && !presenter.isSerialInProgress(ghostBox)
                && presenter.getShipmentPart("INK-C").getNumberOfScannedUnits() > 0);
        assertEquals(android.view.View.GONE, scanner.findViewById(R.id.iv_warning_button).getVisibility());
        assertFalse(presenter.isSerialInvalid(ghostBox));
        assertTrue(texts(scanner).contains(scanner.getString(R.string.inbound_finished_scanning)));
        assertEquals(2, presenter.getShipmentPart("INK-C").getNumberOfScannedUnits());
    }

    @Test
    public void aBoxWhoseUnitsAreAllScannedArrivesAfterAPartlyScannedBoxOfThePallet() throws Exception {
        // The pallet of ink holds a second box, BOX-2 with units U-3 and U-4.
        backend.store().replace("sim_shipments", "shipmentNumber", "SH-100", (ObjectNode) new ObjectMapper().readTree(
                inboundShipment("SH-100", LocalDate.now().minusDays(10).toString())
                        .replace("\"quantityShipped\": 2", "\"quantityShipped\": 4")
                        .replace("\"U-2\", \"type\": \"UNIT\", \"partNumber\": \"INK-C\", \"received\": false}]}",
                                "\"U-2\", \"type\": \"UNIT\", \"partNumber\": \"INK-C\", \"received\": false}]},"
                                        + " {\"id\": 104, \"serial\": \"BOX-2\", \"type\": \"MPS\", \"partNumber\": \"INK-C\", \"received\": false, \"resUnit\": ["
                                        + "{\"id\": 105, \"serial\": \"U-3\", \"type\": \"UNIT\", \"partNumber\": \"INK-C\", \"received\": false},"
                                        + " {\"id\": 106, \"serial\": \"U-4\", \"type\": \"UNIT\", \"partNumber\": \"INK-C\", \"received\": false}]}")));
        InboundPartsActivity parts = openShipment("SH-100");
        NewInboundScannerActivity scanner = scannerAskedOnConfirm(parts, 2);
        waitFor(scanner, BarcodeCamera::isOpen);

        // Only three of the four units arrived, each scanned on its own: one of the first box, and both
        // of the second.
        String[] units = {"U-1", "U-3", "U-4"};
        for (int i = 0; i < units.length; i++) {
            String unit = units[i];
            int scanned = i + 1;
            waitFor(scanner, () -> BarcodeCamera.show(unit)
                    && InboundPartsPresenter.getInstance().getShipmentPart("INK-C").getNumberOfScannedUnits() == scanned);
        }
        SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
        SuppliesTestSupport.clickText(scanner, scanner.getString(R.string.track_trace_scanned_count_different_than_received_update));
        waitFor(scanner, () -> scanner.isFinishing());

        String goodToGo = parts.getString(R.string.track_trace_we_are_good_to_go);
        waitFor(parts, () -> texts(parts).contains(goodToGo));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        SuppliesTestSupport.click(parts.findViewById(R.id.completion_button));
        waitFor(parts, () -> TrackAndTraceTestSupport.heldShipment(backend, "SH-100").path("closed").asBoolean());

        // The second box arrived whole and stands in the warehouse; the first one did not.
        JsonNode box = TrackAndTraceTestSupport.heldSerial(backend, WAREHOUSE_1, "BOX-2");
        assertNotNull("the fully scanned box is held", box);
        assertEquals("[\"U-3\",\"U-4\"]", box.path("units").toString());
        assertNull(TrackAndTraceTestSupport.heldSerial(backend, WAREHOUSE_1, "BOX-1"));
    }

    @Test
    public void aPartWhoseChangesAreDiscardedWhileTheUndoneShipmentReloadsIsResetToWhatWasShipped() throws Exception {
        // Not every box of this ink has the blue dot of a serial: a box without one can be added.
        backend.store().replace("sim_parts", "name", "INK-C", (ObjectNode) new ObjectMapper().readTree(
                "{\"id\": 1, \"name\": \"INK-C\", \"description\": \"Cyan ink\", \"category\": \"Ink\", \"MPS\": 2,"
                        + " \"trackAndTrace\": true, \"scanMandatory\": false, \"isScanMandatory\": false, \"mainSupply\": true}"));
        InboundPartsActivity parts = openShipment("SH-100");
        InboundPartsPresenter presenter = InboundPartsPresenter.getInstance();
        // Two boxes of ink are counted, where one was shipped.
        SuppliesTestSupport.clickText(parts, "INK-C - Cyan ink");
        waitFor(parts, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
        SuppliesTestSupport.setBoxesAndUnits(parts, 2, 0, 2);
        SuppliesTestSupport.clickInDialog(R.id.ok_button);
        waitFor(parts, () -> presenter.getShipmentPart("INK-C").getReceivedQuantity() == 4);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // The user reverts the shipment, and the server is slow to send it again: meanwhile the
        // user opens the ink, adds a box without serial, and leaves the scanner discarding it.
        synchronized (backend.store()) {
            shadowOf(parts).clickMenuItem(R.id.menu_item_revert);
            SuppliesTestSupport.clickText(parts, parts.getString(R.string.action_revert));
            SuppliesTestSupport.clickText(parts, "INK-C - Cyan ink");
            NewInboundScannerActivity scanner = SuppliesTestSupport.openNext(parts, NewInboundScannerActivity.class);
            waitFor(scanner, () -> scanner.findViewById(R.id.actions_fab).isShown());
            SuppliesTestSupport.click(((io.github.kobakei.materialfabspeeddial.FabSpeedDial) scanner.findViewById(R.id.actions_fab)).getMainFab());
            SuppliesTestSupport.clickText(scanner, scanner.getString(R.string.tt_part_no_blue_dot));
            SuppliesTestSupport.clickText(scanner, scanner.getString(R.string.tt_mixed_part_warning_neg_btn_text));
            waitFor(scanner, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_no_serial_box) != null);
            SuppliesTestSupport.clickInDialog(R.id.tv_add_no_serial_box);
            waitFor(scanner, () -> presenter.getShipmentPart("INK-C").getNumberOfScannedUnits() == 2);
            scanner.onBackPressed();
            waitFor(scanner, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_discard_changes) != null);
            SuppliesTestSupport.clickInDialog(R.id.btn_discard_changes);
            waitFor(scanner, scanner::isFinishing);
            // The ink is back to the box that was shipped, with nothing scanned.
            assertEquals(2, presenter.getShipmentPart("INK-C").getReceivedQuantity());
            assertEquals(0, presenter.getShipmentPart("INK-C").getNumberOfScannedUnits());
        }
        waitFor(parts, () -> parts.findViewById(R.id.loading_indicator).getVisibility() != android.view.View.VISIBLE
                && texts(parts).contains("INK-C - Cyan ink"));
    }
}
