/*
 * One end-to-end test packs and ships a shipment that already exists. start() seeds a warehouse
 * holding 20 units of cyan ink, one box serial BOX-1 of two units, one carrier, and order SO-8 in
 * SHIPMENT_PROCESS whose shipment SO-8-1 needs 2 units packed. The test goes from home to the
 * board's allocated page, then to the pack screen, its scanner, back to pack, the board again,
 * pack again, and finally the confirm screen. After each step that writes, it reads the order the
 * backend holds to check what the app sent.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.CUSTOMER;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.WAREHOUSE_1;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.stock;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;

import android.os.Looper;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm.PendingShipmentConfirmActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.scanner.PendingShipmentScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.pack_and_scan.OutboundPackAndScanActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.WarehouseOrdersPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;

/**
 * Packing an approved order's shipment: its parts are loaded from the shipment, the serials of what
 * goes in are scanned, the shipment is packed, then shipped with its tracking number.
 */
@RunWith(RobolectricTestRunner.class)
public class PackAndShipTest {

    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    @Before
    public void start() throws Exception {
        // The shipment needs 2 units, has none packaged and none shipped. BOX-1's two units cover
        // exactly those 2, so a single scan completes the packing.
        String order = "{\"orderNumber\": \"SO-8\", \"requestFrom\": \"" + CUSTOMER + "\", \"requestTo\": \"" + WAREHOUSE_1 + "\","
                + " \"orderCreatedTime\": \"2026-12-10T09:00:00.000\", \"orderStatus\": \"SHIPMENT_PROCESS\","
                + " \"orderItems\": [{\"id\": 1, \"partNumber\": {\"name\": \"INK-C\", \"description\": \"Cyan ink\", \"category\": \"Ink\","
                + " \"MPS\": 2, \"trackAndTrace\": true, \"isScanMandatory\": true}, \"quantityRecommended\": 2, \"quantityOrdered\": 2,"
                + " \"quantityApproved\": 2}],"
                + " \"shipmentDataEntities\": [{\"shipmentNumber\": \"SO-8-1\", \"shipmentStatus\": \"CREATED\","
                + " \"shipmentCreatedTime\": \"2026-12-11T09:00:00.000\", \"shipFrom\": \"" + WAREHOUSE_1 + "\", \"shipTo\": \"" + CUSTOMER + "\","
                + " \"shipmentItemList\": [{\"id\": 1, \"itemNumber\": \"INK-C\", \"itemNumberName\": \"INK-C\", \"description\": \"Cyan ink\","
                + " \"quantityRequiredPackaging\": 2, \"quantityPackaged\": 0, \"quantityShipped\": 0}]}]}";
        // The serial BOX-1 is typed MPS and lists two units. These are the units the scan packs,
        // and the shipment later takes them out of the warehouse's stock.
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + "]",
                "sim_sites", "[{\"id\": \"" + WAREHOUSE_1 + "\", \"name\": \"Central warehouse\", \"rampup\": false, \"pspType\": \"CHANNEL\","
                        + " \"serialsFeature\": true, \"serialsCycleCountFeature\": false}]",
                "sim_items", "[" + stock(WAREHOUSE_1, "INK-C", "Cyan ink", 20, 2, true) + "]",
                "sim_serials", "[{\"euid\": \"" + WAREHOUSE_1 + "\", \"serial\": \"BOX-1\", \"partNumber\": \"INK-C\", \"type\": \"MPS\","
                        + " \"units\": [\"U-1\", \"U-2\"]}]",
                "tt_carriers", "[{\"displayName\": \"DHL Express\", \"link\": \"https://dhl.example/track\", \"name\": \"DHL\"}]",
                "tt_orders", "[" + order + "]"));
    }

    @After
    public void stop() {
        // Stops the backend started in start(). JUnit runs this after the test even if it fails.
        backend.stop();
    }

    @Test
    public void theShipmentOfAnApprovedOrderIsScannedPackedAndShipped() throws Exception {
        // The board opens on the page the user was last on: the allocated shipments.
        PrintOSPreferences.getInstance().saveSelectedOutboundPageIndex(WarehouseOrdersPagerAdapter.WarehouseOrderPageKey.ALLOCATED.ordinal());
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        waitFor(home, () -> texts(home).contains(home.getString(R.string.track_trace_manage_supplies, "Central warehouse")));
        SuppliesTestSupport.click(home.findViewById(R.id.outbound_button));
        TTOutboundActivity board = SuppliesTestSupport.openNext(home, TTOutboundActivity.class);
        // The board row is the shipment title formatted with SO-8-1, and the same string is used
        // again later to find the packed shipment.
        String row = board.getString(R.string.outbound_title_shipment, "SO-8-1");
        waitFor(board, () -> texts(board).contains(row));
        SuppliesTestSupport.clickText(board, row);

        // The shipment's details come from the backend by its number and the warehouse.
        OutboundPackAndScanActivity pack = SuppliesTestSupport.openNext(board, OutboundPackAndScanActivity.class);
        waitFor(pack, () -> texts(pack).contains("INK-C - Cyan ink"));
        // The ink's row (the only part) opens its scanner.
        SuppliesTestSupport.click(pack.findViewById(R.id.ll_pending_item_container));

        PendingShipmentScannerActivity scanner = SuppliesTestSupport.openNext(pack, PendingShipmentScannerActivity.class);
        // The barcode is only shown once the camera is open. The second wait retries
        // BarcodeCamera.show until it returns true and the scanner shows "(1)".
        waitFor(scanner, BarcodeCamera::isOpen);
        waitFor(scanner, () -> BarcodeCamera.show("BOX-1") && texts(scanner).contains("(1)"));
        // The approve button is waited for because the scan must be processed first.
        waitFor(scanner, () -> scanner.findViewById(R.id.iv_approve_button).isShown());
        SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));

        // The scanned serials are kept with the shipment at the backend.
        waitFor(scanner, scanner::isFinishing);
        JsonNode cached = TrackAndTraceTestSupport.heldOrder(backend, "SO-8").path("shipmentDataEntities").get(0);
        assertEquals("CREATED", cached.path("shipmentStatus").asText());
        assertEquals(2, cached.path("shipmentItemList").get(0).path("quantityPackaged").asInt());
        assertTrue(cached.path("shipmentItemList").get(0).path("pallets").toString().contains("BOX-1"));

        // Everything asked for is scanned: the shipment is packed, and the board shows it packed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SuppliesTestSupport.click(pack.findViewById(R.id.completion_button));
        // Waits until the backend holds the shipment as PACKAGED. After that, awaitNext expects
        // the pack screen to return to the board.
        waitFor(pack, () -> "PACKAGED".equals(TrackAndTraceTestSupport.heldOrder(backend, "SO-8")
                .path("shipmentDataEntities").get(0).path("shipmentStatus").asText()));
        TTOutboundActivity packed = TrackAndTraceTestSupport.awaitNext(pack, TTOutboundActivity.class);
        waitFor(packed, () -> texts(packed).contains(row));
        SuppliesTestSupport.clickText(packed, row);

        // Shipping it: the carrier's tracking number, then confirm.
        OutboundPackAndScanActivity toShip = SuppliesTestSupport.openNext(packed, OutboundPackAndScanActivity.class);
        waitFor(toShip, () -> texts(toShip).contains("INK-C - Cyan ink"));
        // For a packaged shipment, the same completion button leads to the confirm screen instead
        // of packing again.
        SuppliesTestSupport.click(toShip.findViewById(R.id.completion_button));
        PendingShipmentConfirmActivity confirm = SuppliesTestSupport.openNext(toShip, PendingShipmentConfirmActivity.class);
        ((EditText) confirm.findViewById(R.id.et_tracking_no)).setText("TRK-88");
        SuppliesTestSupport.click(confirm.findViewById(R.id.completion_button));
        // The order closes only after the confirm screen sends the tracking number.
        waitFor(confirm, () -> "CLOSED".equals(TrackAndTraceTestSupport.heldOrder(backend, "SO-8").path("orderStatus").asText()));

        JsonNode shipped = TrackAndTraceTestSupport.heldOrder(backend, "SO-8").path("shipmentDataEntities").get(0);
        // The shipment moves to DELIVERY with tracking number TRK-88. The warehouse's 20 units
        // drop by the 2 shipped, to 18.
        assertEquals("DELIVERY", shipped.path("shipmentStatus").asText());
        assertEquals("TRK-88", shipped.path("trackingNumber").asText());
        assertEquals(18, heldItem(backend, WAREHOUSE_1, "INK-C").path("quantityInStock").asInt());
    }
}
