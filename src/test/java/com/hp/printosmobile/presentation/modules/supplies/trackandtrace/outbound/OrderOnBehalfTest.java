/*
 * Drives the warehouse's order-on-behalf flow through its screens against a seeded backend:
 * outbound board, customer sites, barcode scanner, list of scanned serials, and confirmation. The
 * helpers build on one another: openSites reaches the site list, openScanner picks "Print Corner"
 * from it and waits for the camera, and shipABox scans the box, approves it, confirms, and waits
 * until the stored order is CLOSED. The tests then check the stored order and stock, how many
 * outbound boards the success dialog opens, the list layout at phone width, a site with no end
 * user ID, the flashlight menu, and the removal of invalid serials.
 */
package com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound;

import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.heldItem;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.texts;
import static com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport.waitFor;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.CUSTOMER;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.WAREHOUSE_1;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.stock;
import static com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.presentation.modules.pspanalyze.AnalyzeTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.TrackAndTraceTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment.OrderOnBehalfScannerActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.new_shipment.OutboundOrderOnBehalfActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.confirm.OrderOnBehalfConfirmActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.itemsList.OrderOnBehalfSerialsListingActivity;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.warehouse_orders.TTOutboundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backendstandin.Backend;
import devicestandin.camera.BarcodeCamera;
import io.github.kobakei.materialfabspeeddial.FabSpeedDial;

