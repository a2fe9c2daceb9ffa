// Stand-in for the app's backend: the paths of the analyze tabs and the reports (weekly
// performance, KPI reports, year-to-date growth, the LF graphs and models, the clicks report, the
// Scitex consumables report and yearly trends, the analytics portal's usage graphs). Every answer
// is computed from the records of the data folder for the devices, dates and filters the request
// names.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The records (one JSON file each in the data folder):
 * <ul>
 * <li>kpiEvents.json: [{"serialNumber", "kpi", "date" (yyyy-MM-dd), "value", "count", "weight",
 * "weightedEpm", "values": [{"name", "value"}]}] — a KPI's figures of one press on one day;</li>
 * <li>weeks.json: [{"serialNumber", "uiStartDate", "uiEndDate", "weeklyPoints", "kpiScoreState",
 * "lowPrintVolume", "status", "readyDate", "scorables": [{"name", "score", "value", "kpiScoreState",
 * "kpiScoreTrend", "customText", "kpiExplanationItems": [{"name", "properties": [{"name", "value"}]}]}]}]
 * — one press's weekly score;</li>
 * <li>printVolume.json: [{"serialNumber", "date", "impressions", "impressionType"}] — impressions of a press on a day (the type, such as "A4", as the first record of the presses asked for gives it);</li>
 * <li>lfStatistics.json: [{"serialNumber", "date", "printedArea", "inkMl", "printingHours",
 * "readyHours", "uptimeHours", "states": {state: hours}, "substrates": {name: area}}] — an LF
 * printer's day;</li>
 * <li>lfModels.json: [{"total", "count", "members": [{"deviceModel", "realTimeSupported",
 * "statisticsSupported", "statisticsAvailabilityTime"}]}] — its one entry answered as it is;</li>
 * <li>clicks.json: [{"serialNumber", "year", "month", "format", "clickType", "tpi", "agg"}],
 * clickTypes.json: [{"name", "isAgg"}], localization.json: [{"locale", "messages": [{"msgId",
 * "msgText"}]}];</li>
 * <li>scitexSupplies.json: [{"serialNumber", "month" (yyyy-MM), "inks": {color: liters},
 * "bondingAgent", "printHeads", "printedArea", "wwc"}];</li>
 * <li>scitexHistory.json: [{"serialNumber", "kpi", "subKpi", "month" (yyyy-MM), "value"}];</li>
 * <li>analytics.json: [{"graph" (mpbdau, mdaumau or weeklysessions), "businessUnit", "date",
 * "series", "value"}].</li>
 * </ul>
 * Devices are the repeated "devices" parameter; none means every device.
 */
