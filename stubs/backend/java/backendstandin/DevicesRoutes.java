// Stand-in for the app's backend: the device details paths (last connection of the presses, Scitex
// maintenance, state distribution, Indigo maintenance routines, Latex total usage counters and
// their CSV report, OEE scores), computed from the held devices data.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Times are ISO-8601 UTC ("2026-12-10T08:00:00Z"). Every path answers only for the serial numbers
 * it is asked about ("devices", "serialNumber" or repeated "serial" parameters).
 * <p>
 * devices.json: [{"deviceId", "serialNumber", "lastConnection", ...}]: the last-connection path
 * maps each serial number to its lastConnection (devices without one are left out).
 * <p>
 * device_state_periods.json: [{"serialNumber", "state" (e.g. "PRINTING"), "from", "to" (null while
 * the press is still in it)}]: the distribution sums, per state, the minutes of the periods that
 * fall in today (UTC midnight to now), cut at those ends; states are listed longest first.
 * <p>
 * scitex_maintenance.json: [{"machineSN", "healthScore", "totalMaintenanceTask", "overdueTask",
 * "totalRequiredTime", "predictiveTask"}], answered as {"maintenances": [...]} for the asked press.
 * <p>
 * maintenance_routines.json: [{"serialNumber", "routineId", "subSystemId", "resolution", "status",
 * "lastMaintenanceTime"}], answered as {serialNumber: [routines without the serial number]}, the
 * time in the form the app reads ("2026-12-10T08:00:00.000+0000").
 * <p>
 * total_usage_counters.json: [{"serialNumber", "paperAreaSqm", "paperLengthM", "inks": {"C": ml,
 * ...}}]: the counters answer the ink total and per ink in ml, and the paper in square meters and
 * meters, or in square feet and feet for unitSystem=Imperial. The full report is the same as CSV.
 * <p>
 * oee_scores.json: [{"serial", "availabilityScore", "performanceScore", "qualityScore"}]: the OEE
 * score is availability x performance x quality (as percentages, rounded), "OK" from 85, "WARNING"
 * from 60, "ERROR" below.
 */
final class DevicesRoutes {

    private static final double SQFT_PER_SQM = 10.7639;
    private static final double FEET_PER_METER = 3.28084;
    private static final int OEE_OK = 85;
    private static final int OEE_WARNING = 60;
    private static final DateTimeFormatter MAINTENANCE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx")
            .withZone(ZoneOffset.UTC);

