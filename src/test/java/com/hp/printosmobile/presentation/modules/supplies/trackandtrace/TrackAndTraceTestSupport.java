package com.hp.printosmobile.presentation.modules.supplies.trackandtrace;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.hp.printosmobile.presentation.modules.supplies.SuppliesTestSupport;
import com.hp.printosmobile.presentation.modules.supplies.trackandtrace.outbound.outboundscanning.SerialsScanningManager;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import backendstandin.Backend;

/**
 * For the track-and-trace tests: a channel user (Sam) with the warehouses, shipments and orders the
 * test gives, and opening the track-and-trace home as the menu does.
 */
public final class TrackAndTraceTestSupport {

    public static final String WAREHOUSE_1 = "wh-1";
    public static final String WAREHOUSE_2 = "wh-2";
    public static final String CUSTOMER = "psp-7";

    private TrackAndTraceTestSupport() {
    }

    /** A warehouse of the channel, with one customer site. */
    public static String warehouse(int id, String euid, String name, boolean approved) {
        return "{\"id\": " + id + ", \"endUserID\": \"" + euid + "\", \"siteName\": \"" + name + "\", \"approved\": " + approved + ","
                + " \"country\": \"NL\", \"city\": \"Utrecht\", \"siteEntities\": [{\"id\": 70, \"endUserID\": \"" + CUSTOMER + "\","
                + " \"siteName\": \"Print Corner\", \"displayName\": \"Print Corner\", \"approved\": true, \"rampup\": false, \"pspType\": \"PSP\"}]}";
    }

    /** The parts catalogue: a track-and-trace ink in boxes of 2, and plain blankets in boxes of 5. */
    public static String parts() {
        return "[{\"id\": 1, \"name\": \"INK-C\", \"description\": \"Cyan ink\", \"category\": \"Ink\", \"MPS\": 2,"
                + " \"trackAndTrace\": true, \"scanMandatory\": true, \"isScanMandatory\": true, \"mainSupply\": true},"
                + " {\"id\": 2, \"name\": \"BLANKET\", \"description\": \"Blanket\", \"category\": \"Blanket\", \"MPS\": 5,"
                + " \"trackAndTrace\": false, \"scanMandatory\": false, \"isScanMandatory\": false, \"mainSupply\": false}]";
    }

    /**
     * An inbound shipment on its way to warehouse 1: one box of cyan ink (serial BOX-1 with units
     * U-1 and U-2) and five blankets.
     */
    public static String inboundShipment(String number, String date) {
        return "{\"euid\": \"" + WAREHOUSE_1 + "\", \"id\": 11, \"shipmentNumber\": \"" + number + "\", \"shipmentDate\": \"" + date + "\","
                + " \"inTransit\": true, \"closed\": false, \"trackingNumber\": \"TRK-1\", \"carrier\": \"DHL\", \"shipFrom\": \"HP\","
                + " \"shipTo\": \"Central warehouse\", \"salesOrderNumberList\": [\"SO-1\"], \"qadOriginalShipmentNumber\": \"" + number + "\","
                + " \"items\": [{\"itemNumber\": \"INK-C\", \"quantityShipped\": 2, \"pallets\": [{\"id\": 100, \"serial\": \"\","
                + " \"type\": \"PALLET\", \"partNumber\": \"INK-C\", \"received\": false, \"resMPS\": [{\"id\": 101, \"serial\": \"BOX-1\","
                + " \"type\": \"MPS\", \"partNumber\": \"INK-C\", \"received\": false, \"resUnit\": ["
                + "{\"id\": 102, \"serial\": \"U-1\", \"type\": \"UNIT\", \"partNumber\": \"INK-C\", \"received\": false},"
                + " {\"id\": 103, \"serial\": \"U-2\", \"type\": \"UNIT\", \"partNumber\": \"INK-C\", \"received\": false}]}]}]},"
                + " {\"itemNumber\": \"BLANKET\", \"quantityShipped\": 5}]}";
    }

    /** A stock item of a warehouse. */
    public static String stock(String euid, String number, String description, int units, int mps, boolean tracked) {
        return SuppliesTestSupport.item(euid, number, description, units, mps, "Indigo 7K")
                .replace("\"mainSupply\": false, \"trackAndTrace\": false",
                        "\"mainSupply\": " + tracked + ", \"trackAndTrace\": " + tracked);
    }

    /**
     * Starts the backend with Sam signed in, a channel user of the warehouses, and the files of the
     * test on top of the users, permissions and parts catalogue.
     */
    public static Backend signIn(Path dataDir, Map<String, String> files) throws IOException {
        // The screens of an earlier test stay registered on the app's event bus (their activities
        // are never destroyed): each test starts with a fresh bus, and with no serials scanned, as
        // a fresh start of the app would.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field managers = SerialsScanningManager.class.getDeclaredField("managers");
            managers.setAccessible(true);
            ((Map<?, ?>) managers.get(null)).clear();
            java.lang.reflect.Field observers = SerialsScanningManager.class.getDeclaredField("observers");
            observers.setAccessible(true);
            ((java.util.Set<?>) observers.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> all = new HashMap<>();
        all.put("users", SuppliesTestSupport.users());
        all.put("sim_permissions", "[{\"userId\": \"user-1\", \"permissions\": [\"CHANNEL\"]}]");
        all.put("sim_parts", parts());
        all.put("sim_sites", "[]");
        all.putAll(files);
        Backend backend = SuppliesTestSupport.signIn(dataDir, all);
        shadowOf((Application) SuppliesTestSupport.context()).grantPermissions(Manifest.permission.CAMERA);
        return backend;
    }

    /** Opens the track-and-trace home as the menu's supplies tile does for a channel. */
    public static TrackAndTraceActivity openHome() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        TrackAndTraceActivity.startTrackAndTraceActivity(launcher, new Bundle());
        return SuppliesTestSupport.openNext(launcher, TrackAndTraceActivity.class);
    }

    /**
     * Waits until the app starts this screen (after an answer of the backend, say) and builds it.
     */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> screen) throws InterruptedException {
        android.content.Intent[] found = new android.content.Intent[1];
        SuppliesTestSupport.waitFor(from, () -> {
            for (android.content.Intent next = shadowOf(from).getNextStartedActivity(); next != null;
                 next = shadowOf(from).getNextStartedActivity()) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** The held inbound shipment of that number. */
    public static JsonNode heldShipment(Backend backend, String number) {
        synchronized (backend.store()) {
            for (JsonNode shipment : backend.store().list("sim_shipments")) {
                if (shipment.path("shipmentNumber").asText().equals(number)) {
                    return shipment.deepCopy();
                }
            }
        }
        return null;
    }

    /** The held serial of a site, or null. */
    public static JsonNode heldSerial(Backend backend, String euid, String serial) {
        synchronized (backend.store()) {
            for (JsonNode entry : backend.store().list("sim_serials")) {
                if (entry.path("euid").asText().equals(euid) && entry.path("serial").asText().equals(serial)) {
                    return entry.deepCopy();
                }
            }
        }
        return null;
    }

    /** The held customer order of that number. */
    public static JsonNode heldOrder(Backend backend, String number) {
        synchronized (backend.store()) {
            for (JsonNode order : backend.store().list("tt_orders")) {
                if (order.path("orderNumber").asText().equals(number)) {
                    return order.deepCopy();
                }
            }
        }
        return null;
    }
}
