// Stand-in for the app's backend: the print jobs paths (Indigo jobs summary, chart and list, print
// attempts, LF Pro jobs summary, list and CSV export, Scitex jobs), computed from the held jobs.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Times in the data are ISO-8601 UTC ("2026-12-10T08:00:00.000Z"); the app's "from"/"to" are
 * "yyyy-MM-dd HH:mm:ss" read as UTC and both ends are included.
 * <p>
 * indigo_jobs.json: the Indigo jobs as the list answers them ({"jobId", "jobName", "pressName",
 * "serialNumber", "copies", "printAttempts", "impressions", "sepEPM", "failures",
 * "netPrintingTimePercent" (a fraction), "totalPrintingTime", "totalJobDuration" (ms),
 * "jobStartTime", "endTime", "substrateUnits", "substrateUnitObj": {"value", "unit"}, "inks":
 * [{"color", "sep"}], "substrates": [{"name"}]}). A job counts in the period when its endTime is
 * in it. The summary's cards are the jobs printed in more than 1 attempt, failed more than once,
 * or printed with less than 50% net printing time. A search matches the job name, the press name
 * or a substrate name, ignoring case.
 * <p>
 * print_attempts.json: the print attempts as answered ({"serialNumber", "printedJobId", "jobName",
 * "startDateTime", "endJobDateTime", "substrateUnits", "substrateUnitsObj", "substrates",
 * "printedImpressions", "epm", "copies", "width"}); today's count per press is that of the
 * attempts that ended since the start of the current UTC day (there is no shift data, so
 * shift=true counts the same).
 * <p>
 * lfpro_jobs.json: the LF Pro jobs as answered ({"jobName", "result": COMPLETED | FAILED |
 * CANCELED, "device": {"serialNumber"}, "startTime", "endTime", "servicing", ... "costs"}).
 * Printer routines (servicing) count only with includePrinterRoutines=true. The list's result
 * filter is the app's label: "Completed", "Canceled by printer" (FAILED), "Canceled by user"
 * (CANCELED).
 * <p>
 * scitex_jobs.json: the Scitex jobs as answered ({"jobName", "jobStart", "jobEnd", "machineSN",
 * "totalSQM", "printedBoards", ...}). The size segments are by totalSQM: segment4 below 2,500,
 * segment5 below 5,000, segment6 below 10,000, segment7 the rest; the KPIs give each segment's
 * share of the jobs as a fraction (0.4 for 40%). Rows startRow..endRow are both included. Values are metric.
 */
final class JobsRoutes {

    private static final String INDIGO_JOBS = "indigo_jobs";
    private static final String PRINT_ATTEMPTS = "print_attempts";
    private static final String LFPRO_JOBS = "lfpro_jobs";
    private static final String SCITEX_JOBS = "scitex_jobs";

    private static final int MULTIPLE_ATTEMPTS_ABOVE = 1;
    private static final int MULTIPLE_FAILURES_ABOVE = 1;
    private static final int LOW_NET_PRINTING_BELOW_PERCENT = 50;