    private DevicesRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/PrintbeatService/deviceLastConnection/devices", r -> lastConnection(b));
        b.route("GET", "/api/PrintbeatService/gsb/scitexRealTime/maintenance", r -> scitexMaintenance(b, r));
        b.route("GET", "/api/PrintbeatService/RealtimeTracking/distribution", r -> stateDistribution(b, r));
        b.route("GET", "/api/PrintbeatService/RealtimeTracking/routines", r -> routines(b, r));
        b.route("GET", "/api/PrintbeatService/gsb/lfp/totalUsageCounters", r -> usageCounters(b, r));
        b.route("GET", "/api/PrintbeatService/gsb/lfp/downloadUsageCounters", r -> usageCountersCsv(b, r));
        b.route("GET", "/api/PrintbeatService/oee/realtime/oeeDeviceDetailsScore", r -> oeeScores(b, r));
    }

    private static Reply lastConnection(Backend b) {
        ObjectNode result = Backend.JSON.createObjectNode();
        for (JsonNode device : b.store().list("devices")) {
            if (device.hasNonNull("serialNumber") && device.hasNonNull("lastConnection")) {
                result.put(device.get("serialNumber").asText(), device.get("lastConnection").asText());
            }
        }
        return Reply.json(result);
    }

    private static Reply scitexMaintenance(Backend b, Request r) {
        Set<String> serials = values(r, "devices");
        ArrayNode maintenances = Backend.JSON.createArrayNode();
        for (JsonNode entry : b.store().list("scitex_maintenance")) {
            if (serials.contains(entry.path("machineSN").asText())) {
                maintenances.add(entry);
            }
        }
        ObjectNode result = Backend.JSON.createObjectNode();
        result.set("maintenances", maintenances);
        return Reply.json(result);
    }

    private static Reply stateDistribution(Backend b, Request r) {
        Set<String> serials = values(r, "devices");
        if (serials.isEmpty()) {
            return Reply.error(400, "devices is required", "INVALID");
        }
        Instant now = Instant.now();
        Instant start = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC);
        Map<String, Double> minutes = new LinkedHashMap<>();
        for (JsonNode period : b.store().list("device_state_periods")) {
            if (!serials.contains(period.path("serialNumber").asText())) {
                continue;
            }
            Instant from = Instant.parse(period.path("from").asText());
            Instant to = period.hasNonNull("to") ? Instant.parse(period.get("to").asText()) : now;
            from = from.isBefore(start) ? start : from;
            to = to.isAfter(now) ? now : to;
            if (to.isAfter(from)) {
                minutes.merge(period.path("state").asText(), ChronoUnit.SECONDS.between(from, to) / 60.0, Double::sum);
            }
        }
        ArrayNode states = Backend.JSON.createArrayNode();
        minutes.entrySet().stream()
                .sorted((x, y) -> Double.compare(y.getValue(), x.getValue()))
                .forEach(e -> states.addObject().put("state", e.getKey()).put("minutes", Math.round(e.getValue() * 10) / 10.0));
        ObjectNode result = Backend.JSON.createObjectNode()
                .put("from", start.toString())
                .put("to", now.toString());
        result.set("states", states);
        return Reply.json(result);
    }

    private static Reply routines(Backend b, Request r) {
        Set<String> serials = values(r, "devices");
        ObjectNode result = Backend.JSON.createObjectNode();
        for (JsonNode routine : b.store().list("maintenance_routines")) {
            String serial = routine.path("serialNumber").asText();
            if (serials.contains(serial)) {
                ObjectNode copy = routine.deepCopy();
                copy.remove("serialNumber");
                if (copy.hasNonNull("lastMaintenanceTime")) {
                    copy.put("lastMaintenanceTime", MAINTENANCE_TIME.format(Instant.parse(copy.get("lastMaintenanceTime").asText())));
                }
                (result.has(serial) ? (ArrayNode) result.get(serial) : result.putArray(serial)).add(copy);
            }
        }
        return Reply.json(result);
    }

    private static ObjectNode countersOf(Backend b, Request r) {
        return b.store().find("total_usage_counters", "serialNumber", r.query("serialNumber"));
    }

    private static boolean imperial(Request r) {
        return "imperial".equalsIgnoreCase(r.query("unitSystem"));
    }

    private static Reply usageCounters(Backend b, Request r) {
        ObjectNode counters = countersOf(b, r);
        ObjectNode result = Backend.JSON.createObjectNode();
        ArrayNode usages = result.putArray("usages");
        if (counters == null) {
            return Reply.json(result);
        }
        boolean imperial = imperial(r);
        ObjectNode usage = usages.addObject();
        ArrayNode inks = usage.putObject("usagesList").putArray("inks");
        double inkTotal = 0;
        for (Map.Entry<String, JsonNode> ink : (Iterable<Map.Entry<String, JsonNode>>) counters.path("inks")::fields) {
            inks.addObject().put("color", ink.getKey()).put("units", "ml").put("value", ink.getValue().asDouble());
            inkTotal += ink.getValue().asDouble();
        }
        ObjectNode summary = usage.putObject("summary").put("ink", inkTotal);
        if (counters.hasNonNull("paperAreaSqm")) {
            double area = counters.get("paperAreaSqm").asDouble();
            summary.put("paper_area", imperial ? area * SQFT_PER_SQM : area);
        }
        if (counters.hasNonNull("paperLengthM")) {
            double length = counters.get("paperLengthM").asDouble();
            summary.put("paper_length", imperial ? length * FEET_PER_METER : length);
        }
        return Reply.json(result);
    }

    private static Reply usageCountersCsv(Backend b, Request r) {
        ObjectNode counters = countersOf(b, r);
        if (counters == null) {
            return Reply.error(404, "No counters for this printer", "NOT_FOUND");
        }
        boolean imperial = imperial(r);
        StringBuilder csv = new StringBuilder("counter,value,units\n");
        for (Map.Entry<String, JsonNode> ink : (Iterable<Map.Entry<String, JsonNode>>) counters.path("inks")::fields) {
            csv.append("ink ").append(ink.getKey()).append(',').append(ink.getValue().asDouble()).append(",ml\n");
        }
        if (counters.hasNonNull("paperAreaSqm")) {
            double area = counters.get("paperAreaSqm").asDouble();
            csv.append("paper area,").append(imperial ? area * SQFT_PER_SQM : area).append(imperial ? ",sqft\n" : ",sqm\n");
        }
        if (counters.hasNonNull("paperLengthM")) {
            double length = counters.get("paperLengthM").asDouble();
            csv.append("paper length,").append(imperial ? length * FEET_PER_METER : length).append(imperial ? ",ft\n" : ",m\n");
        }
        return Reply.text(200, "text/csv; charset=utf-8", csv.toString());
    }

    private static Reply oeeScores(Backend b, Request r) {
        Set<String> serials = values(r, "serial");
        String from = r.query("from");
        String to = r.query("to");
        ObjectNode result = Backend.JSON.createObjectNode()
                .put("resolution", Boolean.parseBoolean(r.query("isShiftMode")) ? "SHIFT" : "DAY")
                .put("fromDate", from)
                .put("toDate", to);
        ObjectNode presses = result.putObject("presses");
        for (JsonNode entry : b.store().list("oee_scores")) {
            String serial = entry.path("serial").asText();
            if (!serials.contains(serial)) {
                continue;
            }
            int availability = entry.path("availabilityScore").asInt();
            int performance = entry.path("performanceScore").asInt();
            int quality = entry.path("qualityScore").asInt();
            int oee = (int) Math.round(availability * performance * quality / 10000.0);
            presses.putArray(serial).addObject()
                    .put("serial", serial)
                    .put("oeeScore", oee)
                    .put("availabilityScore", availability)
                    .put("performanceScore", performance)
                    .put("qualityScore", quality)
                    .put("fromDate", from)
                    .put("toDate", to)
                    .put("scoreStatus", oee >= OEE_OK ? "OK" : oee >= OEE_WARNING ? "WARNING" : "ERROR");
        }
        return Reply.json(result);
    }

    /**
     * Every value of a repeated query parameter, each also split at commas.
     */
    private static Set<String> values(Request r, String name) {
        Set<String> result = new HashSet<>();
        List<String> values = r.query().get(name);
        if (values != null) {
            for (String value : values) {
                for (String part : value.split(",")) {
                    if (!part.isBlank()) {
                        result.add(part.trim());
                    }
                }
            }
        }
        return result;
    }
}
