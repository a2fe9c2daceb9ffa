/*
 * Robolectric tests of a warehouse's outbound orders, driven through the app's screens. Before
 * each test, start() signs in against a Backend seeded with one warehouse, the warehouse and
 * customer sites, cyan ink stock at both sites, and a single pending order SO-7 from the customer.
 * After each test, stop() shuts the backend down. openBoard walks from the track-and-trace home to
 * the outbound board, and openPendingOrder builds on it to open SO-7 and wait for its part row.
 * Each test then clicks through the UI and checks either the visible text or the order as the
 * backend holds it after the app's requests.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.WAREHOUSE_1;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.stock;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order.OrderItemPartDetailsActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.approve_pending_order.OutboundApprovePendingOrderActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backendstandin.Backend;

/**
 * The orders customers send to the warehouse: the board of orders by state, and approving or
 * rejecting a pending one.
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundOrdersTest {

    /**
     * Each test gets a fresh folder, and its path is passed to signIn as the data root, so files
     * written by one test are not seen by the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Set by signIn in start() and stopped in stop(). The tests read the order back from it
     * through heldOrder to see what the app sent.
     */
    private Backend backend;

    /** A pending order of the customer site for four units of cyan ink. */
    static String pendingOrder(String number) {
        // The JSON is built by plain concatenation, so number must hold no quote or backslash. The
        // order is CREATED, with one INK-C item of MPS 2, 4 units ordered, none approved and an
        // empty shipment list. The approval test expects its shipment to need exactly these 4
        // units.
        return "{\"orderNumber\": \"" + number + "\", \"requestFrom\": \"" + TrackAndTraceTestSupport.CUSTOMER + "\","
                + " \"requestTo\": \"" + WAREHOUSE_1 + "\", \"orderCreatedTime\": \"2026-12-10T09:00:00.000\", \"orderStatus\": \"CREATED\","
                + " \"orderItems\": [{\"id\": 1, \"partNumber\": {\"name\": \"INK-C\", \"description\": \"Cyan ink\", \"category\": \"Ink\","
                + " \"MPS\": 2, \"trackAndTrace\": true, \"isScanMandatory\": true}, \"quantityRecommended\": 4, \"quantityOrdered\": 4,"
                + " \"quantityApproved\": 0}], \"shipmentDataEntities\": []}";
    }

    @Before
    public void start() throws Exception {
        // Each map key names a backend collection and each value is its JSON array. Map.of throws
        // on a repeated key or a null value.
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + "]",
                "sim_sites", "[{\"id\": \"" + WAREHOUSE_1 + "\", \"name\": \"Central warehouse\", \"rampup\": false, \"pspType\": \"CHANNEL\","
                        + " \"serialsFeature\": true, \"serialsCycleCountFeature\": false},"
                        // The customer site has had its full cycle count, so its inventory is approved
                        // and an order part shows the stock it holds.
                        + " {\"id\": \"" + TrackAndTraceTestSupport.CUSTOMER + "\", \"name\": \"Print Corner\", \"rampup\": false, \"pspType\": \"PSP\","
                        + " \"serialsFeature\": true, \"serialsCycleCountFeature\": false, \"lastFullCycleCount\": \"2026-10-01\"}]",
                "sim_items", "[" + stock(WAREHOUSE_1, "INK-C", "Cyan ink", 20, 2, true) + ","
                        + stock(TrackAndTraceTestSupport.CUSTOMER, "INK-C", "Cyan ink", 8, 2, true) + "]",
                "tt_orders", "[" + pendingOrder("SO-7") + "]"));
    }

    @After
    public void stop() {
        // JUnit runs this after every test, even a failed one, so each test's backend is stopped
        // before the next one signs in.
        backend.stop();
    }

    /**
     * Returns the board only once SO-7's row text is on screen, so callers can click it straight
     * away.
     */
    private TTOutboundActivity openBoard() throws Exception {
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        // The manage-supplies text is formatted with the warehouse's name, so its presence shows
        // the warehouses have loaded before the outbound button is pressed.
        waitFor(home, () -> texts(home).contains(home.getString(R.string.track_trace_manage_supplies, "Central warehouse")));
        SuppliesTestSupport.click(home.findViewById(R.id.outbound_button));
        TTOutboundActivity board = SuppliesTestSupport.openNext(home, TTOutboundActivity.class);
        String row = board.getString(R.string.outbound_order_number, "SO-7");
        waitFor(board, () -> texts(board).contains(row));
        return board;
    }

    private OutboundApprovePendingOrderActivity openPendingOrder() throws Exception {
        TTOutboundActivity board = openBoard();
        // The row names the customer site that ordered.
        assertTrue(texts(board).toString(), texts(board).stream().anyMatch(text -> text.contains("Print Corner")));
        SuppliesTestSupport.clickText(board, board.getString(R.string.outbound_order_number, "SO-7"));
        OutboundApprovePendingOrderActivity order = SuppliesTestSupport.openNext(board, OutboundApprovePendingOrderActivity.class);
        // The title formatted with SO-7 shows that this order's screen has loaded its header.
        waitFor(order, () -> texts(order).contains(order.getString(R.string.outbound_title_order, "SO-7")));
        // The order's parts arrive after its title.
        waitFor(order, () -> texts(order).contains("INK-C-Cyan ink"));
        return order;
    }

    @Test
    public void aPendingOrderApprovedGoesToShippingWithAShipmentToPack() throws Exception {
        // Approving is two clicks: the completion button, then the dialog's positive button, found
        // by its text.
        OutboundApprovePendingOrderActivity order = openPendingOrder();
        SuppliesTestSupport.click(order.findViewById(R.id.completion_button));
        SuppliesTestSupport.clickText(order, order.getString(R.string.approve_order_pos_button_string));
        // Polls the held order until its status turns SHIPMENT_PROCESS, which happens only once
        // the app's approval has reached the backend.
        waitFor(order, () -> "SHIPMENT_PROCESS".equals(TrackAndTraceTestSupport.heldOrder(backend, "SO-7").path("orderStatus").asText()));

        // The first shipment must need 4 units packed, the same 4 that pendingOrder ordered, and
        // it starts in status CREATED.
        JsonNode shipment = TrackAndTraceTestSupport.heldOrder(backend, "SO-7").path("shipmentDataEntities").get(0);
        assertEquals("CREATED", shipment.path("shipmentStatus").asText());
        assertEquals(4, shipment.path("shipmentItemList").get(0).path("quantityRequiredPackaging").asInt());
    }

    @Test
    public void aPartOfAPendingOrderShowsTheStockOfTheCustomerSite() throws Exception {
        // The part row's text joins the part name and description with a hyphen, and clicking it
        // opens the part's details.
        OutboundApprovePendingOrderActivity order = openPendingOrder();
        SuppliesTestSupport.clickText(order, "INK-C-Cyan ink");
        OrderItemPartDetailsActivity part = SuppliesTestSupport.openNext(order, OrderItemPartDetailsActivity.class);
        // The customer site holds 8 units (4 boxes of 2), the warehouse 20 (10 boxes).
        waitFor(part, () -> texts(part).contains("4 boxes") && texts(part).contains("10 boxes"));
        // The customer site's name on the details screen shows the stock is the ordering site's,
        // not only the warehouse's.
        assertTrue(texts(part).contains("Print Corner"));
    }

    @Test
    public void aPartWhoseCustomerSiteHasNoForecastShowsItsStockAndForecastNotAvailable() throws Exception {
        // The customer site's ink has no forecast of impressions yet.
        synchronized (backend.store()) {
            // The items are edited in place while holding the store's monitor. This runs before
            // openPendingOrder, so the app's first read of the stock already lacks the forecast.
            // The cast assumes every listed item is a JSON object.
            for (JsonNode item : backend.store().list("sim_items")) {
                if (item.path("euid").asText().equals(TrackAndTraceTestSupport.CUSTOMER)) {
                    ((ObjectNode) item).remove("forecastImpressions");
                }
            }
        }
        OutboundApprovePendingOrderActivity order = openPendingOrder();
        SuppliesTestSupport.clickText(order, "INK-C-Cyan ink");
        OrderItemPartDetailsActivity part = SuppliesTestSupport.openNext(order, OrderItemPartDetailsActivity.class);
        // Waiting for the customer's "4 boxes" ensures the details have loaded before the forecast
        // view is read, rather than its initial text.
        waitFor(part, () -> texts(part).contains("4 boxes"));
        TextView forecast = part.findViewById(R.id.tv_forecast_impressions);
        assertEquals(part.getString(R.string.maintenance_issues_not_available), forecast.getText().toString());
    }

    @Test
    public void aPendingOrderRejectedIsDeclinedAndGetsNoShipment() throws Exception {
        // Rejecting mirrors approving: the deny button, then the deny dialog's positive button.
        OutboundApprovePendingOrderActivity order = openPendingOrder();
        SuppliesTestSupport.click(order.findViewById(R.id.deny_button));
        SuppliesTestSupport.clickText(order, order.getString(R.string.deny_order_pos_button_string));
        waitFor(order, () -> "DECLINED".equals(TrackAndTraceTestSupport.heldOrder(backend, "SO-7").path("orderStatus").asText()));
        // size() of the shipment array must be 0, meaning the decline created no shipment.
        assertEquals(0, TrackAndTraceTestSupport.heldOrder(backend, "SO-7").path("shipmentDataEntities").size());
    }
}
