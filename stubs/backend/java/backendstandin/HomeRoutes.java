// Stand-in for the app's backend: the home screen's paths (real-time print volume and targets,
// today versus last week, actual versus target per day, last days' print volume, active shifts,
// software versions, completed jobs, site ranking, Latex statistics, notification targets),
// computed from the held presses' records.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * realtime.json: one record per press, as today's real-time data reports it: {"serialNumber",
 * "value" (today's print volume), "impressionType", "sheets", "meters", "squareMeters",
 * "litersConsumed", "intraDailyTarget", "shiftTarget", "pressState": {"state", "color"},
 * "printedJobs", "jobsInQueue", "timeInStateMin", "currentJob", "version", "colorStatusData":
 * {"colorState", "date", "score", "standard", "testID"}, "nextTenJobs", "lastPrintedJobs",
 * "completedJobs" (as the completed jobs answer them), "today" and "lastWeek" (the cumulative
 * print volume at the end of each hour, today and the same day last week), "days" (the last
 * days, oldest first: {"date": "yyyy-MM-dd", "actual", "target", "sheets", "meters",
 * "squareMeters"})}. Only the presses a request names ("devices") count; the "selected" entry of
 * an answer sums them.
 * <p>
 * active_shifts.json: the site's shifts now ({"siteContainShifts", "dayShift", "currShift"}),
 * one object; none held means the site has no shifts.
 * <p>
 * site_ranking.json: the site's weekly rank per site and business unit ({"siteId", "bu", and the
 * answer's fields: "subRegion", "region", "worldWide", "week", "year", "countryCode", "score",
 * "likesResult"}).
 * <p>
 * devices_statistics.json: the Latex printers' latest statistics ({"deviceId", "data"}). The
 * printer info's "last_update_at" and "server_timestamp_utc" (data.generalData.printerData.data.
 * printer_info), held as ISO-8601 ("2026-12-10T08:00:00Z"), are answered as the app reads them
 * ("2026-12-10T08:00:00+0000").
 * <p>
 * pb_notifications.json: where each notification points ({"id", "businessUnit", "siteId",
 * "orgId", "serialNumber"}).
 * <p>
 * kpi_metadata.json: each business unit's KPI metadata ({"businessUnit", "thresholds", "kpis": {name:
 * {"name", "dataField", "defaultChart", "text", "valueHandle", "scoreWeight"}}}), answered by
 * business unit.
 * <p>
 * channel_fleet.json: the sites of a channel's customers ({"orgId", "orgName", "siteId",
 * "siteName", "totalDevices", "score", and per KPI "pvScore", "pvValue", "pvTrend", "pvState",
 * likewise "avail...", "technical..."/"technicals...", "restarts...", "supplies..."}). Without
 * orgId the fleet answers one row per customer: its sites counted, devices summed, scores
 * averaged (rounded down), trends and states of its first site. "search" keeps the rows whose name
 * holds it (ignoring case); rows from..to (to excluded) when to is above 0.
 */
final class HomeRoutes {

    private static final String REALTIME = "realtime";
    private static final String ACTIVE_SHIFTS = "active_shifts";
    private static final String SITE_RANKING = "site_ranking";
    private static final String DEVICES_STATISTICS = "devices_statistics";
    private static final String PB_NOTIFICATIONS = "pb_notifications";
    private static final String CHANNEL_FLEET = "channel_fleet";
    private static final String KPI_METADATA = "kpi_metadata";
    private static final String[] FLEET_KPIS = {"pv", "avail", "technical", "restarts", "supplies"};

    private static final String TRACKING = "/api/PrintbeatService/RealtimeTracking/";
    private static final DateTimeFormatter PRINTER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")
            .withZone(ZoneOffset.UTC);
    /**
     * A day meets its target at 100% of it and fails below 80%.
     */
    private static final int SUCCEED_PERCENT = 100;
    private static final int FAIL_PERCENT = 80;

