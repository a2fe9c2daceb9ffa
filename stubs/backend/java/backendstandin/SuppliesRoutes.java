// Stand-in for the app's backend: the supplies inventory paths (sites, items with their quantities
// per status, counts, additions, consumption, ad hoc changes, shipments and their delivery, hidden
// items, safety stock), the serial look-up and parts catalogue the inventory's scanners use, and the
// Scitex supplies paths (sites, categories, parts with serials and expiry, consumption).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The inventory (the app's "SIM"), per inventory site ("euid" in the queries):
 * <p>
 * sim_sites.json: [{"id", "name", "rampup", "pspType", "serialsFeature", "serialsCycleCountFeature",
 * "lastFullCycleCount" (yyyy-MM-dd; set when the site's full cycle count completes, after which its
 * inventory is "approved": until then items never counted must be counted first)}].
 * <p>
 * sim_items.json: the items of each site: [{"euid", "itemNumber", "description", "category", "MPS"
 * (units per box), "quantityInStock" (units), "safetyStockLevel", "runningLowStatusQuantityAtUnits",
 * "orderPointStatusQuantityAtUnits", "goodStatusQuantityAtUnits" (the stock levels up to which the item
 * is running low, at its order point, good; above the last it is over stocked), "daysLeft",
 * "forecastImpressions", "mainSupply", "trackAndTrace", "pressFamilies": [...], "hide",
 * "lastCycleCountDate" (yyyy-MM-dd), "netPrice", "currency", "lifeSpan", "canOrder"}]. The summary
 * answers each with its "inventoryStatus" (RUNNINGLOW, ORDERPOINT, GOOD, OVERSTOCK) computed from its
 * stock, and its quantity in transit and ordered computed from the site's open shipments.
 * <p>
 * sim_shipments.json: the shipments to the sites: [{"euid", "id", "shipmentNumber", "shipmentDate"
 * (yyyy-MM-dd), "inTransit", "closed", "trackingNumber", "carrier", "shipFrom", "shipTo",
 * "salesOrderNumberList": [...], "qadOriginalShipmentNumber", "items": [{"itemNumber",
 * "quantityShipped"}]}]. A shipment is open until it is delivered (proof of delivery or closing it);
 * then its quantities (the arrived ones the proof of delivery reports, else the shipped ones) go into
 * the site's stock and it is closed.
 * <p>
 * sim_permissions.json: [{"userId", "permissions": ["PSP", ...]}] (the names SimPermissionManager
 * reads). sim_configuration.json: [{"configKey", "configValue"}] (e.g. serialsFeatureFlag = ON).
 * sim_adhoc_reasons.json: [{"type", "name", "hint", "hasImage", "change": "ADD" | "REMOVE"}]: an ad
 * hoc change of that reason adds its units to the stock or takes them away. sim_parts.json: the parts
 * catalogue (PartNumber: {"name", "description", "category", "MPS", "trackAndTrace", "mainSupply"}).
 * sim_serials.json: the serial-tracked boxes and units: [{"euid", "serial", "partNumber", "type":
 * "MPS" (a box) | "UNIT", "units": [unit serials of a box]}]. sim_notifications.json: [{"entityId",
 * "siteId", "id"}]. Uploaded images are kept in sim_images (their uuid, file name and size).
 * <p>
 * Quantities can't go below zero: a consumption or ad hoc removal of more than the stock is refused
 * (400), as is a negative count.
 */
final class SuppliesRoutes {

    private static final String SIM = "/api/simService/";

