// Stand-in for the app's backend: the track-and-trace paths of a channel warehouse (its inbound
// shipments, the customer orders it ships out and their shipments, the carriers). The paths it
// shares with the supplies inventory (sites, shipment by number, proof of delivery, serial look-up,
// parts catalogue) stay in SuppliesRoutes, which asks this class for the warehouse's part of them.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The warehouses and what they ship:
 * <p>
 * tt_warehouses.json: the warehouses of the channel: [{"id", "endUserID", "siteName", "approved",
 * "country", "city", "siteEntities": [customer sites: {"id", "endUserID", "siteName", ...}]}].
 * <p>
 * The inbound shipments to a warehouse are the inventory's shipments (sim_shipments.json, its
 * "euid" the warehouse's endUserID); a line may carry "pallets": the serial tree of what was shipped
 * ([{"id", "serial", "type": "PALLET" | "MPS" | "UNIT", "partNumber", "received", "resMPS": [...],
 * "resUnit": [...]}]). A shipment is on its way (status DELIVERY) until its proof of delivery
 * closes it; the received serials then stand in the warehouse (sim_serials.json).
 * <p>
 * tt_orders.json: the customer orders to the warehouses: [{"orderNumber", "requestFrom" (customer
 * site), "requestTo" (warehouse endUserID), "orderCreatedTime", "orderStatus" (CREATED, APPROVED,
 * SHIPMENT_PROCESS, CLOSED, DECLINED), "orderItems": [{"id", "partNumber": {PartNumber},
 * "quantityOrdered", "quantityApproved", ...}], "shipmentDataEntities": [{"shipmentNumber",
 * "shipmentStatus" (CREATED, PACKAGED, PENDING_EXTERNAL_SOURCE, DELIVERY, CLOSED, CANCELLED),
 * "shipmentItemList": [{"id", "itemNumber", "itemNumberName", "quantityRequiredPackaging",
 * "quantityPackaged", "quantityShipped", "pallets": [...]}], "carrier", "trackingNumber", "ETA",
 * ...}]}]. Approving an order for shipping gives it a shipment to pack; an order created on behalf
 * of a customer site goes straight to shipping.
 * <p>
 * tt_carriers.json: [{"displayName", "link", "name"}].
 */
final class TrackAndTraceRoutes {

    private static final String SIM = "/api/simService/";