    private HomeRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", TRACKING + "many/v2", r -> printVolume(b, r));
        b.route("GET", TRACKING + "target/many/v2", r -> targets(b, r));
        b.route("GET", TRACKING + "actualVStarget/TodayVsLastWeek", r -> todayVsLastWeek(b, r));
        b.route("GET", TRACKING + "actualVStarget/many/v2", r -> actualVsTarget(b, r));
        b.route("GET", TRACKING + "actualVStarget/LastPvData", r -> lastDays(b, r));
        b.route("GET", TRACKING + "completedJobs", r -> completedJobs(b, r));
        b.route("GET", "/api/PrintbeatService/Shift/ActiveShifts", r -> activeShifts(b));
        b.route("GET", "/api/deviceinformation/DeviceSwVersion/devicesLastVersion", r -> versions(b));
        b.route("GET", "/api/PrintbeatService/ranking", r -> ranking(b, r));
        b.route("GET", "/api/system-statistics/v2/devices/latest", r -> statistics(b, r));
        b.route("GET", "/api/PrintbeatService/gsb/fleet", r -> fleet(b, r));
        b.route("GET", "/api/PrintbeatService/Metadata/kpi", r -> kpiMetadata(b));
        b.route("GET", "/api/PrintbeatService/notifications/data/{id}",
                r -> Rest.found(b.store().find(PB_NOTIFICATIONS, "id", r.param("id"))));
    }

    /** The held presses the request names, in the held order. */
    private static List<JsonNode> presses(Backend b, Request r) {
        Set<String> devices = new LinkedHashSet<>();
        List<String> values = r.query().get("devices");
        if (values != null) {
            devices.addAll(values);
        }
        List<JsonNode> presses = new ArrayList<>();
        for (JsonNode press : b.store().list(REALTIME)) {
            if (devices.contains(press.path("serialNumber").asText())) {
                presses.add(press);
            }
        }
        return presses;
    }

    private static ObjectNode object() {
        return Backend.JSON.createObjectNode();
    }

    private static Reply printVolume(Backend b, Request r) {
        List<JsonNode> presses = presses(b, r);
        ArrayNode data = Backend.JSON.createArrayNode();
        double value = 0;
        long sheets = 0;
        long meters = 0;
        long squareMeters = 0;
        String impressionType = null;
        for (JsonNode press : presses) {
            ObjectNode entry = ((ObjectNode) press).deepCopy();
            entry.put("device", press.path("serialNumber").asText());
            for (String removed : new String[]{"serialNumber", "intraDailyTarget", "shiftTarget", "today", "lastWeek", "days", "completedJobs", "version"}) {
                entry.remove(removed);
            }
            data.add(entry);
            value += press.path("value").asDouble();
            sheets += press.path("sheets").asLong();
            meters += press.path("meters").asLong();
            squareMeters += press.path("squareMeters").asLong();
            if (impressionType == null && press.hasNonNull("impressionType")) {
                impressionType = press.path("impressionType").asText();
            }
        }
        ObjectNode selected = object();
        selected.put("device", "selected");
        selected.put("value", value);
        selected.put("impressionType", impressionType);
        selected.put("sheets", sheets);
        selected.put("meters", meters);
        selected.put("squareMeters", squareMeters);
        ArrayNode values = selected.putArray("values");
        ObjectNode impressions = values.addObject();
        impressions.put("name", impressionType == null ? "Impressions" : impressionType);
        impressions.put("value", value);
        data.add(selected);
        ObjectNode answer = object();
        answer.set("data", data);
        return Reply.json(answer);
    }

    private static ObjectNode target(String device, double value) {
        ObjectNode target = object();
        target.put("device", device);
        target.put("value", value);
        return target;
    }

    private static Reply targets(Backend b, Request r) {
        ArrayNode data = Backend.JSON.createArrayNode();
        double intraDaily = 0;
        double shift = 0;
        for (JsonNode press : presses(b, r)) {
            String serialNumber = press.path("serialNumber").asText();
            ObjectNode entry = data.addObject();
            entry.set("intraDailyTarget", target(serialNumber, press.path("intraDailyTarget").asDouble()));
            entry.set("shiftTarget", target(serialNumber, press.path("shiftTarget").asDouble()));
            intraDaily += press.path("intraDailyTarget").asDouble();
            shift += press.path("shiftTarget").asDouble();
        }
        ObjectNode selected = data.addObject();
        selected.set("intraDailyTarget", target("selected", intraDaily));
        selected.set("shiftTarget", target("selected", shift));
        ObjectNode answer = object();
        answer.set("data", data);
        return Reply.json(answer);
    }

    /** Sums the presses' series hour by hour. */
    private static ArrayNode sumSeries(List<JsonNode> presses, String field) {
        List<Double> sums = new ArrayList<>();
        for (JsonNode press : presses) {
            JsonNode series = press.path(field);
            for (int i = 0; i < series.size(); i++) {
                if (sums.size() <= i) {
                    sums.add(0d);
                }
                sums.set(i, sums.get(i) + series.get(i).asDouble());
            }
        }
        ArrayNode array = Backend.JSON.createArrayNode();
        sums.forEach(array::add);
        return array;
    }

    private static Reply todayVsLastWeek(Backend b, Request r) {
        List<JsonNode> presses = presses(b, r);
        ObjectNode answer = object();
        answer.set("today", sumSeries(presses, "today"));
        answer.set("lastWeek", sumSeries(presses, "lastWeek"));
        return Reply.json(answer);
    }

    /**
     * The presses' days summed per date, oldest first: the last n of them (n+1 with the day the
     * request counts back from).
     */
    private static List<ObjectNode> days(List<JsonNode> presses, int count) {
        List<ObjectNode> days = new ArrayList<>();
        for (JsonNode press : presses) {
            for (JsonNode day : press.path("days")) {
                String date = day.path("date").asText();
                ObjectNode sum = null;
                for (ObjectNode existing : days) {
                    if (existing.path("date").asText().equals(date)) {
                        sum = existing;
                    }
                }
                if (sum == null) {
                    sum = object();
                    sum.put("date", date);
                    days.add(sum);
                }
                for (String field : new String[]{"actual", "target", "sheets", "meters", "squareMeters"}) {
                    sum.put(field, sum.path(field).asDouble() + day.path(field).asDouble());
                }
            }
        }
        days.sort((first, second) -> first.path("date").asText().compareTo(second.path("date").asText()));
        return days.size() > count ? days.subList(days.size() - count, days.size()) : days;
    }

    private static Reply actualVsTarget(Backend b, Request r) {
        int periods = r.query("numberOfPrevPeriods", 6);
        // Without shifts each period is a whole day (the "TODAY" kind); the held data has days only.
        String periodKind = "true".equals(r.query("shift")) ? "CURRENT" : "TODAY";
        ArrayNode days = Backend.JSON.createArrayNode();
        int ordinal = 0;
        for (ObjectNode sum : days(presses(b, r), periods)) {
            ObjectNode day = days.addObject();
            day.put("day", ordinal++);
            day.put("actual", sum.path("actual").asInt());
            day.put("target", sum.path("target").asInt());
            ObjectNode shiftData = object();
            shiftData.put("presentedDate", sum.path("date").asText() + "T00:00:00.000+0000");
            shiftData.put("shiftMetaDataId", periodKind);
            shiftData.put("shiftName", periodKind);
            ObjectNode data = day.putObject("data");
            data.set("shiftData", shiftData);
            data.put("sheets", sum.path("sheets").asDouble());
            data.put("meters", sum.path("meters").asDouble());
            data.put("squareMeters", sum.path("squareMeters").asDouble());
            day.set("shiftData", shiftData.deepCopy());
        }
        ObjectNode thresholds = object();
        thresholds.put("succeedPercent", SUCCEED_PERCENT);
        thresholds.put("failPercent", FAIL_PERCENT);
        ObjectNode data = object();
        data.set("thresholds", thresholds);
        data.set("days", days);
        ObjectNode answer = object();
        answer.set("data", data);
        return Reply.json(answer);
    }

    private static Reply lastDays(Backend b, Request r) {
        List<JsonNode> presses = presses(b, r);
        List<ObjectNode> days = days(presses, r.query("numberOfPrevPeriods", 30));
        ArrayNode items = Backend.JSON.createArrayNode();
        for (int i = 0; i < days.size(); i++) {
            ObjectNode item = items.addObject();
            item.set("pvData", dayItem(days.get(i)));
            if (i >= 7) {
                item.set("lastWeekPvData", dayItem(days.get(i - 7)));
            }
        }
        ObjectNode answer = object();
        answer.put("measureType", "MIXED");
        answer.put("impressionsType", presses.isEmpty() ? null : presses.get(0).path("impressionType").asText(null));
        answer.set("last30PvData", items);
        return Reply.json(answer);
    }

    private static ObjectNode dayItem(ObjectNode day) {
        ObjectNode item = object();
        item.put("date", day.path("date").asText());
        item.put("value", day.path("actual").asDouble());
        item.put("sheets", day.path("sheets").asDouble());
        item.put("meters", day.path("meters").asDouble());
        item.put("sqm", day.path("squareMeters").asDouble());
        return item;
    }

    private static Reply completedJobs(Backend b, Request r) {
        ArrayNode jobs = Backend.JSON.createArrayNode();
        for (JsonNode press : presses(b, r)) {
            press.path("completedJobs").forEach(jobs::add);
        }
        return Reply.json(jobs);
    }

    private static Reply activeShifts(Backend b) {
        ArrayNode held = b.store().list(ACTIVE_SHIFTS);
        if (held.isEmpty()) {
            ObjectNode none = object();
            none.put("siteContainShifts", false);
            return Reply.json(none);
        }
        return Reply.json(held.get(0));
    }

    private static Reply versions(Backend b) {
        ArrayNode members = Backend.JSON.createArrayNode();
        for (JsonNode press : b.store().list(REALTIME)) {
            if (press.hasNonNull("version")) {
                ObjectNode member = members.addObject();
                member.put("key", press.path("serialNumber").asText());
                member.put("value", press.path("version").asText());
            }
        }
        ObjectNode answer = object();
        answer.put("count", members.size());
        answer.set("members", members);
        return Reply.json(answer);
    }

    private static Reply ranking(Backend b, Request r) {
        for (JsonNode rank : b.store().list(SITE_RANKING)) {
            if (rank.path("siteId").asText().equals(r.query("siteId"))
                    && (r.query("bu") == null || rank.path("bu").asText().equalsIgnoreCase(r.query("bu")))) {
                return Reply.json(rank);
            }
        }
        return Reply.error(404, "no rank for this site", "NOT_FOUND");
    }

    private static Reply statistics(Backend b, Request r) {
        Set<String> deviceIds = new LinkedHashSet<>();
        List<String> values = r.query().get("devices");
        if (values != null) {
            deviceIds.addAll(values);
        }
        ArrayNode statistics = Backend.JSON.createArrayNode();
        for (JsonNode entry : b.store().list(DEVICES_STATISTICS)) {
            if (deviceIds.contains(entry.path("deviceId").asText())) {
                ObjectNode copy = entry.deepCopy();
                JsonNode info = copy.path("data").path("generalData").path("printerData").path("data").path("printer_info");
                for (String field : new String[]{"last_update_at", "server_timestamp_utc"}) {
                    if (info.hasNonNull(field)) {
                        ((ObjectNode) info).put(field, PRINTER_TIME.format(Instant.parse(info.get(field).asText())));
                    }
                }
                statistics.add(copy);
            }
        }
        ObjectNode answer = object();
        answer.set("deviceStatistics", statistics);
        return Reply.json(answer);
    }

    private static Reply fleet(Backend b, Request r) {
        String orgId = r.query("orgId");
        List<ObjectNode> rows = new ArrayList<>();
        int totalDevices = 0;
        int totalSites = 0;
        for (JsonNode site : b.store().list(CHANNEL_FLEET)) {
            String siteOrg = site.path("orgId").asText();
            if (orgId != null && !orgId.isEmpty()) {
                if (siteOrg.equals(orgId)) {
                    ObjectNode row = ((ObjectNode) site).deepCopy();
                    row.put("totalSites", 1);
                    rows.add(row);
                }
                continue;
            }
            ObjectNode row = null;
            for (ObjectNode existing : rows) {
                if (existing.path("orgId").asText().equals(siteOrg)) {
                    row = existing;
                }
            }
            if (row == null) {
                row = ((ObjectNode) site).deepCopy();
                row.remove("siteId");
                row.remove("siteName");
                row.put("totalSites", 0);
                row.put("totalDevices", 0);
                row.put("scoreSum", 0);
                for (String kpi : FLEET_KPIS) {
                    row.put(kpi + "ScoreSum", 0);
                    row.put(kpi + "ValueSum", 0);
                }
                rows.add(row);
            }
            row.put("totalSites", row.path("totalSites").asInt() + 1);
            row.put("totalDevices", row.path("totalDevices").asInt() + site.path("totalDevices").asInt());
            row.put("scoreSum", row.path("scoreSum").asInt() + site.path("score").asInt());
            for (String kpi : FLEET_KPIS) {
                row.put(kpi + "ScoreSum", row.path(kpi + "ScoreSum").asInt() + site.path(kpi + "Score").asInt());
                row.put(kpi + "ValueSum", row.path(kpi + "ValueSum").asInt() + site.path(kpi + "Value").asInt());
            }
        }
        for (ObjectNode row : rows) {
            if (row.has("scoreSum")) {
                int sites = row.path("totalSites").asInt();
                row.put("score", row.remove("scoreSum").asInt() / sites);
                for (String kpi : FLEET_KPIS) {
                    row.put(kpi + "Score", row.remove(kpi + "ScoreSum").asInt() / sites);
                    row.put(kpi + "Value", row.remove(kpi + "ValueSum").asInt() / sites);
                }
            }
        }
        String search = r.query("search");
        if (search != null && !search.isEmpty()) {
            rows.removeIf(row -> !row.path(orgId == null || orgId.isEmpty() ? "orgName" : "siteName").asText()
                    .toLowerCase().contains(search.toLowerCase()));
        }
        for (ObjectNode row : rows) {
            totalSites += row.path("totalSites").asInt();
            totalDevices += row.path("totalDevices").asInt();
        }
        int from = r.query("from", 0);
        int to = r.query("to", 0);
        List<ObjectNode> page = to > 0 ? rows.subList(Math.min(from, rows.size()), Math.min(to, rows.size())) : rows;
        ObjectNode answer = object();
        answer.put("total", rows.size());
        answer.put("totalSites", totalSites);
        answer.put("totalDevices", totalDevices);
        ArrayNode array = answer.putArray("rows");
        page.forEach(array::add);
        return Reply.json(answer);
    }

    private static Reply kpiMetadata(Backend b) {
        ObjectNode answer = object();
        for (JsonNode businessUnit : b.store().list(KPI_METADATA)) {
            answer.set(businessUnit.path("businessUnit").asText(), businessUnit);
        }
        return Reply.json(answer);
    }
}
