// Stand-in for the app's backend: the paths of the program's start after sign-in (the EULA and
// privacy acceptance) and the mobile versions document that the version check reads.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * eula.json: [{"language": "en", "eulaVersion": ..., "privacyVersion": ..., "text": "<html>"}], one
 * entry a language; a language without an entry gets the "en" one. Accepting the current EULA
 * version clears the signed-in user's "needToAcceptEula"; accepting the current privacy version is
 * kept on the user as "acceptedPrivacyVersion".
 * mobile_version.json: [{...}], one entry: the versions document ("versions" with the app versions
 * that are valid, warned about or must update, per platform, and "configuration": the app's feature
 * flags and settings, each named after its PrintOSPreferences setter, e.g. "focusEnabled": "ON"),
 * served as it is held and replaced by a PUT.
 */
final class StartRoutes {

    static final String DEFAULT_LANGUAGE = "en";

    private StartRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/portal/v1/i18n/eula/{language}", r -> eula(b, r));
        b.route("PUT", "/api/aaa/v4/users/eula", r -> accept(b, r, "eulaVersion"));
        b.route("PUT", "/api/aaa/v4/users/privacy", r -> accept(b, r, "privacyVersion"));
        b.route("GET", "/api/PrintbeatService/mobile/version", r -> versions(b));
        b.route("PUT", "/api/PrintbeatService/mobile/version", r -> replaceVersions(b, r));
    }

    private static ObjectNode eulaEntry(Backend b, String language) {
        ObjectNode entry = b.store().find("eula", "language", language);
        return entry != null ? entry : b.store().find("eula", "language", DEFAULT_LANGUAGE);
    }

    private static Reply eula(Backend b, Request r) {
        ObjectNode entry = eulaEntry(b, r.param("language"));
        if (entry == null) {
            return Reply.error(404, "No EULA for " + r.param("language"), "NOT_FOUND");
        }
        return Reply.text(200, "text/html; charset=utf-8", entry.path("text").asText())
                .header("EULA-Version", entry.path("eulaVersion").asText())
                .header("PRIVACY-Version", entry.path("privacyVersion").asText());
    }

    /** Body {field: version}; only the version the EULA currently carries is accepted. */
    private static Reply accept(Backend b, Request r, String field) throws IOException {
        String version = r.body().path(field).asText();
        ObjectNode entry = eulaEntry(b, DEFAULT_LANGUAGE);
        if (entry == null || version.isEmpty() || !version.equals(entry.path(field).asText())) {
            return Reply.error(400, "Not the current " + field + ": " + version, "INVALID_VERSION");
        }
        ObjectNode user = (ObjectNode) r.session().get("user");
        if (field.equals("eulaVersion")) {
            user.put("needToAcceptEula", false);
            user.put("acceptedEulaVersion", version);
        } else {
            user.put("acceptedPrivacyVersion", version);
        }
        return Reply.empty(200);
    }

    private static Reply versions(Backend b) {
        ArrayNode documents = b.store().list("mobile_version");
        if (documents.isEmpty()) {
            return Reply.error(404, "No versions document", "NOT_FOUND");
        }
        return Reply.json(documents.get(0));
    }

    private static Reply replaceVersions(Backend b, Request r) throws IOException {
        if (r.session() == null) {
            return Reply.error(401, "No valid session", "UNAUTHORIZED");
        }
        JsonNode document = r.body();
        if (!document.isObject()) {
            return Reply.error(400, "The versions document is an object", "INVALID");
        }
        ArrayNode documents = b.store().list("mobile_version");
        documents.removeAll();
        documents.add(document);
        return Reply.empty(200);
    }
}
