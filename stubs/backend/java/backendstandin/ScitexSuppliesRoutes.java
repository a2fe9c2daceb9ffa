// Stand-in for the app's backend: the Scitex supplies paths (the organization's Scitex sites, the
// parts catalogue, each site's parts with their serial-tracked units and expiry, and the edits and
// counts that change what a site holds). Registered by SuppliesRoutes.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * scitex_sites.json: the organization's Scitex sites ({"siteId", "siteName", "approved", ...}; a site
 * not approved must first complete its full cycle count).
 * scitex_parts.json: the parts catalogue ({"code", "category": Ink | Printheads | WWC,
 * "description", "quantity" (units per box), "haveSerial"}).
 * scitex_serials.json: every unit made ({"unitSerial", "boxSerial", "partCode", "lotId",
 * "expirationDate" (ISO-8601 with offset)}): a serial scanned is looked up here.
 * scitex_inventory.json: what each site holds of a part ({"siteId", "partCode", "hide",
 * "lastCycleCount", "status": {"runningLowQuantity", "orderQuantity", "goodQuantity",
 * "averageConsumption"}, "units": [unit serials held]}); its quantity is the count of its units.
 * Consumed units are kept in scitex_consumed ({"siteId", "unitSerial", "consumptionReason",
 * "consumptionDate"}); a serial looked up says whether it was consumed. scitex_permissions.json:
 * [{"userId", "psp": true|false, "pspReadOnly": true|false}] (editing the inventory, viewing it).
 * <p>
 * An edit is a list of {"partCode", "consumables": [serials], "transactionType"}: "Add Quantity"
 * adds units the site doesn't hold yet, "Damaged" (ad hoc) and "Manual Consumption" take held
 * units away, "Cycle Count" makes the part hold exactly these units. A serial the catalogue lacks,
 * of another part, or one the transaction can't apply to is refused (400) and nothing changes.
 */
final class ScitexSuppliesRoutes {

    private static final String GSIM = "/api/globalSimService/";

