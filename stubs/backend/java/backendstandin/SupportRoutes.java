// Stand-in for the app's backend: support cases (with their notes and attachments), the devices a
// case can be opened for, requests to support and the country names, service calls of the presses,
// and the organization's sites with the devices assigned to them and each site's settings.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * support_cases.json: [{"caseInternalId", "deviceId", "createdAt", "crm": {"caseNumber",
 * "caseStatus" ("Closed" or any other), "caseCreatedAt", "caseModifiedAt" (ISO-8601 UTC)},
 * "caseEntries": {"subject", "description", "serialNumber", ...}}]. A case is found by its case
 * number or internal id.
 * support_case_notes.json and support_case_attachments.json: [{"caseNumber", ...the note or
 * attachment...}]; notes marked "internal" are not shown.
 * devices.json: [{"deviceId", "name", "serialNumber", "model", "site": {"siteId", "name"},
 * "cdax": {"validation": {...}, "supportClassification": {...}}}] (the organization's devices).
 * contact_requests.json: what the app sends to support. countries.json: [{"code", "name"}].
 * service_calls.json: [{"id", "serialNumber", "pressName", "state", "dateOpened", ...}], times as
 * "2026-12-10T08:30:00.000Z" (with milliseconds, the form the app reads with its time).
 * sites.json: [{"siteId", "name", "primaryAddress": {...}, "primaryPhone", "timezone", "hpRegion"}];
 * site_settings.json: [{"siteId", "startOfWeek", "startOfDay"}]; device_strings.json:
 * [{"msgId", "msgText"}]. A users.json entry with "siteAdmin": true may add and edit sites (the
 * site list then carries "_links.add", and each site "links.update").
 * <p>
 * New cases, notes and attachments get the current time; a new case gets the next case number and
 * the status "New". Requests without what the service needs (a subject, a description, a note's
 * text, a site's name, a known device) answer 400.
 */
final class SupportRoutes {

    private static final String CASES = "/api/gateway/v1/cases";
    private static final String SITES = "/api/aaa/v4/organizations/sites";
    private static final String DEVICE = "/api/dcs-service/v2/devices/{deviceID}";
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private SupportRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", CASES, r -> cases(b, r));
        b.route("POST", CASES, r -> createCase(b, r));
        b.route("GET", CASES + "/{caseID}", r -> Rest.found(caseOf(b, r.param("caseID"))));
        b.route("GET", CASES + "/{caseID}/notes", r -> extras(b, r, "support_case_notes"));
        b.route("POST", CASES + "/{caseID}/notes", r -> addNote(b, r));
        b.route("GET", CASES + "/{caseID}/attachments", r -> extras(b, r, "support_case_attachments"));
        b.route("POST", CASES + "/{caseID}/attachments", r -> addAttachment(b, r));
        b.route("GET", "/api/gateway/v1/devices", r -> caseDevices(b, r));

        b.route("POST", "/api/supportapp-service/v1/cases", r -> contactRequest(b, r));
        b.route("GET", "/api/portal/v1/preferences/countries", r -> countries(b));

        b.route("GET", "/api/PrintbeatService/serviceCalls", r -> serviceCalls(b, r));

        b.route("GET", SITES, r -> sites(b, r));
        b.route("POST", SITES, r -> createSite(b, r));
        b.route("PUT", SITES + "/{site}", r -> updateSite(b, r));
        b.route("GET", "/api/dcs-service/v2/devices", r -> Reply.json(Backend.JSON.createObjectNode()
                .set("devices", Rest.page(b.store().list("devices"), r))));
        b.route("GET", DEVICE, r -> device(b, r));
        b.route("PUT", DEVICE, r -> replaceDevice(b, r));
        b.route("POST", "/api/aaa/v4/organizations/devices/assignsite", r -> assignSite(b, r));
        b.route("GET", "/api/portal/v1/i18n/devices/{language}", r -> Reply.json(Backend.JSON.createObjectNode()
                .set("messages", b.store().list("device_strings"))));
        b.route("GET", "/api/shifts-service/v3/plan/site/{siteID}", r -> Reply.json(Backend.JSON.createObjectNode()
                .set("siteSettings", settingsOf(b, r.param("siteID")))));
        b.route("GET", "/api/shifts-service/v3/site/{siteID}/settings", r -> Reply.json(settingsOf(b, r.param("siteID"))));
        b.route("PUT", "/api/shifts-service/v3/site/{siteID}/settings", r -> updateSettings(b, r));
    }

    // ---- support cases ----

    /**
     * The cases of the devices that "deviceIds" names by device id or serial number (all when none).
     * With "historical", only the closed ones modified within the last "months" months, newest
     * first, at most "limit".
     */
    private static Reply cases(Backend b, Request r) {
        List<String> deviceIds = new ArrayList<>(r.query().getOrDefault("deviceIds", List.of()));
        for (JsonNode device : b.store().list("devices")) {
            if (deviceIds.contains(device.path("serialNumber").asText())) {
                deviceIds.add(device.path("deviceId").asText());
            }
        }
        boolean historical = "true".equals(r.query("historical"));
        Instant since = Instant.now().minus(30L * r.query("months", 12), ChronoUnit.DAYS);
        List<JsonNode> kept = new ArrayList<>();
        for (JsonNode item : b.store().list("support_cases")) {
            if (!deviceIds.isEmpty() && !deviceIds.contains(item.path("deviceId").asText())) {
                continue;
            }
            if (historical && (!isClosed(item) || modifiedAt(item).isBefore(since))) {
                continue;
            }
            kept.add(item);
        }
        if (historical) {
            kept.sort(Comparator.comparing(SupportRoutes::modifiedAt).reversed());
        }
        ArrayNode list = Backend.JSON.createArrayNode();
        kept.stream().limit(r.query("limit", kept.size())).forEach(list::add);
        return Reply.json(Backend.JSON.createObjectNode().set("list", list));
    }

    private static boolean isClosed(JsonNode item) {
        return "closed".equalsIgnoreCase(item.path("crm").path("caseStatus").asText());
    }

    private static Instant modifiedAt(JsonNode item) {
        String text = item.path("crm").path("caseModifiedAt").asText(item.path("crm").path("caseCreatedAt").asText(""));
        try {
            return Instant.parse(text);
        } catch (RuntimeException e) {
            return Instant.EPOCH;
        }
    }

    private static ObjectNode caseOf(Backend b, String id) {
        for (JsonNode item : b.store().list("support_cases")) {
            if (id.equals(item.path("crm").path("caseNumber").asText()) || id.equals(item.path("caseInternalId").asText())) {
                return (ObjectNode) item;
            }
        }
        return null;
    }

    private static Reply extras(Backend b, Request r, String collection) {
        ObjectNode item = caseOf(b, r.param("caseID"));
        if (item == null) {
            return Reply.error(404, "No such case", "NOT_FOUND");
        }
        String caseNumber = item.path("crm").path("caseNumber").asText();
        ArrayNode list = Backend.JSON.createArrayNode();
        for (JsonNode extra : b.store().list(collection)) {
            if (caseNumber.equals(extra.path("caseNumber").asText()) && !extra.path("internal").asBoolean(false)) {
                list.add(extra);
            }
        }
        return Reply.json(Backend.JSON.createObjectNode().set("list", list));
    }

    private static Reply addNote(Backend b, Request r) throws IOException {
        ObjectNode item = caseOf(b, r.param("caseID"));
        if (item == null) {
            return Reply.error(404, "No such case", "NOT_FOUND");
        }
        JsonNode body = r.body();
        if (body.path("content").asText("").isBlank()) {
            return Reply.error(400, "A note needs a text", "INVALID");
        }
        ObjectNode note = Backend.JSON.createObjectNode()
                .put("caseNumber", item.path("crm").path("caseNumber").asText())
                .put("content", body.path("content").asText())
                .put("createdBy", body.path("createdBy").asText(""))
                .put("createdAt", Instant.now().toString())
                .put("internal", body.path("internal").asBoolean(false));
        b.store().add("support_case_notes", note);
        touch(item);
        return Reply.json(note);
    }

    private static Reply addAttachment(Backend b, Request r) {
        ObjectNode item = caseOf(b, r.param("caseID"));
        if (item == null) {
            return Reply.error(404, "No such case", "NOT_FOUND");
        }
        List<Part> files = parts(r).stream().filter(p -> p.fileName != null).toList();
        if (files.isEmpty()) {
            return Reply.error(400, "No file", "INVALID");
        }
        ObjectNode attachment = storeAttachment(b, r, item.path("crm").path("caseNumber").asText(), files.get(0));
        touch(item);
        return Reply.json(attachment);
    }

    private static ObjectNode storeAttachment(Backend b, Request r, String caseNumber, Part file) {
        ObjectNode attachment = Backend.JSON.createObjectNode()
                .put("caseNumber", caseNumber)
                .put("name", file.fileName)
                .put("mimeType", file.contentType)
                .put("size", file.body.length)
                .put("createdBy", r.session().path("user").path("displayName").asText(""))
                .put("createdAt", Instant.now().toString());
        attachment.putArray("links").addObject().put("href", CASES + "/" + caseNumber + "/attachments/" + file.fileName);
        b.store().add("support_case_attachments", attachment);
        return attachment;
    }

    private static void touch(ObjectNode item) {
        ((ObjectNode) item.get("crm")).put("caseModifiedAt", Instant.now().toString());
    }

    /** A new case from the "case" part (deviceId, type, caseEntries) with the attached images. */
    private static Reply createCase(Backend b, Request r) throws IOException {
        List<Part> parts = parts(r);
        Part casePart = parts.stream().filter(p -> "case".equals(p.name)).findFirst().orElse(null);
        if (casePart == null) {
            return Reply.error(400, "No case", "INVALID");
        }
        JsonNode body = Backend.JSON.readTree(casePart.body);
        JsonNode entries = body.path("caseEntries");
        String deviceId = body.path("deviceId").asText("");
        ObjectNode device = b.store().find("devices", "deviceId", deviceId);
        if (device == null || entries.path("subject").asText("").isBlank()
                || entries.path("description").asText("").isBlank()) {
            return Reply.error(400, "A case needs a known device, a subject and a description", "INVALID");
        }
        int number = 1000 + b.store().count("support_cases") + 1;
        while (caseOf(b, String.valueOf(number)) != null) {
            number++;
        }
        String now = Instant.now().toString();
        ObjectNode item = Backend.JSON.createObjectNode()
                .put("caseInternalId", "case-" + number)
                .put("deviceId", deviceId)
                .put("type", body.path("type").asText(""))
                .put("createdAt", now);
        item.putObject("crm").put("caseNumber", String.valueOf(number)).put("caseStatus", "New")
                .put("caseCreatedAt", now).put("caseModifiedAt", now);
        ObjectNode caseEntries = entries.deepCopy();
        caseEntries.put("serialNumber", device.path("serialNumber").asText(""));
        caseEntries.put("createdBy", r.session().path("user").path("displayName").asText(""));
        item.set("caseEntries", caseEntries);
        b.store().add("support_cases", item);
        for (Part part : parts) {
            if (part.fileName != null) {
                storeAttachment(b, r, String.valueOf(number), part);
            }
        }
        return Reply.json(item);
    }

    /** The organization's devices named by "deviceIds" (all when none). */
    private static Reply caseDevices(Backend b, Request r) {
        List<String> deviceIds = r.query().getOrDefault("deviceIds", List.of());
        ArrayNode list = Backend.JSON.createArrayNode();
        for (JsonNode device : b.store().list("devices")) {
            if (deviceIds.isEmpty() || deviceIds.contains(device.path("deviceId").asText())) {
                list.add(device);
            }
        }
        return Reply.json(Backend.JSON.createObjectNode().set("list", list));
    }

    // ---- contacting support ----

    private static Reply contactRequest(Backend b, Request r) throws IOException {
        List<Part> parts = parts(r);
        Part casePart = parts.stream().filter(p -> "case".equals(p.name)).findFirst().orElse(null);
        if (casePart == null) {
            return Reply.error(400, "No request", "INVALID");
        }
        ObjectNode request = (ObjectNode) Backend.JSON.readTree(casePart.body);
        if (request.path("subject").asText("").isBlank()) {
            return Reply.error(400, "A request needs a subject", "INVALID");
        }
        request.put("userName", r.session().path("userName").asText(""));
        request.put("receivedAt", Instant.now().toString());
        ArrayNode files = request.putArray("receivedFiles");
        parts.stream().filter(p -> p.fileName != null).forEach(p -> files.add(p.fileName));
        b.store().add("contact_requests", request);
        return Reply.json(request);
    }

    private static Reply countries(Backend b) {
        ObjectNode map = Backend.JSON.createObjectNode();
        for (JsonNode country : b.store().list("countries")) {
            map.put(country.path("code").asText(), country.path("name").asText());
        }
        return Reply.json(map);
    }

    // ---- service calls ----

    /** The calls of the presses named by "devices" (all when none). */
    private static Reply serviceCalls(Backend b, Request r) {
        List<String> serials = r.query().getOrDefault("devices", List.of());
        ArrayNode calls = Backend.JSON.createArrayNode();
        for (JsonNode call : b.store().list("service_calls")) {
            if (serials.isEmpty() || serials.contains(call.path("serialNumber").asText())) {
                calls.add(call);
            }
        }
        return Reply.json(Backend.JSON.createObjectNode().set("serviceCalls", calls));
    }

    // ---- sites ----

    private static boolean isSiteAdmin(Request r) {
        return r.session() != null && r.session().path("siteAdmin").asBoolean(false);
    }

    /** The sites, each with an update link, and an add link, for a user who may change sites. */
    private static Reply sites(Backend b, Request r) {
        boolean admin = isSiteAdmin(r);
        ArrayNode sites = Backend.JSON.createArrayNode();
        for (JsonNode site : b.store().list("sites")) {
            ObjectNode copy = site.deepCopy();
            if (admin) {
                copy.putObject("links").putObject("update").put("href", SITES + "/" + site.path("siteId").asText());
            }
            sites.add(copy);
        }
        ObjectNode reply = Backend.JSON.createObjectNode();
        reply.set("sites", sites);
        if (admin) {
            reply.putObject("_links").putObject("add").put("href", SITES + "/");
        }
        return Reply.json(reply);
    }

    private static Reply createSite(Backend b, Request r) throws IOException {
        if (!isSiteAdmin(r)) {
            return Reply.error(403, "The user may not add sites", "FORBIDDEN");
        }
        ObjectNode site = (ObjectNode) r.body();
        if (site.path("name").asText("").isBlank()) {
            return Reply.error(400, "A site needs a name", "INVALID");
        }
        int number = b.store().count("sites") + 1;
        while (b.store().find("sites", "siteId", "site-" + number) != null) {
            number++;
        }
        site.put("siteId", "site-" + number);
        site.remove("links");
        b.store().add("sites", site);
        return Reply.json(site);
    }

    private static Reply updateSite(Backend b, Request r) throws IOException {
        if (!isSiteAdmin(r)) {
            return Reply.error(403, "The user may not edit sites", "FORBIDDEN");
        }
        String siteId = r.param("site");
        ObjectNode site = (ObjectNode) r.body();
        if (site.path("name").asText("").isBlank()) {
            return Reply.error(400, "A site needs a name", "INVALID");
        }
        site.put("siteId", siteId);
        site.remove("links");
        if (b.store().replace("sites", "siteId", siteId, site) == null) {
            return Reply.error(404, "No such site", "NOT_FOUND");
        }
        for (JsonNode device : b.store().list("devices")) {
            if (siteId.equals(device.path("site").path("siteId").asText())) {
                ((ObjectNode) device).putObject("site").put("siteId", siteId).put("name", site.path("name").asText());
            }
        }
        return Reply.json(site);
    }

    private static Reply device(Backend b, Request r) {
        ObjectNode device = b.store().find("devices", "deviceId", r.param("deviceID"));
        return device == null ? Reply.error(404, "No such device", "NOT_FOUND")
                : Reply.json(Backend.JSON.createObjectNode().set("device", device));
    }

    /**
     * Body {"device": {...}}: the device's record as sent (its name, its site or none); the devices
     * configuration's "deviceName" and site "siteName" follow the name and site.
     */
    private static Reply replaceDevice(Backend b, Request r) throws IOException {
        String deviceId = r.param("deviceID");
        JsonNode sent = r.body().path("device");
        if (!sent.isObject()) {
            return Reply.error(400, "No device", "INVALID");
        }
        ObjectNode device = ((ObjectNode) sent).deepCopy();
        device.put("deviceId", deviceId);
        if (device.hasNonNull("name")) {
            device.put("deviceName", device.get("name").asText());
        }
        JsonNode siteId = device.path("site").path("siteId");
        if (!siteId.isMissingNode() && !siteId.isNull()) {
            ObjectNode site = b.store().find("sites", "siteId", siteId.asText());
            if (site == null) {
                return Reply.error(400, "No such site", "INVALID");
            }
            device.putObject("site").put("siteId", siteId.asText()).put("name", site.path("name").asText())
                    .put("siteName", site.path("name").asText());
        }
        if (b.store().replace("devices", "deviceId", deviceId, device) == null) {
            return Reply.error(404, "No such device", "NOT_FOUND");
        }
        return Reply.json(Backend.JSON.createObjectNode().set("device", device));
    }

    /** Body {"siteId", "deviceIds": [...]}: each device is assigned to that site. */
    private static Reply assignSite(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        ObjectNode site = b.store().find("sites", "siteId", body.path("siteId").asText());
        if (site == null) {
            return Reply.error(400, "No such site", "INVALID");
        }
        for (JsonNode id : body.path("deviceIds")) {
            ObjectNode device = b.store().find("devices", "deviceId", id.asText());
            if (device == null) {
                return Reply.error(400, "No such device: " + id.asText(), "INVALID");
            }
        }
        for (JsonNode id : body.path("deviceIds")) {
            b.store().find("devices", "deviceId", id.asText()).putObject("site")
                    .put("siteId", site.path("siteId").asText()).put("name", site.path("name").asText());
        }
        return Reply.empty(204);
    }

    private static JsonNode settingsOf(Backend b, String siteId) {
        ObjectNode settings = b.store().find("site_settings", "siteId", siteId);
        if (settings == null) {
            return Backend.JSON.nullNode();
        }
        ObjectNode copy = settings.deepCopy();
        copy.remove("siteId");
        return copy;
    }

    private static Reply updateSettings(Backend b, Request r) throws IOException {
        String siteId = r.param("siteID");
        if (b.store().find("sites", "siteId", siteId) == null) {
            return Reply.error(404, "No such site", "NOT_FOUND");
        }
        ObjectNode settings = ((ObjectNode) r.body()).deepCopy();
        settings.put("siteId", siteId);
        if (b.store().replace("site_settings", "siteId", siteId, settings) == null) {
            b.store().add("site_settings", settings);
        }
        return Reply.empty(204);
    }

    // ---- multipart bodies ----

    record Part(String name, String fileName, String contentType, byte[] body) {
    }

    /** The parts of a multipart/form-data body (none for any other body). */
    static List<Part> parts(Request r) {
        List<Part> parts = new ArrayList<>();
        String type = r.headers().getFirst("Content-Type");
        Matcher boundaryMatch = type == null ? null : BOUNDARY.matcher(type);
        if (boundaryMatch == null || !boundaryMatch.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = r.rawBody();
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(raw, delimiter, headersStart);
            if (next < 0 || headersStart > raw.length) {
                break;
            }
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(raw, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] body = java.util.Arrays.copyOfRange(raw, headersEnd + 4, next - 2);
            Matcher name = PART_NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
            parts.add(new Part(name.find() ? name.group(1) : null, fileName.find() ? fileName.group(1) : null,
                    contentType.find() ? contentType.group(1).trim() : null, body));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