    private static final DateTimeFormatter REQUEST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private JobsRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/PrintbeatService/jobs/jobsSummary", r -> indigoSummary(b, r));
        b.route("GET", "/api/PrintbeatService/jobs/charts/allJobs", r -> indigoChart(b, r));
        b.route("GET", "/api/PrintbeatService/jobs/records", r -> indigoList(b, r));
        b.route("GET", "/api/PrintbeatService/jobs/attempts/records", r -> attempts(b, r));
        b.route("GET", "/api/PrintbeatService/jobs/attemptsNumber", r -> attemptsPerPress(b, r));
        b.route("GET", "/api/PrintbeatService/gsb/jobs/kpi", r -> lfproSummary(b, r));
        b.route("GET", "/api/PrintbeatService/gsb/jobs/recordsWithCost", r -> lfproList(b, r));
        b.route("GET", "/api/PrintbeatService/gsb/jobs/download", r -> lfproCsv(b, r));
        b.route("POST", "/api/PrintbeatService/gsb/scitexJobs/records", r -> scitexJobs(b, r));
    }

    // ---- Indigo jobs

    private static List<JsonNode> indigoJobsOf(Backend b, Request r) {
        Set<String> devices = values(r, "devices");
        Instant from = requestTime(r.query("from"));
        Instant to = requestTime(r.query("to"));
        List<JsonNode> jobs = new ArrayList<>();
        for (JsonNode job : b.store().list(INDIGO_JOBS)) {
            if (devices.contains(job.path("serialNumber").asText()) && within(job.path("endTime").asText(), from, to)) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    private static boolean hasAttempts(JsonNode job) {
        return job.path("printAttempts").asInt() > MULTIPLE_ATTEMPTS_ABOVE;
    }

    private static boolean hasFailures(JsonNode job) {
        return job.path("failures").asInt() > MULTIPLE_FAILURES_ABOVE;
    }

    private static boolean lowNetPrinting(JsonNode job) {
        return job.path("netPrintingTimePercent").asDouble() * 100 < LOW_NET_PRINTING_BELOW_PERCENT;
    }

    private static Reply indigoSummary(Backend b, Request r) {
        List<JsonNode> jobs = indigoJobsOf(b, r);
        ObjectNode summary = Backend.JSON.createObjectNode();
        summary.set("allJobs", category(jobs.size(), 0, "bigger"));
        summary.set("jobsWithAttempts", category(count(jobs, JobsRoutes::hasAttempts), MULTIPLE_ATTEMPTS_ABOVE, "bigger"));
        summary.set("jobsWithFailures", category(count(jobs, JobsRoutes::hasFailures), MULTIPLE_FAILURES_ABOVE, "bigger"));
        summary.set("jobsWithNetPrintingTime", category(count(jobs, JobsRoutes::lowNetPrinting), LOW_NET_PRINTING_BELOW_PERCENT, "smaller"));
        ObjectNode body = Backend.JSON.createObjectNode();
        body.set("summary", summary);
        return Reply.json(body);
    }

    private static ObjectNode category(int jobs, int exceptions, String sign) {
        return Backend.JSON.createObjectNode().put("numberOfJobs", jobs).put("numberOfExceptions", exceptions).put("sign", sign);
    }

    /**
     * One point per day from "from" to "to": the jobs that ended that day and their impressions.
     */
    private static Reply indigoChart(Backend b, Request r) {
        Instant from = requestTime(r.query("from"));
        Instant to = requestTime(r.query("to"));
        if (from == null || to == null) {
            return Reply.error(400, "from and to are required", "INVALID");
        }
        Map<LocalDate, int[]> days = new LinkedHashMap<>();
        for (LocalDate d = day(from); !d.isAfter(day(to)); d = d.plusDays(1)) {
            days.put(d, new int[2]);
        }
        for (JsonNode job : indigoJobsOf(b, r)) {
            int[] point = days.get(day(isoTime(job.path("endTime").asText())));
            if (point != null) {
                point[0]++;
                point[1] += job.path("impressions").asInt();
            }
        }
        ArrayNode chart = Backend.JSON.createArrayNode();
        days.forEach((d, point) -> {
            ObjectNode item = chart.addObject().put("numberOfJobs", point[0]).put("impressions", point[1]);
            item.putObject("timeInfo").put("happenedOn", DAY.format(d));
        });
        ObjectNode body = Backend.JSON.createObjectNode();
        body.set("chart", chart);
        return Reply.json(body);
    }

    private static Reply indigoList(Backend b, Request r) {
        String search = lower(r.query("search"));
        List<JsonNode> jobs = new ArrayList<>();
        for (JsonNode job : indigoJobsOf(b, r)) {
            if ((!flag(r, "withAttempts") || hasAttempts(job)) && (!flag(r, "withFailures") || hasFailures(job))
                    && (!flag(r, "lowProductivity") || lowNetPrinting(job)) && matchesIndigo(job, search)) {
                jobs.add(job);
            }
        }
        String column = switch (String.valueOf(r.query("sortCol"))) {
            case "copies" -> "copies";
            case "printAttempts" -> "printAttempts";
            case "failures" -> "failures";
            case "netPrintingTime" -> "netPrintingTimePercent";
            default -> "endTime";
        };
        Comparator<JsonNode> order = column.equals("endTime")
                ? Comparator.comparing(j -> isoTime(j.path("endTime").asText()), Comparator.nullsFirst(Comparator.naturalOrder()))
                : Comparator.comparingDouble(j -> j.path(column).asDouble());
        jobs.sort("ASC".equalsIgnoreCase(r.query("order")) ? order : order.reversed());
        ObjectNode body = Backend.JSON.createObjectNode().put("total", jobs.size());
        body.set("jobData", range(jobs, r.query("offset", 0), r.query("end", jobs.size())));
        return Reply.json(body);
    }

    private static boolean matchesIndigo(JsonNode job, String search) {
        if (search == null) {
            return true;
        }
        if (contains(job.path("jobName"), search) || contains(job.path("pressName"), search)) {
            return true;
        }
        for (JsonNode substrate : job.path("substrates")) {
            if (contains(substrate.path("name"), search)) {
                return true;
            }
        }
        return false;
    }

    // ---- print attempts

    private static Reply attempts(Backend b, Request r) {
        Set<String> serials = values(r, "serials");
        String column = r.query("sortColumn") == null ? "endJobDateTime" : r.query("sortColumn");
        List<JsonNode> attempts = new ArrayList<>();
        for (JsonNode attempt : b.store().list(PRINT_ATTEMPTS)) {
            if (serials.contains(attempt.path("serialNumber").asText())) {
                attempts.add(attempt);
            }
        }
        Comparator<JsonNode> order = Comparator.comparing(a -> a.path(column).asText());
        attempts.sort("ASC".equalsIgnoreCase(r.query("sort")) ? order : order.reversed());
        ObjectNode body = Backend.JSON.createObjectNode().put("total", attempts.size());
        body.set("attempts", range(attempts, r.query("from", 0), r.query("to", attempts.size())));
        return Reply.json(body);
    }

    private static Reply attemptsPerPress(Backend b, Request r) {
        Instant today = Instant.now().truncatedTo(ChronoUnit.DAYS);
        ObjectNode counts = Backend.JSON.createObjectNode();
        for (String serial : values(r, "serials")) {
            counts.put(serial, 0);
        }
        for (JsonNode attempt : b.store().list(PRINT_ATTEMPTS)) {
            String serial = attempt.path("serialNumber").asText();
            Instant end = isoTime(attempt.path("endJobDateTime").asText());
            if (counts.has(serial) && end != null && !end.isBefore(today)) {
                counts.put(serial, counts.get(serial).asInt() + 1);
            }
        }
        ObjectNode body = Backend.JSON.createObjectNode();
        body.set("attemptsNumber", counts);
        return Reply.json(body);
    }

    // ---- LF Pro jobs

    private static List<JsonNode> lfproJobsOf(Backend b, Request r) {
        Set<String> serials = values(r, "serials");
        Instant from = requestTime(r.query("from"));
        Instant to = requestTime(r.query("to"));
        boolean routines = flag(r, "includePrinterRoutines");
        String result = resultOfLabel(r.query("result"));
        String search = lower(r.query("search"));
        List<JsonNode> jobs = new ArrayList<>();
        for (JsonNode job : b.store().list(LFPRO_JOBS)) {
            if (serials.contains(job.path("device").path("serialNumber").asText())
                    && within(job.path("endTime").asText(), from, to)
                    && (routines || !job.path("servicing").asBoolean())
                    && (result == null || result.equalsIgnoreCase(job.path("result").asText()))
                    && (search == null || contains(job.path("jobName"), search))) {
                jobs.add(job);
            }
        }
        Comparator<JsonNode> order = Comparator.comparing(j -> isoTime(j.path("endTime").asText()),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        jobs.sort("ASC".equalsIgnoreCase(r.query("sort")) ? order : order.reversed());
        return jobs;
    }

    private static String resultOfLabel(String label) {
        if (label == null || label.isEmpty()) {
            return null;
        }
        return switch (label) {
            case "Canceled by printer" -> "FAILED";
            case "Canceled by user" -> "CANCELED";
            default -> label;
        };
    }

    private static Reply lfproSummary(Backend b, Request r) {
        List<JsonNode> jobs = lfproJobsOf(b, r);
        return Reply.json(Backend.JSON.createObjectNode()
                .put("total", jobs.size())
                .put("completed", count(jobs, j -> "COMPLETED".equalsIgnoreCase(j.path("result").asText())))
                .put("canceled_user", count(jobs, j -> "CANCELED".equalsIgnoreCase(j.path("result").asText())))
                .put("canceled_printer", count(jobs, j -> "FAILED".equalsIgnoreCase(j.path("result").asText()))));
    }

    private static Reply lfproList(Backend b, Request r) {
        List<JsonNode> jobs = lfproJobsOf(b, r);
        ObjectNode body = Backend.JSON.createObjectNode().put("total", jobs.size());
        body.set("jobs", range(jobs, r.query("start", 0), r.query("end", jobs.size())));
        return Reply.json(body);
    }

    private static Reply lfproCsv(Backend b, Request r) {
        StringBuilder csv = new StringBuilder("Job name,Printer,Result,Start time,End time,Printed copies\n");
        for (JsonNode job : lfproJobsOf(b, r)) {
            csv.append(String.join(",", cell(job.path("jobName")), cell(job.path("device").path("serialNumber")),
                    cell(job.path("result")), cell(job.path("startTime")), cell(job.path("endTime")),
                    cell(job.path("printedCopies")))).append('\n');
        }
        return Reply.text(200, "text/csv; charset=utf-8", csv.toString());
    }

    private static String cell(JsonNode value) {
        String text = value.isMissingNode() || value.isNull() ? "" : value.asText();
        return text.contains(",") || text.contains("\"") ? "\"" + text.replace("\"", "\"\"") + "\"" : text;
    }

    // ---- Scitex jobs

    private static Reply scitexJobs(Backend b, Request r) throws IOException {
        JsonNode request = r.body();
        if (!request.isObject()) {
            return Reply.error(400, "A JSON object is expected", "INVALID");
        }
        Set<String> machines = new HashSet<>();
        request.path("machineSns").forEach(sn -> machines.add(sn.asText()));
        LocalDate from = parseDay(request.path("dateFrom").asText());
        LocalDate to = parseDay(request.path("dateTo").asText());
        String search = lower(request.path("searchString").asText(null));
        List<JsonNode> jobs = new ArrayList<>();
        for (JsonNode job : b.store().list(SCITEX_JOBS)) {
            Instant end = isoTime(job.path("jobEnd").asText());
            LocalDate endDay = end == null ? null : day(end);
            if (machines.contains(job.path("machineSN").asText()) && endDay != null
                    && (from == null || !endDay.isBefore(from)) && (to == null || !endDay.isAfter(to))
                    && (search == null || contains(job.path("jobName"), search))) {
                jobs.add(job);
            }
        }
        ObjectNode kpis = Backend.JSON.createObjectNode().put("totalJobName", jobs.size());
        for (String segment : new String[]{"segment4", "segment5", "segment6", "segment7"}) {
            int inSegment = count(jobs, j -> segmentOf(j).equals(segment));
            kpis.put(segment, jobs.isEmpty() ? 0 : (double) inSegment / jobs.size());
        }
        String tab = request.path("selectedKpiTab").asText("totalJobName");
        if (!tab.equals("totalJobName")) {
            jobs.removeIf(j -> !segmentOf(j).equals(tab));
        }
        Comparator<JsonNode> order = Comparator.comparing(j -> isoTime(j.path("jobEnd").asText()),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        boolean ascending = request.path("sortExpression").asText().toLowerCase(Locale.ROOT).endsWith(" ascending");
        jobs.sort(ascending ? order : order.reversed());
        double sqm = 0;
        int boards = 0;
        for (JsonNode job : jobs) {
            sqm += job.path("totalSQM").asDouble();
            boards += job.path("printedBoards").asInt();
        }
        ObjectNode body = Backend.JSON.createObjectNode().put("count", jobs.size())
                .put("totalPrintedBoards", boards).put("totalSqm", sqm);
        body.set("scitexKpis", kpis);
        int start = Math.max(0, request.path("startRow").asInt(0));
        body.set("jobs", range(jobs, start, request.path("endRow").asInt(jobs.size()) + 1));
        return Reply.json(body);
    }

    private static String segmentOf(JsonNode job) {
        double sqm = job.path("totalSQM").asDouble();
        return sqm < 2500 ? "segment4" : sqm < 5000 ? "segment5" : sqm < 10000 ? "segment6" : "segment7";
    }

    // ---- helpers

    /** The values of a repeated query parameter. */
    private static Set<String> values(Request r, String name) {
        List<String> values = r.query().get(name);
        return values == null ? new HashSet<>() : new HashSet<>(values);
    }

    private static boolean flag(Request r, String name) {
        return Boolean.parseBoolean(r.query(name));
    }

    /** The search text in lower case; null when there is none. */
    private static String lower(String text) {
        return text == null || text.isEmpty() ? null : text.toLowerCase(Locale.ROOT);
    }

    /** Whether the field's text holds the (lower-case) search, ignoring case. */
    private static boolean contains(JsonNode field, String search) {
        return field.asText("").toLowerCase(Locale.ROOT).contains(search);
    }

    private static int count(List<JsonNode> items, Predicate<JsonNode> test) {
        int n = 0;
        for (JsonNode item : items) {
            if (test.test(item)) {
                n++;
            }
        }
        return n;
    }

    /** items[from, to) as an array, clipped to the list. */
    private static ArrayNode range(List<JsonNode> items, int from, int to) {
        ArrayNode page = Backend.JSON.createArrayNode();
        for (int i = Math.max(0, from); i < Math.min(items.size(), to); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static boolean within(String isoTime, Instant from, Instant to) {
        Instant time = isoTime(isoTime);
        return time != null && (from == null || !time.isBefore(from)) && (to == null || !time.isAfter(to));
    }

    private static Instant requestTime(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return LocalDateTime.parse(text, REQUEST_TIME).toInstant(ZoneOffset.UTC);
    }

    private static Instant isoTime(String text) {
        try {
            return text == null || text.isEmpty() ? null : Instant.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDate parseDay(String text) {
        return text == null || text.isEmpty() ? null : LocalDate.parse(text, DAY);
    }

    private static LocalDate day(Instant time) {
        return time.atZone(ZoneOffset.UTC).toLocalDate();
    }
}