    private ScitexSuppliesRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", GSIM + "organization", r -> {
            ObjectNode body = Backend.JSON.createObjectNode();
            body.put("organizationId", r.session().path("context").path("id").asText());
            body.put("organizationName", r.session().path("context").path("name").asText());
            body.put("type", "PSP");
            body.putObject("sites").set("scitex", b.store().list("scitex_sites").deepCopy());
            return Reply.json(body);
        });
        b.route("GET", GSIM + "permissions", r -> {
            String userId = r.session().path("user").path("userId").asText();
            // The permissions the user has, each under its name (a missing one is null).
            ObjectNode body = Backend.JSON.createObjectNode();
            body.putNull("PSP");
            body.putNull("PSP_Read_Only");
            body.putNull("Channel_Read_Only");
            JsonNode entry = b.store().find("scitex_permissions", "userId", userId);
            if (entry != null) {
                if (entry.path("psp").asBoolean()) {
                    body.putObject("PSP").put("name", "PSP");
                }
                if (entry.path("pspReadOnly").asBoolean() || entry.path("psp").asBoolean()) {
                    body.putObject("PSP_Read_Only").put("name", "PSP_Read_Only");
                }
            }
            return Reply.json(body);
        });
        b.route("GET", GSIM + "scitex/part/getAll", r -> Reply.json(b.store().list("scitex_parts").deepCopy()));
        b.route("GET", GSIM + "scitex/inventory", r -> {
            ArrayNode body = Backend.JSON.createArrayNode();
            for (ObjectNode held : inventory(b, r.query("siteId"))) {
                body.add(summary(b, held));
            }
            return Reply.json(body);
        });
        b.route("GET", GSIM + "scitex/consumable", r -> {
            String serial = r.query("serial");
            ArrayNode body = Backend.JSON.createArrayNode();
            for (JsonNode unit : b.store().list("scitex_serials")) {
                if (serial.equalsIgnoreCase(unit.path("unitSerial").asText())
                        || serial.equalsIgnoreCase(unit.path("boxSerial").asText())) {
                    body.add(consumable(b, r.query("siteId"), unit));
                }
            }
            return Reply.json(body);
        });
        b.route("PUT", GSIM + "scitex/inventory/hidePart", r -> {
            ObjectNode held = held(b, r.query("siteId"), r.query("partName"));
            if (held == null) {
                return Reply.error(404, "No part " + r.query("partName"), "NOT_FOUND");
            }
            held.put("hide", Boolean.parseBoolean(r.query("hide")));
            return Reply.empty(200);
        });
        b.route("PUT", GSIM + "scitex/inventory/completeFullCycleCount", r -> {
            String now = Instant.now().toString();
            for (ObjectNode held : inventory(b, r.query("siteId"))) {
                held.put("lastCycleCount", now);
            }
            ObjectNode site = b.store().find("scitex_sites", "siteId", r.query("siteId"));
            if (site == null) {
                return Reply.error(404, "No site", "NOT_FOUND");
            }
            // A site whose full cycle count is complete is approved: its dashboard shows its parts.
            site.put("lastFullCycleCount", now).put("approved", true);
            return Reply.empty(200);
        });
        b.route("PATCH", GSIM + "scitex/inventory", r -> update(b, r));
    }

    private static List<ObjectNode> inventory(Backend b, String siteId) {
        List<ObjectNode> held = new ArrayList<>();
        for (JsonNode entry : b.store().list("scitex_inventory")) {
            if (entry.path("siteId").asText().equals(siteId)) {
                held.add((ObjectNode) entry);
            }
        }
        return held;
    }

    private static ObjectNode held(Backend b, String siteId, String partCode) {
        for (ObjectNode entry : inventory(b, siteId)) {
            if (entry.path("partCode").asText().equalsIgnoreCase(partCode)) {
                return entry;
            }
        }
        return null;
    }

    private static JsonNode unit(Backend b, String serial) {
        for (JsonNode unit : b.store().list("scitex_serials")) {
            if (unit.path("unitSerial").asText().equalsIgnoreCase(serial)) {
                return unit;
            }
        }
        return null;
    }

    /** A unit as the app reads it (ScitexPartConsumableEntities). */
    private static ObjectNode consumable(Backend b, String siteId, JsonNode unit) {
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.put("businessUnit", "Scitex");
        answer.put("unitSerial", unit.path("unitSerial").asText());
        answer.put("siteId", siteId);
        answer.put("partCode", unit.path("partCode").asText());
        answer.put("lotId", unit.path("lotId").asText(null));
        answer.put("boxSerial", unit.path("boxSerial").asText(null));
        answer.put("expirationDate", unit.path("expirationDate").asText(null));
        boolean consumed = false;
        for (JsonNode used : b.store().list("scitex_consumed")) {
            consumed |= used.path("unitSerial").asText().equalsIgnoreCase(unit.path("unitSerial").asText());
        }
        answer.put("consumed", consumed);
        return answer;
    }

    /** A part a site holds as the app reads it (ScitexPartSummary). */
    private static ObjectNode summary(Backend b, ObjectNode held) {
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.put("siteId", held.path("siteId").asText());
        answer.put("partCode", held.path("partCode").asText());
        answer.put("quantity", held.path("units").size());
        answer.put("lastCycleCount", held.path("lastCycleCount").asText(null));
        answer.put("hide", held.path("hide").asBoolean());
        answer.put("include", true);
        ObjectNode status = held.path("status").isObject() ? held.get("status").deepCopy() : Backend.JSON.createObjectNode();
        status.put("siteId", held.path("siteId").asText());
        status.put("partCode", held.path("partCode").asText());
        status.put("businessUnit", "Scitex");
        answer.set("status", status);
        ArrayNode entities = answer.putArray("consumableEntities");
        for (JsonNode serial : held.path("units")) {
            JsonNode unit = unit(b, serial.asText());
            if (unit != null) {
                entities.add(consumable(b, held.path("siteId").asText(), unit));
            }
        }
        return answer;
    }

    private static Reply update(Backend b, Request r) throws java.io.IOException {
        String siteId = r.query("siteId");
        if (b.store().find("scitex_sites", "siteId", siteId) == null) {
            return Reply.error(404, "No site " + siteId, "NOT_FOUND");
        }
        // Every change is checked before any is made.
        List<Runnable> changes = new ArrayList<>();
        List<String> parts = new ArrayList<>();
        for (JsonNode action : r.body()) {
            String partCode = action.path("partCode").asText();
            String type = action.path("transactionType").asText();
            Set<String> serials = new LinkedHashSet<>();
            for (JsonNode serial : action.path("consumables")) {
                // A scanned box serial stands for the units it holds.
                List<JsonNode> found = new ArrayList<>();
                JsonNode unit = unit(b, serial.asText());
                if (unit != null) {
                    found.add(unit);
                } else {
                    for (JsonNode boxed : b.store().list("scitex_serials")) {
                        if (boxed.path("boxSerial").asText().equalsIgnoreCase(serial.asText())) {
                            found.add(boxed);
                        }
                    }
                }
                if (found.isEmpty()) {
                    return Reply.error(400, "Unknown serial " + serial.asText() + " for " + partCode, "BAD_REQUEST");
                }
                for (JsonNode each : found) {
                    if (!each.path("partCode").asText().equalsIgnoreCase(partCode)) {
                        return Reply.error(400, "Unknown serial " + serial.asText() + " for " + partCode, "BAD_REQUEST");
                    }
                    serials.add(each.path("unitSerial").asText());
                }
            }
            ObjectNode held = held(b, siteId, partCode);
            if (held == null) {
                if (b.store().find("scitex_parts", "code", partCode) == null) {
                    return Reply.error(400, "Unknown part " + partCode, "BAD_REQUEST");
                }
                held = Backend.JSON.createObjectNode().put("siteId", siteId).put("partCode", partCode).put("hide", false);
                held.putArray("units");
                ObjectNode created = held;
                changes.add(() -> b.store().add("scitex_inventory", created));
            }
            ArrayNode units = (ArrayNode) held.get("units");
            Set<String> holding = new LinkedHashSet<>();
            units.forEach(u -> holding.add(u.asText()));
            Set<String> next = new LinkedHashSet<>(holding);
            switch (type) {
                case "Add Quantity":
                    for (String serial : serials) {
                        if (!next.add(serial)) {
                            return Reply.error(400, serial + " is already held", "BAD_REQUEST");
                        }
                    }
                    break;
                case "Damaged":
                case "Manual Consumption":
                    for (String serial : serials) {
                        if (!next.remove(serial)) {
                            return Reply.error(400, serial + " isn't held", "BAD_REQUEST");
                        }
                        String reason = type;
                        changes.add(() -> b.store().add("scitex_consumed", Backend.JSON.createObjectNode()
                                .put("siteId", siteId).put("unitSerial", serial).put("consumptionReason", reason)
                                .put("consumptionDate", Instant.now().toString())));
                    }
                    break;
                case "Cycle Count":
                    next = serials;
                    ObjectNode counted = held;
                    changes.add(() -> counted.put("lastCycleCount", Instant.now().toString()));
                    break;
                default:
                    return Reply.error(400, "Unknown transaction " + type, "BAD_REQUEST");
            }
            Set<String> result = next;
            changes.add(() -> {
                units.removeAll();
                result.forEach(units::add);
            });
            parts.add(partCode);
        }
        changes.forEach(Runnable::run);
        ArrayNode body = Backend.JSON.createArrayNode();
        for (String part : parts) {
            body.add(summary(b, held(b, siteId, part)));
        }
        return Reply.json(body);
    }
}
