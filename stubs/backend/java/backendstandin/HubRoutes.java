// Stand-in for the backend paths of the main screen's hub: the organizations the signed-in user may
// work in, switching the session to one of them, the user's notifications and the push registrations.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * organizations.json: [{"id", "name", "type"}]. A users.json entry may list the ids it belongs to
 * in "organizations"; without that list the user may work in every organization. Switching keeps
 * the new context in the session (validate and the user data then answer it).
 * notifications.json: [{"id", "notificationId", "userId", "title", "body", "eventDescriptionId",
 * "sentDate", "severity", "orgId", "read"}]; a user sees the entries with their userId.
 * userInfo.json: [{"euid": end user id, "info": {...}}]: what the rating (NPS) survey carries for
 * the end user; none for an end user without an entry (404).
 * pqImages.json: [{"name": image file name, "answers": {defect: votes}, "answersCount"}]: the
 * print-quality quiz; a user is given, at random, an image they have not answered yet (204 when
 * none is left), and an answer adds its votes to the image's.
 * devices.json: [{"deviceId", "serialNumber", "deviceName", "businessUnit", "organizationId",
 * "site": {...}, "links": {"update": {...}} where the user may update the device, ...}]: the main
 * screen's business units come from the devices of the organization (the "org" parameter, else the
 * session's): the devices configuration answers those entries, the organization's devices list
 * {"devices": [{"deviceId", "serialNumber", "model", "links"}]}.
 * pushRegistrations.json: [{"token", "userId", "application", "locale", "os"}]: the devices
 * registered for push messages; registering a token again replaces its entry.
 */
final class HubRoutes {