    private SuppliesRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", SIM + "organization/v2", r -> {
            ObjectNode body = Backend.JSON.createObjectNode();
            body.set("members", b.store().list("sim_sites").deepCopy());
            body.set("channel", TrackAndTraceRoutes.channel(b));
            return Reply.json(body);
        });
        b.route("GET", SIM + "Permissions", r -> {
            ArrayNode names = Backend.JSON.createArrayNode();
            String userId = userId(r);
            for (JsonNode entry : b.store().list("sim_permissions")) {
                if (entry.path("userId").asText().equals(userId)) {
                    for (JsonNode name : entry.path("permissions")) {
                        names.addObject().put("name", name.asText());
                    }
                }
            }
            // The app reads the permissions as JSON text inside the answer.
            return Reply.json(Backend.JSON.createObjectNode().put("permissions", names.toString()));
        });
        b.route("GET", SIM + "configuration/getByKey", r -> {
            String key = r.query("key");
            ArrayNode config = b.store().list("sim_configuration");
            for (int i = 0; i < config.size(); i++) {
                if (config.get(i).path("configKey").asText().equals(key)) {
                    return Reply.json(((ObjectNode) config.get(i).deepCopy()).put("id", i + 1));
                }
            }
            return Reply.error(404, "No configuration " + key, "NOT_FOUND");
        });
        b.route("GET", SIM + "partNumberQuantity/getSummary", r -> summary(b, r));
        b.route("GET", SIM + "OMR/getPressFamily", r -> {
            Set<String> families = new LinkedHashSet<>();
            for (JsonNode item : items(b, r.query("euid"))) {
                item.path("pressFamilies").forEach(f -> families.add(f.asText()));
            }
            ArrayNode body = Backend.JSON.createArrayNode();
            families.forEach(body::add);
            return Reply.json(body);
        });
        b.route("PUT", SIM + "cycleCount", r -> {
            ArrayNode answer = Backend.JSON.createArrayNode();
            for (JsonNode counted : r.body()) {
                ObjectNode item = item(b, r.query("euid"), counted.path("partNumber").asText());
                int units = counted.path("units").asInt();
                if (item == null || units < 0) {
                    return Reply.error(400, "Can't count " + counted.path("partNumber").asText(), "BAD_REQUEST");
                }
                item.put("quantityInStock", units);
                item.put("lastCycleCountDate", LocalDate.now().toString());
                answer.add(itemAnswer(b, item));
            }
            return Reply.json(answer);
        });
        b.route("PUT", SIM + "cycleCount/addQuantity", r -> changeStock(b, r, r.body(), +1));
        b.route("POST", SIM + "consumption", r -> changeStock(b, r, r.body(), -1));
        b.route("GET", SIM + "unplanned/reasons", r -> {
            ArrayNode body = Backend.JSON.createArrayNode();
            for (JsonNode reason : b.store().list("sim_adhoc_reasons")) {
                ObjectNode copy = reason.deepCopy();
                copy.remove("change");
                body.add(copy);
            }
            return Reply.json(body);
        });
        b.route("POST", SIM + "unplanned", r -> {
            for (JsonNode change : r.body()) {
                JsonNode reason = b.store().find("sim_adhoc_reasons", "type", change.path("type").asText());
                if (reason == null) {
                    return Reply.error(400, "Unknown reason " + change.path("type").asText(), "BAD_REQUEST");
                }
                for (JsonNode uuid : change.path("imagesUuids")) {
                    if (b.store().find("sim_images", "uuid", uuid.asText()) == null) {
                        return Reply.error(400, "Unknown image " + uuid.asText(), "BAD_REQUEST");
                    }
                }
                ArrayNode one = Backend.JSON.createArrayNode().add(change);
                Reply reply = changeStock(b, r, one, "ADD".equals(reason.path("change").asText()) ? +1 : -1);
                if (reply != null && reply.status != 200) {
                    return reply;
                }
                b.store().add("sim_adhoc_changes", ((ObjectNode) change.deepCopy()).put("euid", r.query("euid")));
            }
            return Reply.json(Backend.JSON.createObjectNode());
        });
        b.route("POST", SIM + "storage", r -> {
            int size = multipartFileSize(r);
            if (size <= 0) {
                return Reply.error(400, "No file", "BAD_REQUEST");
            }
            ObjectNode image = Backend.JSON.createObjectNode().put("uuid", Backend.randomToken())
                    .put("fileName", r.query("fileName")).put("euid", r.query("euid")).put("size", size);
            b.store().add("sim_images", image);
            return Reply.json(Backend.JSON.createObjectNode().put("uuid", image.get("uuid").asText()));
        });
        b.route("PUT", SIM + "partNumberQuantity/hidePart", r -> {
            ObjectNode item = item(b, r.query("euid"), r.query("partNumber"));
            if (item == null) {
                return Reply.error(404, "No item " + r.query("partNumber"), "NOT_FOUND");
            }
            item.put("hide", Boolean.parseBoolean(r.query("hide")));
            return Reply.empty(200);
        });
        b.route("PUT", SIM + "partNumberQuantity/updateSafetyStock", r -> {
            ObjectNode item = item(b, r.query("euid"), r.query("partNumber"));
            int level;
            try {
                level = Integer.parseInt(r.query("safetyStock"));
            } catch (NumberFormatException e) {
                level = -1;
            }
            if (item == null || level < 0) {
                return Reply.error(400, "Can't set the safety stock", "BAD_REQUEST");
            }
            item.put("safetyStockLevel", level);
            return Reply.empty(200);
        });
        b.route("PUT", SIM + "site/completeFullCycleCount", r -> {
            ObjectNode site = b.store().find("sim_sites", "id", r.query("euid"));
            if (site == null) {
                return Reply.error(404, "No site", "NOT_FOUND");
            }
            site.put("lastFullCycleCount", LocalDate.now().toString());
            return Reply.empty(200);
        });
        b.route("GET", SIM + "shipmentData/getAll", r -> {
            ArrayNode members = Backend.JSON.createArrayNode();
            for (JsonNode shipment : openShipments(b, r.query("euid"))) {
                ObjectNode member = members.addObject();
                member.put("number", shipment.path("shipmentNumber").asText());
                member.put("inTransit", shipment.path("inTransit").asBoolean());
                member.put("date", shipment.path("shipmentDate").asText());
                member.put("qadOriginalShipmentNumber", shipment.path("qadOriginalShipmentNumber").asText(null));
                ArrayNode orderData = member.putArray("orderData");
                for (JsonNode line : shipment.path("items")) {
                    JsonNode item = item(b, r.query("euid"), line.path("itemNumber").asText());
                    orderData.addObject().put("quantity", line.path("quantityShipped").asInt())
                            .put("mps", item == null ? 1 : item.path("MPS").asInt(1))
                            .put("partNumberName", line.path("itemNumber").asText())
                            .put("partNumberDescription", item == null ? "" : item.path("description").asText())
                            .put("category", item == null ? "" : item.path("category").asText());
                }
            }
            return Reply.json(Backend.JSON.createObjectNode().set("members", members));
        });
        b.route("GET", SIM + "shipmentData/getOpenShipmentsNumber", r -> {
            ArrayNode numbers = Backend.JSON.createArrayNode();
            openShipments(b, r.query("euid")).forEach(s -> numbers.add(s.path("shipmentNumber").asText()));
            return Reply.json(Backend.JSON.createObjectNode().set("members", numbers));
        });
        b.route("GET", SIM + "shipmentData/getOpenShipments", r -> {
            ArrayNode body = Backend.JSON.createArrayNode();
            openShipments(b, r.query("euid")).forEach(s -> body.add(shipperItem(b, s)));
            return Reply.json(body);
        });
        b.route("GET", SIM + "shipmentData/getShipmentEntityByShipmentNumber", r -> {
            JsonNode shipment = shipment(b, r.query("euid"), r.query("shipmentNumber"));
            ObjectNode outbound = shipment == null ? TrackAndTraceRoutes.orderShipment(b, r.query("euid"), r.query("shipmentNumber")) : null;
            if (outbound != null) {
                return Reply.json(outbound.deepCopy());
            }
            return shipment == null || shipment.path("closed").asBoolean()
                    ? Reply.error(404, "No open shipment " + r.query("shipmentNumber"), "NOT_FOUND")
                    : Reply.json(shipperItem(b, shipment));
        });
        b.route("PUT", SIM + "shipmentData/podOrder", r -> {
            JsonNode delivered = r.body();
            ObjectNode shipment = shipment(b, r.query("euid"), delivered.path("shipmentNumber").asText());
            if (shipment == null || shipment.path("closed").asBoolean()) {
                return Reply.error(404, "No open shipment", "NOT_FOUND");
            }
            ArrayNode arrived = Backend.JSON.createArrayNode();
            for (JsonNode line : delivered.path("shipmentItemList")) {
                int quantity = line.hasNonNull("quantityArrived") ? line.path("quantityArrived").asInt()
                        : line.path("quantityShipped").asInt();
                arrived.addObject().put("partNumber", line.path("itemNumber").asText()).put("units", quantity);
            }
            Reply reply = deliver(b, r, shipment, arrived);
            if (reply.status == 200) {
                TrackAndTraceRoutes.receiveSerials(b, r.query("euid"), delivered, shipment);
            }
            return reply;
        });
        b.route("PUT", SIM + "shipmentData/closeShipment", r -> {
            for (JsonNode number : r.body()) {
                ObjectNode shipment = shipment(b, r.query("euid"), number.asText());
                if (shipment == null || shipment.path("closed").asBoolean()) {
                    return Reply.error(404, "No open shipment " + number.asText(), "NOT_FOUND");
                }
                ArrayNode shipped = Backend.JSON.createArrayNode();
                for (JsonNode line : shipment.path("items")) {
                    shipped.addObject().put("partNumber", line.path("itemNumber").asText())
                            .put("units", line.path("quantityShipped").asInt());
                }
                Reply reply = deliver(b, r, shipment, shipped);
                if (reply.status != 200) {
                    return reply;
                }
            }
            return Reply.empty(200);
        });
        b.route("GET", SIM + "organization/NavigationFromNotification", r ->
                Rest.found(b.store().find("sim_notifications", "entityId", r.query("entityId"))));
        b.route("GET", SIM + "partNumber/getAll", r -> {
            ArrayNode parts = b.store().list("sim_parts");
            ObjectNode body = Backend.JSON.createObjectNode().put("total", parts.size()).put("count", parts.size());
            body.set("members", parts.deepCopy());
            return Reply.json(body);
        });
        b.route("GET", SIM + "shipmentHierarchy/identify", r -> identify(b, r));
        ScitexSuppliesRoutes.register(b);
    }

    private static String userId(Request r) {
        return r.session() == null ? "" : r.session().path("user").path("userId").asText();
    }

    private static List<ObjectNode> items(Backend b, String euid) {
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode item : b.store().list("sim_items")) {
            if (item.path("euid").asText().equals(euid)) {
                found.add((ObjectNode) item);
            }
        }
        return found;
    }

    private static ObjectNode item(Backend b, String euid, String itemNumber) {
        for (ObjectNode item : items(b, euid)) {
            if (item.path("itemNumber").asText().equalsIgnoreCase(itemNumber)) {
                return item;
            }
        }
        return null;
    }

    private static List<ObjectNode> openShipments(Backend b, String euid) {
        List<ObjectNode> open = new ArrayList<>();
        for (JsonNode shipment : b.store().list("sim_shipments")) {
            if (shipment.path("euid").asText().equals(euid) && !shipment.path("closed").asBoolean()) {
                open.add((ObjectNode) shipment);
            }
        }
        return open;
    }

    private static ObjectNode shipment(Backend b, String euid, String number) {
        for (JsonNode shipment : b.store().list("sim_shipments")) {
            if (shipment.path("euid").asText().equals(euid) && shipment.path("shipmentNumber").asText().equals(number)) {
                return (ObjectNode) shipment;
            }
        }
        return null;
    }

    /** The item as the summary answers it: its status from its stock, its open orders from the shipments. */
    private static ObjectNode itemAnswer(Backend b, ObjectNode item) {
        ObjectNode answer = item.deepCopy();
        int stock = item.path("quantityInStock").asInt();
        String status = stock <= item.path("runningLowStatusQuantityAtUnits").asInt() ? "RUNNINGLOW"
                : stock <= item.path("orderPointStatusQuantityAtUnits").asInt() ? "ORDERPOINT"
                : stock <= item.path("goodStatusQuantityAtUnits").asInt() ? "GOOD" : "OVERSTOCK";
        answer.put("inventoryStatus", status);
        int inTransit = 0;
        int ordered = 0;
        for (ObjectNode shipment : openShipments(b, item.path("euid").asText())) {
            for (JsonNode line : shipment.path("items")) {
                if (line.path("itemNumber").asText().equalsIgnoreCase(item.path("itemNumber").asText())) {
                    int quantity = line.path("quantityShipped").asInt();
                    if (shipment.path("inTransit").asBoolean()) {
                        inTransit += quantity;
                    } else {
                        ordered += quantity;
                    }
                }
            }
        }
        answer.put("quantityInTransit", inTransit);
        answer.put("orderedQuantity", ordered);
        answer.put("hasOpenOrder", inTransit + ordered > 0);
        ObjectNode part = answer.putObject("partNumberEntity");
        part.put("name", item.path("itemNumber").asText());
        part.put("trackAndTrace", item.path("trackAndTrace").asBoolean());
        answer.remove("euid");
        answer.remove("pressFamilies");
        return answer;
    }

    /**
     * The site's items, or those of the part numbers asked for ("partNumbers", which the filter also
     * fills with the chosen press families: an item of one of those families counts too).
     */
    private static Reply summary(Backend b, Request r) {
        JsonNode site = b.store().find("sim_sites", "id", r.query("euid"));
        if (site == null) {
            return Reply.error(404, "No site " + r.query("euid"), "NOT_FOUND");
        }
        List<String> wanted = r.query().getOrDefault("partNumbers", List.of());
        ArrayNode members = Backend.JSON.createArrayNode();
        for (ObjectNode item : items(b, r.query("euid"))) {
            boolean asked = wanted.isEmpty() || wanted.stream().anyMatch(w ->
                    w.equalsIgnoreCase(item.path("itemNumber").asText())
                            || item.path("pressFamilies").toString().contains("\"" + w + "\""));
            if (asked) {
                members.add(itemAnswer(b, item));
            }
        }
        // A site's inventory is approved once its full cycle count is complete.
        ObjectNode body = Backend.JSON.createObjectNode().put("approved", site.hasNonNull("lastFullCycleCount"));
        body.set("members", members);
        return Reply.json(body);
    }

    /** Adds (sign +1) or takes away (-1) each line's units; nothing changes when a line is refused. */
    private static Reply changeStock(Backend b, Request r, JsonNode lines, int sign) {
        List<ObjectNode> items = new ArrayList<>();
        List<Integer> results = new ArrayList<>();
        for (JsonNode line : lines) {
            ObjectNode item = item(b, r.query("euid"), line.path("partNumber").asText());
            int units = line.path("units").asInt();
            if (item == null) {
                return Reply.error(404, "No item " + line.path("partNumber").asText(), "NOT_FOUND");
            }
            int result = item.path("quantityInStock").asInt() + sign * units;
            if (units <= 0 || result < 0) {
                return Reply.error(400, "Can't change the stock of " + line.path("partNumber").asText() + " by "
                        + (sign * units), "BAD_REQUEST");
            }
            items.add(item);
            results.add(result);
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).put("quantityInStock", results.get(i));
        }
        return Reply.json(Backend.JSON.createObjectNode());
    }

    private static Reply deliver(Backend b, Request r, ObjectNode shipment, ArrayNode received) {
        for (JsonNode line : received) {
            if (line.path("units").asInt() < 0 || item(b, r.query("euid"), line.path("partNumber").asText()) == null) {
                return Reply.error(400, "Can't receive " + line.path("partNumber").asText(), "BAD_REQUEST");
            }
        }
        for (JsonNode line : received) {
            ObjectNode item = item(b, r.query("euid"), line.path("partNumber").asText());
            item.put("quantityInStock", item.path("quantityInStock").asInt() + line.path("units").asInt());
        }
        shipment.put("closed", true);
        shipment.put("inTransit", false);
        return Reply.empty(200);
    }

    /** A shipment as the proof of delivery reads it (ShipperItemData). */
    private static ObjectNode shipperItem(Backend b, JsonNode shipment) {
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.put("id", shipment.path("id").asInt());
        answer.put("shipmentNumber", shipment.path("shipmentNumber").asText());
        answer.set("salesOrderNumberList", shipment.path("salesOrderNumberList").isArray()
                ? shipment.get("salesOrderNumberList").deepCopy() : Backend.JSON.createArrayNode());
        answer.put("shipmentDate", shipment.path("shipmentDate").asText());
        answer.put("endUserID", shipment.path("euid").asText());
        answer.put("shipFrom", shipment.path("shipFrom").asText(""));
        answer.put("shipTo", shipment.path("shipTo").asText(""));
        answer.put("trackingNumber", shipment.path("trackingNumber").asText(""));
        answer.put("carrier", shipment.path("carrier").asText(""));
        answer.put("closed", shipment.path("closed").asBoolean());
        answer.put("qadOriginalShipmentNumber", shipment.path("qadOriginalShipmentNumber").asText(""));
        ArrayNode lines = answer.putArray("shipmentItemList");
        int id = 1;
        for (JsonNode line : shipment.path("items")) {
            JsonNode item = item(b, shipment.path("euid").asText(), line.path("itemNumber").asText());
            ObjectNode answerLine = lines.addObject().put("id", id++).put("itemNumber", line.path("itemNumber").asText())
                    .put("description", item == null ? "" : item.path("description").asText())
                    .put("MPS", item == null ? 1 : item.path("MPS").asInt(1))
                    .put("category", item == null ? "" : item.path("category").asText())
                    .put("quantityShipped", line.path("quantityShipped").asInt());
            TrackAndTraceRoutes.addSerials(line, answerLine);
        }
        return answer;
    }

    /**
     * A serial of the site's boxes and units: its part and the pallet holding it, as the scanners
     * read it ({"partNumber", "pallet": {"serial": null, "type": "PALLET", "resMPS": [box]},
     * "authorized"}). A box comes with its units; a unit comes in a box without a serial. An
     * unknown serial answers 404.
     */
    private static Reply identify(Backend b, Request r) {
        String euid = r.query("endUserId");
        String serial = r.query("serial");
        for (JsonNode entry : b.store().list("sim_serials")) {
            if (!entry.path("euid").asText().equals(euid) || !entry.path("serial").asText().equals(serial)) {
                continue;
            }
            JsonNode catalogued = b.store().find("sim_parts", "name", entry.path("partNumber").asText());
            ObjectNode answer = Backend.JSON.createObjectNode();
            answer.set("partNumber", catalogued == null
                    ? Backend.JSON.createObjectNode().put("name", entry.path("partNumber").asText()) : catalogued.deepCopy());
            answer.put("authorized", true);
            ObjectNode pallet = answer.putObject("pallet");
            String part = entry.path("partNumber").asText();
            pallet.putNull("serial");
            pallet.put("partNumber", part).put("type", "PALLET");
            ObjectNode box = pallet.putArray("resMPS").addObject();
            box.put("partNumber", part).put("type", "MPS");
            ArrayNode units = box.putArray("resUnit");
            if ("UNIT".equals(entry.path("type").asText())) {
                // A unit on its own comes in a box without a serial.
                box.putNull("serial");
                units.addObject().put("serial", serial).put("partNumber", part).put("type", "UNIT");
            } else {
                box.put("serial", serial);
                for (JsonNode unit : entry.path("units")) {
                    units.addObject().put("serial", unit.asText()).put("partNumber", part).put("type", "UNIT");
                }
            }
            return Reply.json(answer);
        }
        return Reply.error(404, "Unknown serial " + serial, "NOT_FOUND");
    }

    /** The size of the uploaded file: the multipart body less its headers and boundaries. */
    private static int multipartFileSize(Request r) throws IOException {
        String body = new String(r.rawBody(), StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n");
        int end = body.lastIndexOf("\r\n--");
        return start < 0 || end < start ? 0 : end - start - 4;
    }
}
