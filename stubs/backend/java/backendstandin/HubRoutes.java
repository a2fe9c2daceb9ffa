// Stand-in for the backend paths of the main screen's hub: the organizations the signed-in user may
// work in, switching the session to one of them, and the user's notifications.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * organizations.json: [{"id", "name", "type"}]. A users.json entry may list the ids it belongs to
 * in "organizations"; without that list the user may work in every organization. Switching keeps
 * the new context in the session (validate and the user data then answer it).
 * notifications.json: [{"id", "notificationId", "userId", "title", "body", "eventDescriptionId",
 * "sentDate", "severity", "orgId", "read"}]; a user sees the entries with their userId.
 * userInfo.json: [{"euid": end user id, "info": {...}}]: what the rating (NPS) survey carries for
 * the end user; none for an end user without an entry (404).
 */
final class HubRoutes {

    private HubRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/aaa/v4/users/context", r -> Reply.json(organizationsOf(b, r.session())));
        b.route("PUT", "/api/aaa/v4/users/context", r -> changeContext(b, r));
        b.route("GET", "/api/PrintbeatService/Config/userInfo", r -> userInfo(b, r));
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