/**
 * An order the warehouse makes for a customer site: the site is chosen, the serials of what is sent
 * are scanned, and the shipment is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderOnBehalfTest {

    /**
     * A new folder for each test, used as the backend's data directory, so orders stored by one
     * test are not seen by the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    /**
     * Started in start and stopped in stop; the tests read and edit its store directly.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        // Seeds one warehouse with its stock of INK-C, a box serial CYB-9930417 holding units
        // CYU-5501 and CYU-5502, a standalone unit UN-448202, one carrier, and no orders, so any
        // order found later was created by the test.
        backend = TrackAndTraceTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "tt_warehouses", "[" + warehouse(1, WAREHOUSE_1, "Central warehouse", true) + "]",
                "sim_sites", "[{\"id\": \"" + WAREHOUSE_1 + "\", \"name\": \"Central warehouse\", \"rampup\": false, \"pspType\": \"CHANNEL\","
                        + " \"serialsFeature\": true, \"serialsCycleCountFeature\": false}]",
                "sim_items", "[" + stock(WAREHOUSE_1, "INK-C", "Cyan ink", 20, 2, true) + "]",
                "sim_serials", "[{\"euid\": \"" + WAREHOUSE_1 + "\", \"serial\": \"CYB-9930417\", \"partNumber\": \"INK-C\", \"type\": \"MPS\","
                        + " \"units\": [\"CYU-5501\", \"CYU-5502\"]}, {\"euid\": \"" + WAREHOUSE_1 + "\", \"serial\": \"UN-448202\", \"partNumber\": \"INK-C\", \"type\": \"UNIT\"}]",
                "tt_carriers", "[{\"displayName\": \"DHL Express\", \"link\": \"https://dhl.example/track\", \"name\": \"DHL\"}]",
                "tt_orders", "[]"));
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Opens the customer sites of the warehouse to order for, as the outbound board's add action does. */
    private static OutboundOrderOnBehalfActivity openSites() throws Exception {
        TrackAndTraceActivity home = TrackAndTraceTestSupport.openHome();
        // Waits until the home screen names the warehouse, so its data has loaded before the
        // outbound button is pressed.
        waitFor(home, () -> texts(home).contains(home.getString(R.string.track_trace_manage_supplies, "Central warehouse")));
        SuppliesTestSupport.click(home.findViewById(R.id.outbound_button));
        TTOutboundActivity board = SuppliesTestSupport.openNext(home, TTOutboundActivity.class);

        // The board's add action: the customer sites of the warehouse to order for.
        shadowOf(board).clickMenuItem(R.id.menu_item_add);
        // The site list opens from the board's add menu item, so the board has to be reached
        // first.
        return SuppliesTestSupport.openNext(board, OutboundOrderOnBehalfActivity.class);
    }

    /** Opens the scanner of an order for the warehouse's customer site, as the outbound board's add action does. */
    private static OrderOnBehalfScannerActivity openScanner() throws Exception {
        OutboundOrderOnBehalfActivity sites = openSites();
        // The site appears only once the list has loaded, so the test waits for it before
        // clicking.
        waitFor(sites, () -> texts(sites).contains("Print Corner"));
        SuppliesTestSupport.clickText(sites, "Print Corner");

        OrderOnBehalfScannerActivity scanner = SuppliesTestSupport.openNext(sites, OrderOnBehalfScannerActivity.class);
        // Returns only after the camera is open, so callers can show barcodes right away.
        waitFor(scanner, BarcodeCamera::isOpen);
        return scanner;
    }

    /** Scans the box of ink for the customer site and confirms its shipment, until the order is held closed. */
    private OrderOnBehalfConfirmActivity shipABox() throws Exception {
        // The camera reads the box of ink that goes out.
        OrderOnBehalfScannerActivity scanner = openScanner();
        // Keeps showing the box barcode until "(1)" appears, so the scan has been counted once
        // before going on.
        waitFor(scanner, () -> BarcodeCamera.show("CYB-9930417") && texts(scanner).contains("(1)"));
        // Approve appears only once the scan is accepted; clicking it earlier would have no
        // effect.
        waitFor(scanner, () -> scanner.findViewById(R.id.iv_approve_button).isShown());
        SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));

        OrderOnBehalfSerialsListingActivity list = SuppliesTestSupport.openNext(scanner, OrderOnBehalfSerialsListingActivity.class);
        // Waits until the part's row has loaded before checking how the serial is labelled.
        waitFor(list, () -> texts(list).stream().anyMatch(text -> text.contains("INK-C")));
        // The box is listed by its serial.
        assertTrue(texts(list).toString(), texts(list).contains("Box CYB-9930417"));
        // Done leads on to the confirmation screen.
        SuppliesTestSupport.click(list.findViewById(R.id.btn_done));

        OrderOnBehalfConfirmActivity confirm = SuppliesTestSupport.openNext(list, OrderOnBehalfConfirmActivity.class);
        SuppliesTestSupport.click(confirm.findViewById(R.id.completion_button));
        // Polls the store until there is exactly one order and its status is CLOSED, because the
        // confirmation is saved asynchronously.
        waitFor(confirm, () -> backend.store().count("tt_orders") == 1
                && "CLOSED".equals(backend.store().list("tt_orders").get(0).path("orderStatus").asText()));
        return confirm;
    }

    @Test
    public void aBoxScannedForACustomerSiteIsShippedAsANewOrder() throws Exception {
        // Goes through the whole flow and leaves the one stored order to be checked.
        shipABox();

        // The order is the customer's, and its shipment went out with the box's two units.
        JsonNode order = backend.store().list("tt_orders").get(0);
        // The order's requestFrom must be the customer site, not the warehouse.
        assertEquals(CUSTOMER, order.path("requestFrom").asText());
        JsonNode shipment = order.path("shipmentDataEntities").get(0);
        assertEquals("DELIVERY", shipment.path("shipmentStatus").asText());
        // The single box expands to its two units, so 2 are recorded as shipped.
        assertEquals(2, shipment.path("shipmentItemList").get(0).path("quantityShipped").asInt());
        // The warehouse's stock of the part reads 18 after the shipment.
        assertEquals(18, heldItem(backend, WAREHOUSE_1, "INK-C").path("quantityInStock").asInt());
    }

    @Test
    public void okOnTheShippedConfirmationReturnsToTheOutboundBoardOnce() throws Exception {
        OrderOnBehalfConfirmActivity confirm = shipABox();
        // Waits for the success dialog with its OK button before clicking it.
        waitFor(confirm, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);

        // OK on the success dialog leads back to the outbound board: one board is opened, not two.
        SuppliesTestSupport.clickInDialog(R.id.ok_button);
        // The dialog must be closed before the started activities are counted, so every launch
        // caused by OK has been recorded.
        waitFor(confirm, () -> !ShadowDialog.getLatestDialog().isShowing());
        int boards = 0;
        // Drains every activity the confirmation screen started, one intent at a time until none
        // are left.
        for (Intent next = shadowOf(confirm).getNextStartedActivity(); next != null; next = shadowOf(confirm).getNextStartedActivity()) {
            // Intents with no component are skipped; only those aimed at TTOutboundActivity are
            // counted.
            if (next.getComponent() != null && TTOutboundActivity.class.getName().equals(next.getComponent().getClassName())) {
                boards++;
            }
        }
        // Exactly one board; two would leave a duplicate outbound board on the back stack.
        assertEquals(1, boards);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aBoxAndAUnitScannedAreListedOnALineEachAtPhoneWidth() throws Exception {
        // Scans a box and then a unit, so the list holds one row of each kind.
        OrderOnBehalfScannerActivity scanner = openScanner();
        waitFor(scanner, () -> BarcodeCamera.show("CYB-9930417") && texts(scanner).contains("(1)"));
        waitFor(scanner, () -> BarcodeCamera.show("UN-448202") && texts(scanner).contains("UN-448202"));
        waitFor(scanner, () -> scanner.findViewById(R.id.iv_approve_button).isShown());
        SuppliesTestSupport.click(scanner.findViewById(R.id.iv_approve_button));
        OrderOnBehalfSerialsListingActivity list = SuppliesTestSupport.openNext(scanner, OrderOnBehalfSerialsListingActivity.class);
        // The box shows with its unit count, "2 units", taken from the seeded box's two units.
        waitFor(list, () -> texts(list).containsAll(List.of("Box CYB-9930417", "2 units", "Unit UN-448202")));

        // Side by side in the part's grid, at the phone's width, each serial reads on one line, the box's units beneath.
        View decor = list.getWindow().getDecorView();
        // At w411dp and xxhdpi (density 3) the display is 411 × 3 = 1233 pixels wide.
        int width = list.getResources().getDisplayMetrics().widthPixels;
        // Measures the whole window at exactly that width so text wrapping and line counts are
        // computed; the fixed 4000-pixel height leaves room for every row.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Layout must follow measure; without it, positions and line counts are not set.
        decor.layout(0, 0, width, 4000);
        TextView box = AnalyzeTestSupport.findText(decor, "Box CYB-9930417");
        // A count of 1 means "Box CYB-9930417" fits on one line at 1233 pixels.
        assertEquals(1, box.getLineCount());
        assertEquals(1, AnalyzeTestSupport.findText(decor, "Unit UN-448202").getLineCount());
        int[] boxAt = new int[2];
        int[] unitsAt = new int[2];
        // Index 1 of the location array is the vertical position in the window.
        box.getLocationInWindow(boxAt);
        AnalyzeTestSupport.findText(decor, "2 units").getLocationInWindow(unitsAt);
        // The units label must start at or below the bottom edge of the serial label, which rules
        // out the two sharing a line.
        assertTrue("the units read beneath the serial", unitsAt[1] >= boxAt[1] + box.getHeight());
    }

    @Test
    public void aCustomerSiteWithoutAnEndUserIdIsListedBesideTheOthers() throws Exception {
        // A second customer site of the warehouse has no end user ID yet.
        synchronized (backend.store()) {
            ((ArrayNode) backend.store().list("tt_warehouses").get(0).path("siteEntities")).addObject()
                    .put("id", 71).put("siteName", "Walk-in Print").put("displayName", "Walk-in Print")
                    .put("approved", true).put("rampup", false).put("pspType", "PSP");
        }
        // The site is added to the seeded warehouse before the screens open, so it is already
        // there when the site list loads; the edit is made while holding the store's monitor.
        OutboundOrderOnBehalfActivity sites = openSites();
        // Both sites must be listed, so the one without an end user ID is not left out.
        waitFor(sites, () -> texts(sites).containsAll(List.of("Print Corner", "Walk-in Print")));
    }

    @Test
    public void afterTurningTheFlashlightOnTheScannerSettingsOfferOnlyToTurnItOff() throws Exception {
        OrderOnBehalfScannerActivity scanner = openScanner();
        // The settings dial holds the flashlight and external-scanner actions.
        FabSpeedDial settings = scanner.findViewById(R.id.actions_fab);
        String turnOn = scanner.getString(R.string.tt_outbound_turn_on_flashlight);
        String turnOff = scanner.getString(R.string.tt_outbound_turn_off_flashlight);
        SuppliesTestSupport.click(settings.getMainFab());
        // Turns the flashlight on through the dial's menu.
        SuppliesTestSupport.clickText(scanner, turnOn);

        // Reopens the dial so that the menu is built again after the change.
        SuppliesTestSupport.click(settings.getMainFab());
        List<String> shown = texts(scanner);
        // Once the light is on, the turn-on action must be gone.
        assertFalse(shown.toString(), shown.contains(turnOn));
        // Frequency counts guard against items being added again each time the dial opens: exactly
        // one turn-off entry.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, turnOff));
        // The external-scanner entry must also appear only once after the rebuild.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, scanner.getString(R.string.tt_use_external_barcode_scanner)));
    }

    @Test
    public void removingTheInvalidSerialsFromTheListLetsTheScannedOnesBeApproved() throws Exception {
        OrderOnBehalfScannerActivity scanner = openScanner();
        // A valid box is scanned first so that approve has something to approve once the invalid
        // serial is removed.
        waitFor(scanner, () -> BarcodeCamera.show("CYB-9930417") && texts(scanner).contains("(1)"));
        // A serial the warehouse doesn't have: the scanner warns in place of approving.
        waitFor(scanner, () -> BarcodeCamera.show("NO-SUCH-BOX") && scanner.findViewById(R.id.iv_warning_button).isShown());
        // While an unknown serial is among the scans, the warning button is shown in place of
        // approve.
        assertFalse(scanner.findViewById(R.id.iv_approve_button).isShown());

        // The warning opens the scanned serials; the invalid ones are removed all at once.
        SuppliesTestSupport.click(scanner.findViewById(R.id.iv_warning_button));
        // The warning button opens the same serials list that approve opens.
        OrderOnBehalfSerialsListingActivity list = SuppliesTestSupport.openNext(scanner, OrderOnBehalfSerialsListingActivity.class);
        waitFor(list, () -> texts(list).contains("NO-SUCH-BOX"));
        // The header icon offers removal of the invalid serials; the remove text in the resulting
        // choice confirms it.
        SuppliesTestSupport.click(list.findViewById(R.id.iv_header_icon));
        SuppliesTestSupport.clickText(list, list.getString(R.string.dialog_remove));

        // Only NO-SUCH-BOX is gone; the valid INK-C row stays.
        waitFor(list, () -> !texts(list).contains("NO-SUCH-BOX") && texts(list).stream().anyMatch(text -> text.contains("INK-C")));
        // Back on the scanner, approve is shown again and the warning is hidden, so the removal
        // carried back to the scanner.
        waitFor(scanner, () -> scanner.findViewById(R.id.iv_approve_button).isShown() && !scanner.findViewById(R.id.iv_warning_button).isShown());
    }
}