final class AnalyzeRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter LF_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final DateTimeFormatter SUPPLIES_MONTH = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final String TOTAL = "TotalValuesPB";
    private static final String PB = "/api/PrintbeatService/";

    private AnalyzeRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", PB + "gsb/weekly/overall", r -> overall(b, r));
        b.route("GET", PB + "gsb/Scoreable/v2/{kpiName}", r -> scoreable(b, r));
        b.route("GET", PB + "gsb/reports/v2", r -> weekly(b, r));
        b.route("GET", PB + "gsb/yoy", r -> yearToDate(b, r));
        b.route("GET", PB + "gsb/lfp/graphs/printprod", r -> lfGraph(b, r, "printprod"));
        b.route("GET", PB + "gsb/lfp/graphs/uptime", r -> lfGraph(b, r, "uptime"));
        b.route("GET", PB + "gsb/lfp/graphs/ink", r -> lfGraph(b, r, "ink"));
        b.route("GET", PB + "gsb/lfp/graphs/distribution", r -> lfShares(b, r, "states", "printingHours"));
        b.route("GET", PB + "gsb/lfp/graphs/substrate", r -> lfShares(b, r, "substrates", "printedArea"));
        b.route("GET", PB + "gsb/lfpModels/getAllModels", r -> Reply.json(b.store().list("lfModels").isEmpty()
                ? Backend.JSON.createObjectNode() : b.store().list("lfModels").get(0)));
        b.route("GET", PB + "clicks/report", r -> clicks(b, r));
        b.route("GET", PB + "i18n/app/{locale}", r -> localization(b, r));
        b.route("GET", PB + "gsb/scitexSuppliesReport/suppliesReport", r -> supplies(b, r));
        b.route("GET", PB + "gsb/scitexHistoricalReport/Month/{valueKpi}", r -> scitexHistory(b, r));
        b.route("GET", "/api/analytics-service/v1/analytics/mobileapps/tab/printbeat/view/mpbdau", r -> analytics(b, r, "mpbdau"));
        b.route("GET", "/api/analytics-service/v1/analytics/mobileapps/tab/printbeat/view/mdaumau", r -> analytics(b, r, "mdaumau"));
        b.route("GET", "/api/analytics-service/v1/analytics/usage/tab/sessions/view/weeklysessions", r -> analytics(b, r, "weeklysessions"));
    }

    // region weekly performance and KPI reports

    /**
     * Per KPI, the sum of its value over the presses for each day since offset days ago.
     */
    private static Reply overall(Backend b, Request r) {
        LocalDate from = LocalDate.now().plusDays(Math.min(0, r.query("offset", -112)));
        Map<String, TreeMap<String, Integer>> perKpi = new LinkedHashMap<>();
        for (JsonNode e : b.store().list("kpiEvents")) {
            LocalDate date = LocalDate.parse(e.path("date").asText(), DAY);
            if (!isRequested(r, e) || date.isBefore(from)) {
                continue;
            }
            perKpi.computeIfAbsent(e.path("kpi").asText(), k -> new TreeMap<>())
                    .merge(e.path("date").asText(), e.path("value").asInt(), Integer::sum);
        }
        ObjectNode report = Backend.JSON.createObjectNode();
        ArrayNode units = report.putArray("unitEvents");
        perKpi.forEach((kpi, days) -> {
            ObjectNode unit = units.addObject().put("unitName", kpi);
            ArrayNode events = unit.putArray("events");
            days.forEach((day, value) -> events.addObject().put("happenedOn", day).put("value", value));
        });
        return Reply.json(report);
    }

    /**
     * One KPI's figures per press (unitName = serial number), summed per period of the resolution
     * (Day, Week or Month, named by the period's first day) since offset days ago.
     */
    private static Reply scoreable(Backend b, Request r) {
        String kpi = r.param("kpiName");
        String resolution = r.query("resolution") == null ? "Day" : r.query("resolution");
        LocalDate from = LocalDate.now().plusDays(Math.min(0, r.query("offset", -112)));
        Map<String, TreeMap<String, ObjectNode>> perPress = new TreeMap<>();
        for (JsonNode e : b.store().list("kpiEvents")) {
            LocalDate date = LocalDate.parse(e.path("date").asText(), DAY);
            if (!isRequested(r, e) || date.isBefore(from) || !kpi.equalsIgnoreCase(e.path("kpi").asText())) {
                continue;
            }
            String period = periodStart(date, resolution).format(DAY);
            ObjectNode sum = perPress.computeIfAbsent(e.path("serialNumber").asText(), k -> new TreeMap<>())
                    .computeIfAbsent(period, p -> Backend.JSON.createObjectNode().put("happenedOn", p));
            for (String field : new String[]{"value", "count", "weight", "weightedEpm"}) {
                sum.put(field, sum.path(field).asInt() + e.path(field).asInt());
            }
            ObjectNode named = sum.has("named") ? (ObjectNode) sum.get("named") : sum.putObject("named");
            for (JsonNode value : e.path("values")) {
                named.put(value.path("name").asText(), named.path(value.path("name").asText()).asInt() + value.path("value").asInt());
            }
        }
        ObjectNode data = Backend.JSON.createObjectNode();
        data.put("minimumPaperType", r.query("unit"));
        ArrayNode units = data.putArray("unitEvents");
        perPress.forEach((serial, periods) -> {
            ArrayNode events = units.addObject().put("unitName", serial).putArray("events");
            periods.values().forEach(event -> {
                ObjectNode named = (ObjectNode) event.remove("named");
                if (named != null) {
                    ArrayNode values = event.putArray("values");
                    named.fields().forEachRemaining(f -> values.addObject().put("name", f.getKey()).put("value", f.getValue().asInt()));
                }
                events.add(event);
            });
        });
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("data", data);
        return Reply.json(answer);
    }

    /**
     * The requested number of latest weeks up to today, each the presses' weeks joined: the mean
     * of their points, each KPI's mean score and summed value, and every press's status.
     */
    private static Reply weekly(Backend b, Request r) {
        int weeks = r.query("weeks", 4);
        String today = LocalDate.now().format(DAY);
        TreeMap<String, List<JsonNode>> byWeek = new TreeMap<>();
        for (JsonNode w : b.store().list("weeks")) {
            if (isRequested(r, w) && w.path("uiStartDate").asText().compareTo(today) <= 0) {
                byWeek.computeIfAbsent(w.path("uiStartDate").asText(), k -> new ArrayList<>()).add(w);
            }
        }
        while (byWeek.size() > weeks) {
            byWeek.pollFirstEntry();
        }
        ArrayNode data = Backend.JSON.createArrayNode();
        byWeek.forEach((start, presses) -> data.add(joinWeek(presses)));
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("data", data);
        return Reply.json(answer);
    }

    private static ObjectNode joinWeek(List<JsonNode> presses) {
        JsonNode first = presses.get(0);
        ObjectNode week = Backend.JSON.createObjectNode();
        week.put("uiStartDate", first.path("uiStartDate").asText());
        week.put("uiEndDate", first.path("uiEndDate").asText());
        week.put("kpiScoreState", first.path("kpiScoreState").asText());
        int points = 0;
        boolean lowPrintVolume = false;
        Map<String, ObjectNode> scorables = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        ObjectNode statuses = Backend.JSON.createObjectNode();
        for (JsonNode press : presses) {
            points += press.path("weeklyPoints").asInt();
            lowPrintVolume |= press.path("lowPrintVolume").asBoolean();
            statuses.putObject(press.path("serialNumber").asText())
                    .put("status", press.path("status").asText("Ready"))
                    .put("readyDate", press.path("readyDate").asText(null));
            for (JsonNode s : press.path("scorables")) {
                String name = s.path("name").asText();
                ObjectNode joined = scorables.get(name);
                if (joined == null) {
                    joined = s.deepCopy();
                    joined.put("score", 0.0).put("value", 0);
                    scorables.put(name, joined);
                }
                joined.put("score", joined.path("score").asDouble() + s.path("score").asDouble());
                joined.put("value", joined.path("value").asInt() + s.path("value").asInt());
                counts.merge(name, 1, Integer::sum);
            }
        }
        week.put("weeklyPoints", Math.round((float) points / presses.size()));
        week.put("lowPrintVolume", lowPrintVolume);
        ArrayNode list = week.putArray("scorables");
        scorables.forEach((name, s) -> list.add(s.put("score", s.path("score").asDouble() / counts.get(name))));
        week.set("pressesStatus", statuses);
        return week;
    }

    /**
     * Impressions of the presses summed since the start of the year, per week (resolution Week) or
     * month, this year and the year before; weeks of this year still to come have no current value.
     */
    private static Reply yearToDate(Backend b, Request r) {
        boolean weekly = !"Month".equalsIgnoreCase(r.query("resolution"));
        LocalDate today = LocalDate.now();
        int periods = weekly ? 52 : 12;
        double[] current = new double[periods + 1];
        double[] previous = new double[periods + 1];
        String impressionType = null;
        for (JsonNode e : b.store().list("printVolume")) {
            if (!isRequested(r, e)) {
                continue;
            }
            if (impressionType == null) {
                impressionType = e.path("impressionType").asText(null);
            }
            LocalDate date = LocalDate.parse(e.path("date").asText(), DAY);
            int index = Math.min(periods, weekly ? (date.getDayOfYear() - 1) / 7 + 1 : date.getMonthValue());
            if (date.getYear() == today.getYear() && !date.isAfter(today)) {
                current[index] += e.path("impressions").asDouble();
            } else if (date.getYear() == today.getYear() - 1) {
                previous[index] += e.path("impressions").asDouble();
            }
        }
        int currentIndex = Math.min(periods, weekly ? (today.getDayOfYear() - 1) / 7 + 1 : today.getMonthValue());
        ObjectNode data = Backend.JSON.createObjectNode().put("impressionsType", impressionType);
        ArrayNode values = data.putArray("values");
        double currentSum = 0;
        double previousSum = 0;
        for (int i = 1; i <= periods; i++) {
            currentSum += current[i];
            previousSum += previous[i];
            ObjectNode value = values.addObject().put("previousYear", previousSum).put("resolutionIndex", (double) i);
            if (i <= currentIndex) {
                value.put("currentYear", currentSum);
            }
        }
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("data", data);
        return Reply.json(answer);
    }

    // endregion

    // region LF graphs

    /**
     * The LF printers' days between from and to summed per period of the resolution, as the
     * "TotalValuesPB" series: printed area (printprod), the shares and hours of printing, ready and
     * up time (uptime), or ink per area (ink, with the period's average).
     */
    private static Reply lfGraph(Backend b, Request r, String graph) {
        TreeMap<LocalDate, double[]> periods = new TreeMap<>();
        for (JsonNode e : lfDays(b, r)) {
            double[] sum = periods.computeIfAbsent(periodStart(LocalDate.parse(e.path("date").asText(), DAY), r.query("resolution")),
                    k -> new double[5]);
            sum[0] += e.path("printedArea").asDouble();
            sum[1] += e.path("inkMl").asDouble();
            sum[2] += e.path("printingHours").asDouble();
            sum[3] += e.path("readyHours").asDouble();
            sum[4] += e.path("uptimeHours").asDouble();
        }
        ArrayNode events = Backend.JSON.createArrayNode();
        double totalArea = 0;
        double totalInk = 0;
        for (Map.Entry<LocalDate, double[]> period : periods.entrySet()) {
            double[] s = period.getValue();
            totalArea += s[0];
            totalInk += s[1];
            ObjectNode event = events.addObject().put("date", period.getKey().atStartOfDay(ZoneOffset.UTC).format(LF_DATE));
            switch (graph) {
                case "printprod":
                    event.put("value", s[0]).put("trend", 0.0);
                    break;
                case "uptime":
                    event.put("percentage", share(s[2] + s[3], s[4])).put("printingHours", s[2]).put("readyHours", s[3])
                            .put("uptimeHours", s[4]).put("printingPercents", share(s[2], s[4])).put("readyPercents", share(s[3], s[4]));
                    break;
                default:
                    event.put("value", s[0] == 0 ? 0 : s[1] / s[0]).put("percentage", s[1]);
                    break;
            }
        }
        if ("ink".equals(graph)) {
            // The share of the period's ink in the ink of the whole request.
            for (JsonNode event : events) {
                ((ObjectNode) event).put("percentage", share(event.path("percentage").asDouble(), totalInk));
            }
        }
        ObjectNode data = Backend.JSON.createObjectNode();
        data.putObject("dataMap").putObject(TOTAL).set("eventsList", events);
        if ("ink".equals(graph)) {
            data.put("average", totalArea == 0 ? 0 : totalInk / totalArea);
        }
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("data", data);
        return Reply.json(answer);
    }

    /**
     * Per key of the days' field (printer states in hours, substrates in area): its share of the
     * whole and its total between from and to, with the whole under "TotalValuesPB".
     */
    private static Reply lfShares(Backend b, Request r, String field, String totalField) {
        Map<String, Double> totals = new TreeMap<>();
        double whole = 0;
        for (JsonNode e : lfDays(b, r)) {
            Iterator<Map.Entry<String, JsonNode>> parts = e.path(field).fields();
            while (parts.hasNext()) {
                Map.Entry<String, JsonNode> part = parts.next();
                totals.merge(part.getKey(), part.getValue().asDouble(), Double::sum);
                whole += part.getValue().asDouble();
            }
        }
        ObjectNode map = Backend.JSON.createObjectNode();
        for (Map.Entry<String, Double> part : totals.entrySet()) {
            map.putObject(part.getKey()).put("percentage", share(part.getValue(), whole))
                    .put("totalForPeriod", part.getValue()).put("type", part.getKey());
        }
        map.putObject(TOTAL).put("percentage", whole == 0 ? 0.0 : 100.0).put("totalForPeriod", whole).put("type", totalField);
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.putObject("data").set("dataMap", map);
        return Reply.json(answer);
    }

    private static List<JsonNode> lfDays(Backend b, Request r) {
        LocalDate from = r.query("from") == null ? LocalDate.MIN : LocalDate.parse(r.query("from"), DAY);
        LocalDate to = r.query("to") == null ? LocalDate.MAX : LocalDate.parse(r.query("to"), DAY);
        List<JsonNode> days = new ArrayList<>();
        for (JsonNode e : b.store().list("lfStatistics")) {
            LocalDate date = LocalDate.parse(e.path("date").asText(), DAY);
            if (isRequested(r, e) && !date.isBefore(from) && !date.isAfter(to)) {
                days.add(e);
            }
        }
        return days;
    }

    // endregion

    // region reports

    /**
     * The presses' clicks per month (oldest first) and format: per click type the total printed
     * (TPI) and aggregated clicks, and their totals. The current month is not final and has a
     * forecast (its clicks scaled to the whole month).
     */
    private static Reply clicks(Backend b, Request r) {
        TreeMap<String, List<JsonNode>> months = new TreeMap<>();
        TreeSet<String> formats = new TreeSet<>();
        for (JsonNode e : b.store().list("clicks")) {
            if (isRequested(r, e)) {
                months.computeIfAbsent(String.format(Locale.ROOT, "%04d-%02d", e.path("year").asInt(), e.path("month").asInt()),
                        k -> new ArrayList<>()).add(e);
                formats.add(e.path("format").asText());
            }
        }
        LocalDate today = LocalDate.now();
        ObjectNode report = Backend.JSON.createObjectNode();
        report.set("clickTypes", b.store().list("clickTypes"));
        ArrayNode formatList = report.putArray("formatsList");
        formats.forEach(formatList::add);
        ArrayNode reports = report.putArray("reportsList");
        months.forEach((key, clicks) -> {
            int year = clicks.get(0).path("year").asInt();
            int month = clicks.get(0).path("month").asInt();
            boolean current = year == today.getYear() && month == today.getMonthValue();
            double scale = current ? (double) today.lengthOfMonth() / today.getDayOfMonth() : 1;
            ObjectNode monthly = reports.addObject().put("year", year).put("month", month)
                    .put("isFinal", !current).put("showForecast", current);
            for (String kind : new String[]{"Tpi", "Agg"}) {
                ObjectNode map = monthly.putObject("clicksMap" + kind);
                ObjectNode totals = monthly.putObject("totalCount" + kind);
                ObjectNode forecast = monthly.putObject("totalCount" + kind + "Forecast");
                Map<String, Map<String, Double>> perFormat = new TreeMap<>();
                for (JsonNode c : clicks) {
                    perFormat.computeIfAbsent(c.path("format").asText(), f -> new LinkedHashMap<>())
                            .merge(c.path("clickType").asText(), c.path(kind.toLowerCase(Locale.ROOT)).asDouble(), Double::sum);
                }
                perFormat.forEach((format, types) -> {
                    ArrayNode list = map.putArray(format);
                    double total = 0;
                    for (Map.Entry<String, Double> type : types.entrySet()) {
                        list.addObject().put("clickType", type.getKey()).put("value", type.getValue());
                        total += type.getValue();
                    }
                    totals.put(format, total);
                    forecast.put(format, total * scale);
                });
            }
        });
        return Reply.json(report);
    }

    /**
     * The texts of the locale (its language part when the full locale has none); none gives an
     * empty message list.
     */
    private static Reply localization(Backend b, Request r) {
        String locale = r.param("locale");
        JsonNode found = null;
        for (JsonNode l : b.store().list("localization")) {
            String name = l.path("locale").asText();
            if (name.equalsIgnoreCase(locale)) {
                found = l;
                break;
            }
            if (found == null && locale != null && locale.toLowerCase(Locale.ROOT).startsWith(name.toLowerCase(Locale.ROOT))) {
                found = l;
            }
        }
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("messages", found == null ? Backend.JSON.createArrayNode() : found.path("messages"));
        return Reply.json(answer);
    }

    /**
     * The Scitex presses' consumables per month (oldest first): inks per colour, bonding agent and
     * total ink, print heads and liters per print head, white wash in total and per area.
     */
    private static Reply supplies(Backend b, Request r) {
        TreeMap<String, double[]> months = new TreeMap<>();
        TreeMap<String, Map<String, Double>> inks = new TreeMap<>();
        List<String> serials = new ArrayList<>();
        for (JsonNode e : b.store().list("scitexSupplies")) {
            if (!isRequested(r, e)) {
                continue;
            }
            if (!serials.contains(e.path("serialNumber").asText())) {
                serials.add(e.path("serialNumber").asText());
            }
            String month = e.path("month").asText();
            double[] sum = months.computeIfAbsent(month, k -> new double[5]);
            Map<String, Double> colors = inks.computeIfAbsent(month, k -> new TreeMap<>());
            e.path("inks").fields().forEachRemaining(ink -> {
                colors.merge(ink.getKey(), ink.getValue().asDouble(), Double::sum);
                sum[0] += ink.getValue().asDouble();
            });
            sum[1] += e.path("bondingAgent").asDouble();
            sum[2] += e.path("printHeads").asDouble();
            sum[3] += e.path("printedArea").asDouble();
            sum[4] += e.path("wwc").asDouble();
        }
        ArrayNode monthNames = Backend.JSON.createArrayNode();
        months.keySet().forEach(m -> monthNames.add(LocalDate.parse(m + "-01", DAY).atStartOfDay().format(SUPPLIES_MONTH)));
        ObjectNode item = Backend.JSON.createObjectNode();
        ArrayNode machines = item.putArray("machineSns");
        serials.forEach(machines::add);
        ObjectNode ink = item.putObject("ink");
        ObjectNode consumption = ink.putObject("consumption");
        consumption.set("month", monthNames);
        ArrayNode totalInk = consumption.putArray("totalInk");
        ArrayNode bonding = consumption.putArray("ba");
        ObjectNode perColor = ink.putObject("consumptionPerColor");
        perColor.set("month", monthNames);
        ObjectNode colorSeries = perColor.putObject("inks");
        ObjectNode sqmPerLiter = ink.putObject("sqmPerLiter");
        sqmPerLiter.set("month", monthNames);
        ArrayNode sqmPerLiterValues = sqmPerLiter.putArray("quantity");
        ObjectNode phs = item.putObject("phs");
        ObjectNode totalPrintHeads = phs.putObject("totalPrinthead");
        totalPrintHeads.set("month", monthNames);
        ArrayNode printHeads = totalPrintHeads.putArray("quantity");
        ObjectNode literPerHead = phs.putObject("literPerPrinthead");
        literPerHead.set("month", monthNames);
        ArrayNode litersPerHead = literPerHead.putArray("quantity");
        ObjectNode wwc = item.putObject("wwc");
        ObjectNode totalWwc = wwc.putObject("totalWWC");
        totalWwc.set("month", monthNames);
        ArrayNode wwcTotals = totalWwc.putArray("quantity");
        ObjectNode wwcPerSqm = wwc.putObject("wwcSetPerSQM");
        wwcPerSqm.set("month", monthNames);
        ArrayNode wwcPerArea = wwcPerSqm.putArray("quantity");
        TreeSet<String> colorNames = new TreeSet<>();
        inks.values().forEach(c -> colorNames.addAll(c.keySet()));
        for (String color : colorNames) {
            ArrayNode series = colorSeries.putArray(color);
            inks.values().forEach(c -> series.add(c.getOrDefault(color, 0.0)));
        }
        months.values().forEach(s -> {
            totalInk.add(s[0]);
            bonding.add(s[1]);
            sqmPerLiterValues.add(s[0] == 0 ? 0 : s[3] / s[0]);
            printHeads.add(s[2]);
            litersPerHead.add(s[2] == 0 ? 0 : s[0] / s[2]);
            wwcTotals.add(s[4]);
            wwcPerArea.add(s[3] == 0 ? 0 : s[4] / s[3]);
        });
        ObjectNode answer = Backend.JSON.createObjectNode().put("statusId", 0).put("statusDescription", "OK");
        ArrayNode report = answer.putArray("suppliesReport");
        if (!months.isEmpty()) {
            report.add(item);
        }
        return Reply.json(answer);
    }

    /**
     * One Scitex KPI's figure (subValueKpi) per press and month between from and to; each month is
     * named by its first day as java.util.Date prints it.
     */
    private static Reply scitexHistory(Backend b, Request r) {
        String kpi = r.param("valueKpi");
        String subKpi = r.query("subValueKpi");
        String from = r.query("from") == null ? "0000-00" : r.query("from").substring(0, 7);
        String to = r.query("to") == null ? "9999-99" : r.query("to").substring(0, 7);
        Map<String, TreeMap<String, Double>> perPress = new TreeMap<>();
        for (JsonNode e : b.store().list("scitexHistory")) {
            String month = e.path("month").asText();
            if (isRequested(r, e) && kpi.equalsIgnoreCase(e.path("kpi").asText())
                    && (subKpi == null || subKpi.equalsIgnoreCase(e.path("subKpi").asText()))
                    && month.compareTo(from) >= 0 && month.compareTo(to) <= 0) {
                perPress.computeIfAbsent(e.path("serialNumber").asText(), k -> new TreeMap<>())
                        .merge(month, e.path("value").asDouble(), Double::sum);
            }
        }
        ObjectNode data = Backend.JSON.createObjectNode();
        ArrayNode units = data.putArray("unitEvents");
        perPress.forEach((serial, months) -> {
            ArrayNode events = units.addObject().put("unitName", serial).putArray("events");
            months.forEach((month, value) -> events.addObject().put("happenedOn", Date.from(LocalDate.parse(month + "-01", DAY)
                    .atStartOfDay(ZoneId.systemDefault()).toInstant()).toString()).put("value", value));
        });
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("data", data);
        return Reply.json(answer);
    }

    /**
     * One usage graph between from and to for a business unit ("all" for every one): the days as
     * categories and per series its value of each day, summed over business units.
     */
    private static Reply analytics(Backend b, Request r, String graph) {
        String bu = r.query("bu");
        String from = r.query("from") == null ? "" : r.query("from");
        String to = r.query("to") == null ? "~" : r.query("to");
        TreeSet<String> days = new TreeSet<>();
        Map<String, Map<String, Double>> series = new TreeMap<>();
        for (JsonNode e : b.store().list("analytics")) {
            String day = e.path("date").asText();
            if (!graph.equals(e.path("graph").asText()) || day.compareTo(from) < 0 || day.compareTo(to) > 0
                    || (bu != null && !"all".equalsIgnoreCase(bu) && !bu.equalsIgnoreCase(e.path("businessUnit").asText()))) {
                continue;
            }
            days.add(day);
            series.computeIfAbsent(e.path("series").asText(), s -> new TreeMap<>()).merge(day, e.path("value").asDouble(), Double::sum);
        }
        ObjectNode answer = Backend.JSON.createObjectNode();
        ArrayNode categories = answer.putArray("categories");
        days.forEach(categories::add);
        ArrayNode list = answer.putArray("series");
        series.forEach((name, values) -> {
            ArrayNode data = list.addObject().put("name", name).putArray("data");
            days.forEach(day -> data.add(values.getOrDefault(day, 0.0)));
        });
        return Reply.json(answer);
    }

    // endregion

    /**
     * Whether the record's press is one the request names; a request without devices names all.
     */
    private static boolean isRequested(Request r, JsonNode record) {
        List<String> devices = r.query().get("devices");
        return devices == null || devices.isEmpty() || devices.contains(record.path("serialNumber").asText());
    }

    /**
     * The first day of the period of the resolution (Day, Week from Monday, Month) holding date.
     */
    private static LocalDate periodStart(LocalDate date, String resolution) {
        if ("Week".equalsIgnoreCase(resolution)) {
            return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        }
        if ("Month".equalsIgnoreCase(resolution)) {
            return date.withDayOfMonth(1);
        }
        return date;
    }

    private static double share(double part, double whole) {
        return whole == 0 ? 0 : 100 * part / whole;
    }
}