    private HubRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/aaa/v4/users/context", r -> Reply.json(organizationsOf(b, r.session())));
        b.route("PUT", "/api/aaa/v4/users/context", r -> changeContext(b, r));
        b.route("GET", "/api/PrintbeatService/Config/userInfo", r -> userInfo(b, r));
        b.route("GET", "/api/PrintbeatService/Config/devices", r -> Reply.json(devicesOf(b, r)));
        b.route("GET", "/api/aaa/v4/organizations/devices", r -> {
            ArrayNode devices = Backend.JSON.createArrayNode();
            for (JsonNode device : devicesOf(b, r)) {
                ObjectNode entry = devices.addObject().put("deviceId", device.path("deviceId").asText())
                        .put("serialNumber", device.path("serialNumber").asText())
                        .put("model", device.path("pressModel").asText(null));
                if (device.has("links")) {
                    entry.set("links", device.get("links"));
                }
            }
            ObjectNode answer = Backend.JSON.createObjectNode();
            answer.set("devices", devices);
            return Reply.json(answer);
        });
        b.route("POST", "/api/notification-service/v1/mobile", r -> {
            String token = r.query("token");
            if (token == null || token.isEmpty()) {
                return Reply.error(400, "No token", "TOKEN_MISSING");
            }
            b.store().remove("pushRegistrations", "token", token);
            b.store().add("pushRegistrations", Backend.JSON.createObjectNode().put("token", token)
                    .put("userId", r.session().path("user").path("userId").asText())
                    .put("application", r.query("application")).put("locale", r.query("locale"))
                    .put("os", r.query("os")));
            return Reply.empty(201);
        });
        b.route("DELETE", "/api/notification-service/v1/mobile", r ->
                Reply.empty(b.store().remove("pushRegistrations", "token", r.query("token")) ? 204 : 404));
        b.route("GET", "/api/mobile-gateway/v1/PQ/image", r -> pqImage(b, r));
        b.route("POST", "/api/mobile-gateway/v1/PQ/image-answer", r -> pqAnswer(b, r));
        b.route("GET", "/api/notification-service/v1/event", r -> {
            ArrayNode events = Backend.JSON.createArrayNode();
            for (JsonNode event : b.store().list("notifications")) {
                if (isUsers(event, r.session())) {
                    events.add(event);
                }
            }
            ObjectNode answer = Backend.JSON.createObjectNode();
            answer.set("events", events);
            return Reply.json(answer);
        });
        b.route("PUT", "/api/notification-service/v1/event/{id}", r -> {
            ObjectNode event = b.store().find("notifications", "id", r.param("id"));
            if (event == null || !isUsers(event, r.session())) {
                return Reply.error(404, "No such notification", "NOTIFICATION_NOT_FOUND");
            }
            event.put("read", Boolean.parseBoolean(r.query("read")));
            return Reply.json(event);
        });
    }

    private static ArrayNode devicesOf(Backend b, Request r) {
        String org = r.query("org");
        if (org == null || org.isEmpty()) {
            org = r.session().path("context").path("id").asText();
        }
        ArrayNode result = Backend.JSON.createArrayNode();
        for (JsonNode device : b.store().list("devices")) {
            if (device.path("organizationId").asText().equals(org)) {
                result.add(device);
            }
        }
        return result;
    }

    private static Reply pqImage(Backend b, Request r) {
        String userId = r.session().path("user").path("userId").asText();
        List<String> left = new ArrayList<>();
        for (JsonNode image : b.store().list("pqImages")) {
            if (!contains(image.path("answeredBy"), userId)) {
                left.add(image.path("name").asText());
            }
        }
        if (left.isEmpty()) {
            return Reply.empty(204);
        }
        return Reply.text(200, "text/plain; charset=utf-8", left.get(ThreadLocalRandom.current().nextInt(left.size())));
    }

    /** Body {"imageName", "answers": {defect: votes}}; answers the image's votes of all players. */
    private static Reply pqAnswer(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        ObjectNode image = b.store().find("pqImages", "name", body.path("imageName").asText());
        if (image == null) {
            return Reply.error(404, "No such image", "IMAGE_NOT_FOUND");
        }
        String userId = r.session().path("user").path("userId").asText();
        if (contains(image.path("answeredBy"), userId)) {
            return Reply.error(409, "This image was answered already", "ALREADY_ANSWERED");
        }
        ObjectNode answers = image.has("answers") ? (ObjectNode) image.get("answers") : image.putObject("answers");
        int count = image.path("answersCount").asInt();
        for (Iterator<Map.Entry<String, JsonNode>> it = body.path("answers").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> answer = it.next();
            answers.put(answer.getKey(), answers.path(answer.getKey()).asInt() + answer.getValue().asInt());
            count += answer.getValue().asInt();
        }
        image.put("answersCount", count);
        (image.has("answeredBy") ? (ArrayNode) image.get("answeredBy") : image.putArray("answeredBy")).add(userId);
        ObjectNode votes = Backend.JSON.createObjectNode();
        votes.put("imageName", image.path("name").asText());
        votes.set("answers", answers.deepCopy());
        votes.put("answersCount", count);
        return Reply.json(votes);
    }

    private static Reply userInfo(Backend b, Request r) {
        ObjectNode entry = b.store().find("userInfo", "euid", r.query("euid"));
        if (entry == null || !entry.has("info")) {
            return Reply.error(404, "No user info for this end user", "USER_INFO_NOT_FOUND");
        }
        return Reply.json(entry.get("info"));
    }

    private static boolean isUsers(JsonNode event, ObjectNode userEntry) {
        return event.path("userId").asText().equals(userEntry.path("user").path("userId").asText());
    }

    private static ArrayNode organizationsOf(Backend b, ObjectNode userEntry) {
        ArrayNode result = Backend.JSON.createArrayNode();
        JsonNode allowed = userEntry.get("organizations");
        for (JsonNode organization : b.store().list("organizations")) {
            if (allowed == null || contains(allowed, organization.path("id").asText())) {
                result.add(organization);
            }
        }
        return result;
    }

    /** Body {"id": organization id}; answers {"user", "context"}. */
    private static Reply changeContext(Backend b, Request r) throws IOException {
        String id = r.body().path("id").asText();
        ObjectNode userEntry = r.session();
        for (JsonNode organization : organizationsOf(b, userEntry)) {
            if (organization.path("id").asText().equals(id)) {
                userEntry.set("context", organization.deepCopy());
                ObjectNode data = Backend.JSON.createObjectNode();
                data.set("user", userEntry.get("user"));
                data.set("context", userEntry.get("context"));
                return Reply.json(data);
            }
        }
        return Reply.error(404, "No such organization for this user", "ORGANIZATION_NOT_FOUND");
    }

    private static boolean contains(JsonNode ids, String id) {
        for (JsonNode each : ids) {
            if (each.asText().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
