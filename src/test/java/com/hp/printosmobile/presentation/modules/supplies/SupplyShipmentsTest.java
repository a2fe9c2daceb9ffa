/*
 * Exercises the open orders, proof of delivery and close shipments screens against a local Backend
 * holding two items and three shipments at SITE_1. start seeds the data and chooses whether the
 * site counts as approved: an approved site is entered through the inventory's delivery menu,
 * while an unapproved one makes the inventory open the close shipments screen by itself. Each test
 * drives the screens through started intents, feeds results back with receiveResult, and then
 * checks the stock and the shipment records the Backend holds. The worked numbers rely on INK-MID
 * starting at 15 units and its shipment SHP-1 carrying 8.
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

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.R;
import com.hp.printosmobile.data.local.PrintOSPreferences;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.SuppliesActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.closeshipments.CloseShipmentsActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.openorders.SuppliesOpenOrderActivity;
import com.hp.printosmobile.presentation.modules.supplies.pspsupplies.scanning.ProofOfDeliveryActivity;
import com.hp.printosmobile.presentation.modules.supplies.shared_components.SIMEnterQuantityPopup;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.Map;

import backendstandin.Backend;

/**
 * The shipments to a site: its open orders, a delivery confirmed with the quantity that arrived,
 * and closing the shipments in transit when the site's inventory is not yet approved.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyShipmentsTest {

    /**
     * A fresh folder per test keeps the Backend's stored data from one test out of the next.
     */
    @Rule
    public TemporaryFolder dataDir = new TemporaryFolder();

    private Backend backend;

    private void start(boolean approved) throws Exception {
        String sites = SuppliesTestSupport.sites();
        if (approved) {
            // Adding lastFullCycleCount marks the site as already counted; the replace matches an
            // exact substring, so if sites() formats that text differently the string is left
            // unchanged and the site stays unapproved.
            sites = sites.replace("\"serialsCycleCountFeature\": true}", "\"serialsCycleCountFeature\": true, \"lastFullCycleCount\": \"2026-10-01\"}");
        }
        backend = SuppliesTestSupport.signIn(dataDir.getRoot().toPath(), Map.of(
                "users", SuppliesTestSupport.users(),
                "sim_sites", sites,
                "sim_permissions", SuppliesTestSupport.simPermissions(),
                "sim_items", "[" + item(SITE_1, "INK-MID", "Magenta ink", 15, 4, "Indigo 7K") + ","
                        + item(SITE_1, "BLANKET", "Blanket", 30, 10, "Indigo 12K") + "]",
                "sim_shipments", "[" + shipment(1, "SHP-1", true, "INK-MID", 8) + "," + shipment(2, "ORD-2", false, "BLANKET", 20) + ","
                        + shipment(3, "SHP-3", true, "BLANKET", 10) + "]"));
        PrintOSPreferences.getInstance().setOrgSelectedInventorySiteId(SITE_1);
    }

    /**
     * Builds one shipment record at SITE_1 as JSON text, open and with a single item line; id and
     * number must be unique across the seeded list since lookups go by shipmentNumber.
     */
    private static String shipment(int id, String number, boolean inTransit, String itemNumber, int quantity) {
        return "{\"euid\": \"" + SITE_1 + "\", \"id\": " + id + ", \"shipmentNumber\": \"" + number + "\", \"shipmentDate\": \"2026-12-01\","
                + " \"inTransit\": " + inTransit + ", \"closed\": false, \"trackingNumber\": \"\", \"carrier\": \"\","
                + " \"items\": [{\"itemNumber\": \"" + itemNumber + "\", \"quantityShipped\": " + quantity + "}]}";
    }

    @After
    public void stop() {
        // Shuts the Backend down after every test, whichever start variant was used.
        backend.stop();
    }

    /**
     * Reads under the store's monitor and returns a deep copy, so the caller inspects a snapshot
     * that later changes to the store cannot alter.
     */
    private JsonNode heldShipment(String number) {
        synchronized (backend.store()) {
            return backend.store().find("sim_shipments", "shipmentNumber", number).deepCopy();
        }
    }

    /** Clicks the shown view whose text holds the part. */
    private static void clickTextHolding(Activity activity, String part) {
        // Takes the first shown text containing the part, so the part must be specific enough to
        // pick one row; when none matches the error lists every shown text.
        String text = texts(activity).stream().filter(t -> t.contains(part)).findFirst()
                .orElseThrow(() -> new AssertionError("no view shows " + part + ": " + texts(activity)));
        SuppliesTestSupport.clickText(activity, text);
    }

    @Test
    public void theOpenOrdersAreListedAndADeliveryIsConfirmedWithTheQuantityThatArrived() throws Exception {
        // Starts approved, so the inventory does not divert to closing shipments and the delivery
        // menu is offered.
        start(true);
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        // The delivery menu item appears only after loading, so the click waits for it to be
        // shown.
        waitFor(supplies, () -> supplies.findViewById(R.id.menu_pod).isShown());
        SuppliesTestSupport.click(supplies.findViewById(R.id.menu_pod));
        SuppliesOpenOrderActivity orders = SuppliesTestSupport.openNext(supplies, SuppliesOpenOrderActivity.class);
        waitFor(orders, () -> texts(orders).stream().anyMatch(t -> t.contains("ORD-2")));
        // The title counts the three open shipments seeded by start.
        assertTrue(texts(orders).toString(), texts(orders).contains(orders.getString(R.string.supplies_open_order_title_with_order_number, "3")));
        // A shown row reads "2 boxes": SHP-1's 8 inks at 4 per box and ORD-2's 20 blankets at 10
        // per box both come to two.
        assertTrue(texts(orders).toString(), texts(orders).containsAll(java.util.List.of("2 boxes", orders.getString(R.string.supplies_open_order_in_transit),
                orders.getString(R.string.supplies_open_order_ordered))));

        // The shipment in transit: one box of the two shipped arrived.
        clickTextHolding(orders, "SHP-1");
        // started checks that the next intent targets the delivery screen and returns it, so the
        // same intent can be passed back in receiveResult later.
        Intent podIntent = SuppliesTestSupport.started(orders, ProofOfDeliveryActivity.class);
        ProofOfDeliveryActivity pod = editToOneBox(podIntent);
        // Confirms the pop-up's edited quantity before the delivery itself is confirmed.
        clickInDialog(R.id.ok_button);
        SuppliesTestSupport.click(pod.findViewById(R.id.confirm_shipment_button));
        waitFor(pod, pod::isFinishing);
        // Only the edited box is added: 15 held plus 4 delivered gives 19, not 15 + 8.
        assertEquals(19, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
        // Confirming closes the shipment even though only half of it arrived.
        assertTrue(heldShipment("SHP-1").path("closed").asBoolean());

        // Back on the open orders: the delivered shipment is gone.
        shadowOf(orders).receiveResult(podIntent, Activity.RESULT_OK, null);
        // After the reload two open shipments remain, ORD-2 and SHP-3.
        waitFor(orders, () -> texts(orders).contains(orders.getString(R.string.supplies_open_order_title_with_order_number, "2")));
        assertFalse(texts(orders).stream().anyMatch(t -> t.contains("SHP-1")));
    }

    /** Opens the delivery and sets its quantity to one box of four in the edit pop-up, which stays open. */
    private static ProofOfDeliveryActivity editToOneBox(Intent podIntent) throws Exception {
        // setup runs the activity through create, start and resume, so its views exist before the
        // edit icon is looked up.
        ProofOfDeliveryActivity pod = org.robolectric.Robolectric.buildActivity(ProofOfDeliveryActivity.class, podIntent).setup().get();
        openQuantityEdit(pod);
        SuppliesTestSupport.setBoxesAndUnits(pod, 1, 0, 4);
        return pod;
    }

    /** Opens the edit pop-up of the delivery's quantity. */
    private static void openQuantityEdit(ProofOfDeliveryActivity pod) throws Exception {
        // The edit icon is added after the delivery loads, so its lookup may be null at first and
        // must be both present and shown before the click.
        waitFor(pod, () -> pod.findViewById(R.id.edit_order_image_view) != null && pod.findViewById(R.id.edit_order_image_view).isShown());
        SuppliesTestSupport.click(pod.findViewById(R.id.edit_order_image_view));
        // The dialog counts as open only once it is showing and its OK button exists, so the
        // caller can act on its buttons right away.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null);
    }

    @Test
    public void aQuantityEditOpenWhileTheScreenIsRecreatedClosesAndTheEditMadeAgainIsConfirmed() throws Exception {
        // Same approved setup and route to SHP-1's delivery screen as the first test.
        start(true);
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        waitFor(supplies, () -> supplies.findViewById(R.id.menu_pod).isShown());
        SuppliesTestSupport.click(supplies.findViewById(R.id.menu_pod));
        SuppliesOpenOrderActivity orders = SuppliesTestSupport.openNext(supplies, SuppliesOpenOrderActivity.class);
        waitFor(orders, () -> texts(orders).stream().anyMatch(t -> t.contains("SHP-1")));
        clickTextHolding(orders, "SHP-1");
        ActivityController<ProofOfDeliveryActivity> screen = org.robolectric.Robolectric.buildActivity(ProofOfDeliveryActivity.class,
                SuppliesTestSupport.started(orders, ProofOfDeliveryActivity.class)).setup();
        openQuantityEdit(screen.get());

        // The device turns while the pop-up is open. The re-created pop-up would have no one to
        // hand the quantity to, so it closes instead of dropping the edit on OK.
        screen.recreate();
        ProofOfDeliveryActivity pod = screen.get();
        // Runs the pending main thread work so any restored fragment has been attached or
        // dismissed before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // No quantity pop-up survives the recreation, so the edit must be made again on the new
        // screen.
        assertTrue(pod.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SIMEnterQuantityPopup));

        // The user edits the quantity again: one box of the two shipped arrived.
        openQuantityEdit(pod);
        SuppliesTestSupport.setBoxesAndUnits(pod, 1, 0, 4);
        clickInDialog(R.id.ok_button);
        SuppliesTestSupport.click(pod.findViewById(R.id.confirm_shipment_button));
        waitFor(pod, pod::isFinishing);
        // The edit made after recreation is applied: 15 + 4 = 19.
        assertEquals(19, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
    }

    @Test
    public void aCancelledQuantityEditConfirmsTheDeliveryWithTheQuantityShipped() throws Exception {
        start(true);
        SuppliesActivity supplies = SuppliesTestSupport.openInventory("INK-MID - Magenta ink");
        waitFor(supplies, () -> supplies.findViewById(R.id.menu_pod).isShown());
        SuppliesTestSupport.click(supplies.findViewById(R.id.menu_pod));
        SuppliesOpenOrderActivity orders = SuppliesTestSupport.openNext(supplies, SuppliesOpenOrderActivity.class);
        waitFor(orders, () -> texts(orders).stream().anyMatch(t -> t.contains("SHP-1")));
        clickTextHolding(orders, "SHP-1");
        ProofOfDeliveryActivity pod = editToOneBox(SuppliesTestSupport.started(orders, ProofOfDeliveryActivity.class));
        // Cancelling discards the one box edit, so the delivery keeps the shipped quantity.
        clickInDialog(R.id.cancel_button);
        SuppliesTestSupport.click(pod.findViewById(R.id.confirm_shipment_button));
        waitFor(pod, pod::isFinishing);
        // The whole shipment is added: 15 held plus the 8 shipped gives 23.
        assertEquals(15 + 8, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
    }

    /** Opens a shipment of the close shipments screen and says whether it arrived. */
    private static void markShipment(CloseShipmentsActivity close, String number, String row, int answer) throws Exception {
        // The screen lists shipments by number, so the row is found by the part holding it.
        clickTextHolding(close, number);
        Intent podIntent = SuppliesTestSupport.started(close, ProofOfDeliveryActivity.class);
        ProofOfDeliveryActivity pod = org.robolectric.Robolectric.buildActivity(ProofOfDeliveryActivity.class, podIntent).setup().get();
        // row is the item's text, which proves the delivery screen loaded the right shipment
        // before answering.
        waitFor(pod, () -> texts(pod).contains(row));
        SuppliesTestSupport.click(pod.findViewById(answer));
        // Either answer finishes the delivery screen at once, with no further step.
        assertTrue(pod.isFinishing());
        // The close screen learns the answer only through this result, which the test forwards
        // from the finished screen.
        shadowOf(close).receiveResult(podIntent, shadowOf(pod).getResultCode(), null);
    }

    @Test
    public void theShipmentsInTransitAreClosedBeforeTheSiteIsApproved() throws Exception {
        // Unapproved, so opening the inventory leads straight to closing the shipments in transit.
        start(false);
        Activity launcher = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        SuppliesActivity.startSuppliesActivity(launcher, null, null, null);
        SuppliesActivity supplies = org.robolectric.Robolectric.buildActivity(SuppliesActivity.class,
                SuppliesTestSupport.nextStarted(launcher)).setup().get();
        // The inventory starts the next screen by itself; the wait gives it time to decide after
        // loading.
        waitFor(supplies, () -> shadowOf(supplies).peekNextStartedActivity() != null);
        Intent closeIntent = SuppliesTestSupport.started(supplies, CloseShipmentsActivity.class);
        CloseShipmentsActivity close = org.robolectric.Robolectric.buildActivity(CloseShipmentsActivity.class, closeIntent).setup().get();
        // Two shipments are in transit, SHP-1 and SHP-3; ORD-2 is not counted.
        assertTrue(texts(close).toString(), texts(close).contains(close.getString(R.string.close_shipments_alert_message_multiple, 2)));
        // Starting the count stays disabled while any shipment in transit is unanswered.
        assertFalse(close.findViewById(R.id.lets_start_layout).isEnabled());

        // The ink's shipment arrived; the blanket's did not.
        markShipment(close, "SHP-1", "INK-MID - Magenta ink", R.id.received_button);
        // One shipment is left after SHP-1 is answered, so the message switches to its single
        // form.
        assertTrue(texts(close).toString(), texts(close).contains(close.getString(R.string.close_shipments_alert_message_single, 1)));
        markShipment(close, "SHP-3", "BLANKET - Blanket", R.id.not_received_button);
        // With both answered the finish message shows and starting is allowed.
        assertTrue(texts(close).toString(), texts(close).contains(close.getString(R.string.close_shipments_finish_msg)));

        SuppliesTestSupport.click(close.findViewById(R.id.lets_start_layout));
        waitFor(close, close::isFinishing);
        // The received shipment is added in full: 15 + 8 = 23.
        assertEquals(23, heldItem(backend, SITE_1, "INK-MID").path("quantityInStock").asInt());
        assertTrue(heldShipment("SHP-1").path("closed").asBoolean());
        // A shipment marked not received stays open and its blanket stock stays at 30.
        assertFalse(heldShipment("SHP-3").path("closed").asBoolean());
        assertEquals(30, heldItem(backend, SITE_1, "BLANKET").path("quantityInStock").asInt());
        // ORD-2 was never in transit, so closing shipments leaves it alone.
        assertFalse(heldShipment("ORD-2").path("closed").asBoolean());
        // Starting sets the site's last full count to today, which approves it.
        assertEquals(LocalDate.now().toString(), backend.store().find("sim_sites", "id", SITE_1).path("lastFullCycleCount").asText());

        // The inventory shows with the delivered ink.
        shadowOf(supplies).receiveResult(closeIntent, shadowOf(close).getResultCode(), null);
        // The reloaded inventory shows 23 inks at 4 per box as 5 boxes and 3 units.
        waitFor(supplies, () -> texts(supplies).contains("5 boxes, 3 units"));
    }
}
