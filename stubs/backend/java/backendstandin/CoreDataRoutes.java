// Stand-in for the app's backend: the shared core's paths (the signed-in user's permissions in the
// current organization, the portal preferences and the user's remote preferences document).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * permissions.json: [{"userId": ..., "organizationId": ..., "applications": [{"name", "canRun",
 * "canBuy", "devices"}], "permissions": [...], "notificationsSupported": ..., ...}]; the entry of
 * the session's user and organization is answered, without the two ids; none gives {}.
 * preferences.json: [{"userId": ..., "general": {"unitSystem": ...}, ...}]; the user's entry
 * without the id, or {}.
 * userRemotePreferences.json: [{"userId": ..., "data": {...}}]; GET answers the user's data (or
 * {}), PUT replaces it.
 */
final class CoreDataRoutes {

    private CoreDataRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/PrintbeatService/Metadata/permissions", r -> {
            for (JsonNode entry : b.store().list("permissions")) {
                if (entry.path("userId").asText().equals(userId(r))
                        && entry.path("organizationId").asText().equals(organizationId(r))) {
                    return Reply.json(without((ObjectNode) entry, "userId", "organizationId"));
                }
            }
            return Reply.json(Backend.JSON.createObjectNode());
        });
        b.route("GET", "/api/portal/v1/preferences", r -> {
            ObjectNode entry = b.store().find("preferences", "userId", userId(r));
            return Reply.json(entry == null ? Backend.JSON.createObjectNode() : without(entry, "userId"));
        });
        b.route("GET", "/api/mobile-gateway/v1/data-storage/user", r -> {
            ObjectNode entry = b.store().find("userRemotePreferences", "userId", userId(r));
            return Reply.json(entry == null || !entry.has("data") ? Backend.JSON.createObjectNode() : entry.get("data"));
        });
        b.route("PUT", "/api/mobile-gateway/v1/data-storage/user", r -> putRemotePreferences(b, r));
    }

    private static Reply putRemotePreferences(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        if (!body.isObject()) {
            return Reply.error(400, "A JSON object is expected", "INVALID");
        }
        ObjectNode entry = Backend.JSON.createObjectNode().put("userId", userId(r));
        entry.set("data", body);
        if (b.store().replace("userRemotePreferences", "userId", userId(r), entry) == null) {
            b.store().add("userRemotePreferences", entry);
        }
        return Reply.empty(204);
    }

    private static String userId(Request r) {
        return r.session().path("user").path("userId").asText();
    }

    private static String organizationId(Request r) {
        return r.session().path("context").path("id").asText();
    }

    private static ObjectNode without(ObjectNode entry, String... fields) {
        ObjectNode copy = entry.deepCopy();
        copy.remove(java.util.Arrays.asList(fields));
        return copy;
    }
}