    private TrackAndTraceRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", SIM + "order/ordersAndShipments", r -> inboundShipments(b, r));
        b.route("GET", SIM + "shipmentData/getCarriers", r -> Reply.json(b.store().list("tt_carriers").deepCopy()));
        b.route("GET", SIM + "order/requestsOrders", r -> {
            ArrayNode orders = Backend.JSON.createArrayNode();
            synchronized (b.store()) {
                for (JsonNode order : b.store().list("tt_orders")) {
                    if (order.path("requestTo").asText().equals(r.query("euid"))) {
                        orders.add(order.deepCopy());
                    }
                }
            }
            return Reply.json(orders);
        });
        b.route("GET", SIM + "order/requestsOrdersAggregation", r -> aggregation(b, r));
        b.route("PUT", SIM + "order/updateStatus", r -> updateOrder(b, r));
        b.route("POST", SIM + "order/createOrder", r -> createOrder(b, r));
        b.route("PUT", SIM + "shipmentData/updateStatus", r -> updateShipment(b, r));
    }

    /** The warehouses as the track-and-trace home reads them, for the sites path. */
    static ObjectNode channel(Backend b) {
        ObjectNode channel = Backend.JSON.createObjectNode();
        channel.set("warehouseEntities", b.store().list("tt_warehouses").deepCopy());
        channel.put("serialsFeatureEnabled", true);
        return channel;
    }

    /**
     * The warehouse's shipments since "fromDate" (yyyy-MM-dd): on their way (DELIVERY) or received
     * (CLOSE), with their parts and quantities.
     */
    private static Reply inboundShipments(Backend b, Request r) {
        String euid = r.query("euid");
        String from = r.query("fromDate");
        ArrayNode list = Backend.JSON.createArrayNode();
        int delivery = 0;
        int closed = 0;
        synchronized (b.store()) {
            for (JsonNode shipment : b.store().list("sim_shipments")) {
                String date = shipment.path("shipmentDate").asText();
                if (!shipment.path("euid").asText().equals(euid) || (from != null && date.compareTo(from) < 0)) {
                    continue;
                }
                boolean isClosed = shipment.path("closed").asBoolean();
                ObjectNode entry = list.addObject();
                entry.put("number", shipment.path("shipmentNumber").asText());
                entry.put("status", isClosed ? "CLOSE" : "DELIVERY");
                entry.put("lastUpdate", date);
                ArrayNode items = entry.putArray("shipmentItem");
                for (JsonNode line : shipment.path("items")) {
                    items.addObject().put("partNumber", line.path("itemNumber").asText())
                            .put("quantity", line.path("quantityShipped").asInt());
                }
                if (isClosed) {
                    closed++;
                } else {
                    delivery++;
                }
            }
        }
        ObjectNode body = Backend.JSON.createObjectNode();
        body.put("totalDelivery", delivery).put("totalClose", closed);
        body.set("ordersAndShipmentsList", list);
        return Reply.json(body);
    }

    /** The shipment lines' serial trees, for the inventory's answer of a shipment by number. */
    static void addSerials(JsonNode line, ObjectNode answerLine) {
        answerLine.put("itemNumberName", line.path("itemNumber").asText());
        if (line.has("pallets")) {
            answerLine.set("pallets", line.get("pallets").deepCopy());
        }
    }

    /**
     * After a proof of delivery of the warehouse: the serials the app marked received stand in the
     * warehouse from now on, and are marked received on the shipment.
     */
    static void receiveSerials(Backend b, String euid, JsonNode delivered, ObjectNode shipment) {
        for (JsonNode line : delivered.path("shipmentItemList")) {
            for (JsonNode pallet : line.path("pallets")) {
                receive(b, euid, line.path("itemNumber").asText(), pallet);
            }
        }
        for (JsonNode held : shipment.path("items")) {
            for (JsonNode line : delivered.path("shipmentItemList")) {
                if (line.path("itemNumber").asText().equals(held.path("itemNumber").asText()) && line.has("pallets")) {
                    ((ObjectNode) held).set("pallets", line.get("pallets").deepCopy());
                }
            }
        }
    }

    private static void receive(Backend b, String euid, String part, JsonNode node) {
        String serial = node.path("serial").asText("");
        String type = node.path("type").asText();
        if (node.path("received").asBoolean() && !serial.isEmpty() && !"PALLET".equals(type)) {
            ObjectNode entry = Backend.JSON.createObjectNode();
            entry.put("euid", euid).put("serial", serial).put("partNumber", part);
            entry.put("type", "UNIT".equals(type) ? "UNIT" : "MPS");
            ArrayNode units = entry.putArray("units");
            for (JsonNode unit : node.path("resUnit")) {
                units.add(unit.path("serial").asText());
            }
            b.store().add("sim_serials", entry);
        }
        for (JsonNode child : node.path("resMPS")) {
            receive(b, euid, part, child);
        }
        if (!"MPS".equals(type)) {
            for (JsonNode child : node.path("resUnit")) {
                receive(b, euid, part, child);
            }
        }
    }

    /** A shipment of the warehouse's customer orders by its number, or null. */
    static ObjectNode orderShipment(Backend b, String euid, String number) {
        ObjectNode order = orderOfShipment(b, euid, number);
        if (order == null) {
            return null;
        }
        for (JsonNode shipment : order.path("shipmentDataEntities")) {
            if (shipment.path("shipmentNumber").asText().equals(number)) {
                return (ObjectNode) shipment;
            }
        }
        return null;
    }

    private static ObjectNode orderOfShipment(Backend b, String euid, String number) {
        for (JsonNode order : b.store().list("tt_orders")) {
            if (!order.path("requestTo").asText().equals(euid)) {
                continue;
            }
            for (JsonNode shipment : order.path("shipmentDataEntities")) {
                if (shipment.path("shipmentNumber").asText().equals(number)) {
                    return (ObjectNode) order;
                }
            }
        }
        return null;
    }

    private static ObjectNode order(Backend b, String euid, String number) {
        for (JsonNode order : b.store().list("tt_orders")) {
            if (order.path("requestTo").asText().equals(euid) && order.path("orderNumber").asText().equals(number)) {
                return (ObjectNode) order;
            }
        }
        return null;
    }

    /** Per part: the quantities of the warehouse's orders and shipments in each state. */
    private static Reply aggregation(Backend b, Request r) {
        Map<String, ObjectNode> parts = new LinkedHashMap<>();
        synchronized (b.store()) {
            for (JsonNode order : b.store().list("tt_orders")) {
                if (!order.path("requestTo").asText().equals(r.query("euid"))) {
                    continue;
                }
                String status = order.path("orderStatus").asText();
                for (JsonNode item : order.path("orderItems")) {
                    String name = item.path("partNumber").path("name").asText();
                    if ("CREATED".equals(status)) {
                        add(parts, name, "totalCreated", item.path("quantityOrdered").asInt());
                    } else if ("APPROVED".equals(status)) {
                        add(parts, name, "totalApproved", item.path("quantityApproved").asInt());
                    }
                }
                for (JsonNode shipment : order.path("shipmentDataEntities")) {
                    String field = switch (shipment.path("shipmentStatus").asText()) {
                        case "CREATED" -> "totalWaitingForPackaging";
                        case "PACKAGED" -> "totalPackaged";
                        case "PENDING_EXTERNAL_SOURCE" -> "totalPendingExternalSource";
                        case "DELIVERY" -> "totalDelivery";
                        default -> null;
                    };
                    if (field == null) {
                        continue;
                    }
                    for (JsonNode line : shipment.path("shipmentItemList")) {
                        int quantity = "CREATED".equals(shipment.path("shipmentStatus").asText())
                                ? line.path("quantityRequiredPackaging").asInt() : line.path("quantityPackaged").asInt();
                        add(parts, line.path("itemNumberName").asText(line.path("itemNumber").asText()), field, quantity);
                    }
                }
            }
        }
        ObjectNode body = Backend.JSON.createObjectNode();
        parts.forEach(body::set);
        return Reply.json(body);
    }

    private static void add(Map<String, ObjectNode> parts, String name, String field, int quantity) {
        ObjectNode totals = parts.computeIfAbsent(name, k -> Backend.JSON.createObjectNode()
                .put("totalCreated", 0).put("totalApproved", 0).put("totalPendingExternalSource", 0)
                .put("totalWaitingForPackaging", 0).put("totalPackaged", 0).put("totalDelivery", 0));
        totals.put(field, totals.path(field).asInt() + quantity);
    }

    /**
     * The order as the app sends it back with its new status (and approved quantities). An order
     * sent to shipping gets a shipment to pack with its approved quantities, when it has none.
     */
    private static Reply updateOrder(Backend b, Request r) throws IOException {
        JsonNode sent = r.body();
        synchronized (b.store()) {
            ObjectNode order = order(b, r.query("euid"), sent.path("orderNumber").asText());
            if (order == null) {
                return Reply.error(404, "No order " + sent.path("orderNumber").asText(), "NOT_FOUND");
            }
            String from = order.path("orderStatus").asText();
            String to = sent.path("orderStatus").asText();
            boolean allowed = switch (to) {
                case "APPROVED", "DECLINED" -> "CREATED".equals(from);
                case "SHIPMENT_PROCESS" -> "CREATED".equals(from) || "APPROVED".equals(from);
                case "CLOSED" -> true;
                default -> false;
            };
            if (!allowed) {
                return Reply.error(400, "An order in " + from + " can't go to " + to, "BAD_REQUEST");
            }
            order.put("orderStatus", to);
            if (sent.path("orderItems").isArray()) {
                order.set("orderItems", sent.get("orderItems").deepCopy());
            }
            if ("SHIPMENT_PROCESS".equals(to) && order.path("shipmentDataEntities").size() == 0) {
                order.putArray("shipmentDataEntities").add(newShipment(b, order));
            }
            return Reply.json(order.deepCopy());
        }
    }

    private static ObjectNode newShipment(Backend b, ObjectNode order) {
        ObjectNode shipment = Backend.JSON.createObjectNode();
        shipment.put("shipmentNumber", order.path("orderNumber").asText() + "-" + (nextNumber(b) % 1000));
        shipment.put("shipmentStatus", "CREATED");
        shipment.put("shipmentCreatedTime", now());
        shipment.put("shipFrom", order.path("requestTo").asText());
        shipment.put("shipTo", order.path("requestFrom").asText());
        ArrayNode lines = shipment.putArray("shipmentItemList");
        long id = 1;
        for (JsonNode item : order.path("orderItems")) {
            JsonNode part = item.path("partNumber");
            int quantity = item.hasNonNull("quantityApproved") && item.path("quantityApproved").asInt() > 0
                    ? item.path("quantityApproved").asInt() : item.path("quantityOrdered").asInt();
            lines.addObject().put("id", id++).put("itemNumber", part.path("name").asText())
                    .put("itemNumberName", part.path("name").asText())
                    .put("description", part.path("description").asText(""))
                    .put("quantityRequiredPackaging", quantity).put("quantityPackaged", 0).put("quantityShipped", 0);
        }
        return shipment;
    }

    /** The time now as the app reads the orders' and shipments' times. */
    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    private static int nextNumber(Backend b) {
        int count = 0;
        for (JsonNode order : b.store().list("tt_orders")) {
            count += 1 + order.path("shipmentDataEntities").size();
        }
        return 1000 + count;
    }

    /**
     * An order the warehouse makes on behalf of a customer site: it is numbered and goes straight
     * to shipping, with a shipment to pack of its ordered quantities.
     */
    private static Reply createOrder(Backend b, Request r) throws IOException {
        JsonNode sent = r.body();
        if (!sent.path("orderItems").isArray() || sent.path("orderItems").size() == 0) {
            return Reply.error(400, "An order needs items", "BAD_REQUEST");
        }
        synchronized (b.store()) {
            ObjectNode order = (ObjectNode) sent.deepCopy();
            order.put("orderNumber", "SO-" + nextNumber(b));
            order.put("requestTo", r.query("euid"));
            order.put("orderCreatedTime", now());
            order.put("orderStatus", "SHIPMENT_PROCESS");
            for (JsonNode item : order.path("orderItems")) {
                if (item.path("quantityApproved").asInt() == 0) {
                    ((ObjectNode) item).put("quantityApproved", item.path("quantityOrdered").asInt());
                }
            }
            order.putArray("shipmentDataEntities").add(newShipment(b, order));
            b.store().add("tt_orders", order);
            return Reply.json(order.deepCopy());
        }
    }

    /**
     * The shipment as the app sends it with its new state (packed quantities, serials, carrier,
     * tracking, arrival). Shipping it (DELIVERY) takes its packed units out of the warehouse's
     * stock; when all of the order's shipments are shipped, the order is closed. Answers the order.
     */
    private static Reply updateShipment(Backend b, Request r) throws IOException {
        JsonNode sent = r.body();
        String euid = r.query("euid");
        String number = sent.path("shipmentNumber").asText();
        synchronized (b.store()) {
            ObjectNode order = orderOfShipment(b, euid, number);
            if (order == null) {
                return Reply.error(404, "No shipment " + number, "NOT_FOUND");
            }
            ArrayNode shipments = (ArrayNode) order.get("shipmentDataEntities");
            for (int i = 0; i < shipments.size(); i++) {
                if (!shipments.get(i).path("shipmentNumber").asText().equals(number)) {
                    continue;
                }
                String to = sent.path("shipmentStatus").asText();
                String from = shipments.get(i).path("shipmentStatus").asText();
                if ("DELIVERY".equals(from) || "CLOSED".equals(from) || "CANCELLED".equals(from)) {
                    return Reply.error(400, "The shipment is " + from, "BAD_REQUEST");
                }
                ObjectNode updated = (ObjectNode) sent.deepCopy();
                if ("DELIVERY".equals(to)) {
                    for (JsonNode line : updated.path("shipmentItemList")) {
                        int packed = line.hasNonNull("quantityPackaged") ? line.path("quantityPackaged").asInt()
                                : line.path("quantityRequiredPackaging").asInt();
                        ((ObjectNode) line).put("quantityShipped", packed);
                        takeFromStock(b, euid, line.path("itemNumberName").asText(line.path("itemNumber").asText()), packed);
                    }
                    updated.put("shipmentDate", LocalDate.now().toString());
                }
                shipments.set(i, updated);
            }
            boolean allShipped = true;
            for (JsonNode shipment : shipments) {
                String status = shipment.path("shipmentStatus").asText();
                allShipped &= "DELIVERY".equals(status) || "CLOSED".equals(status) || "CANCELLED".equals(status);
            }
            if (allShipped) {
                order.put("orderStatus", "CLOSED");
            }
            return Reply.json(order.deepCopy());
        }
    }

    private static void takeFromStock(Backend b, String euid, String part, int units) {
        for (JsonNode item : b.store().list("sim_items")) {
            if (item.path("euid").asText().equals(euid) && item.path("itemNumber").asText().equalsIgnoreCase(part)) {
                ((ObjectNode) item).put("quantityInStock", Math.max(0, item.path("quantityInStock").asInt() - units));
            }
        }
    }
}
