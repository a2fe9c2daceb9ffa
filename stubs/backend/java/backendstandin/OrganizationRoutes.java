// Stand-in for the app's backend: the organization settings' paths (the current organization read
// and renamed, its counts of devices and users, its logo) and the client configuration.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;

/**
 * organizations.json: [{"id", "name", "type", ...}]: the session's organization is read and
 * written whole; a PUT keeps the id, needs a name (400) and renames the organization in the
 * users.json contexts too (validate then answers the new name).
 * The summary counts the devices.json entries of the organization ("organizationId") and the
 * users.json entries that work in it (their context, or their "organizations" list).
 * organizationLogos.json: [{"organizationId", "contentType", "image" (base64)}]: the uploaded logo
 * (the multipart part "file"). GET of the logo path redirects to the logo's own address under
 * {@link #LOGOS}, which serves the image without a session (404 when there is none).
 * clientConfig.json: [{"editMyDetailsUrl", ...}], one entry: the client configuration, answered as
 * held.
 */
final class OrganizationRoutes {

    private static final String ORGANIZATION = "/api/aaa/v4/organizations";
    private static final String LOGO = "/api/portal/v2/organization/profile/image";
    /** The logos' own addresses (an open path of Backend): LOGOS + organization id. */
    static final String LOGOS = "/files/organization-logos/";

    private OrganizationRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", ORGANIZATION, r -> Rest.found(organizationOf(b, r)));
        b.route("PUT", ORGANIZATION, r -> rename(b, r));
        b.route("GET", ORGANIZATION + "/summary", r -> Reply.json(Backend.JSON.createObjectNode()
                .put("numDevices", count(b, "devices", r))
                .put("numUsers", count(b, "users", r))));

        b.route("GET", LOGO, r -> b.store().find("organizationLogos", "organizationId", organizationId(r)) == null
                ? Reply.error(404, "The organization has no logo", "NOT_FOUND")
                : Reply.empty(302).header("Location", LOGOS + organizationId(r)));
        b.route("POST", LOGO, r -> uploadLogo(b, r));
        b.route("DELETE", LOGO, r -> b.store().remove("organizationLogos", "organizationId", organizationId(r))
                ? Reply.empty(204) : Reply.error(404, "The organization has no logo", "NOT_FOUND"));
        b.route("GET", LOGOS + "{organizationId}", r -> {
            ObjectNode logo = b.store().find("organizationLogos", "organizationId", r.param("organizationId"));
            return logo == null ? Reply.error(404, "No such logo", "NOT_FOUND")
                    : Reply.bytes(200, logo.path("contentType").asText(), Base64.getDecoder().decode(logo.path("image").asText()));
        });

        b.route("GET", "/api/portal/v1/client/config", r -> {
            ArrayNode config = b.store().list("clientConfig");
            return config.isEmpty() ? Reply.error(404, "No client configuration", "NOT_FOUND") : Reply.json(config.get(0));
        });
    }

    private static ObjectNode organizationOf(Backend b, Request r) {
        return b.store().find("organizations", "id", organizationId(r));
    }

    private static Reply rename(Backend b, Request r) throws IOException {
        ObjectNode organization = organizationOf(b, r);
        if (organization == null) {
            return Rest.found(null);
        }
        JsonNode body = r.body();
        if (!body.isObject() || body.path("name").asText("").isBlank()) {
            return Reply.error(400, "An organization needs a name", "INVALID");
        }
        for (Map.Entry<String, JsonNode> field : body.properties()) {
            if (!field.getKey().equals("id")) {
                organization.set(field.getKey(), field.getValue());
            }
        }
        for (JsonNode user : b.store().list("users")) {
            JsonNode context = user.path("context");
            if (context.isObject() && context.path("id").asText().equals(organization.path("id").asText())) {
                ((ObjectNode) context).put("name", organization.path("name").asText());
            }
        }
        return Reply.json(organization);
    }

    private static int count(Backend b, String collection, Request r) {
        String org = organizationId(r);
        int count = 0;
        for (JsonNode item : b.store().list(collection)) {
            boolean inOrg = collection.equals("devices")
                    ? item.path("organizationId").asText().equals(org)
                    : item.path("context").path("id").asText().equals(org) || contains(item.path("organizations"), org);
            count += inOrg ? 1 : 0;
        }
        return count;
    }

    private static boolean contains(JsonNode ids, String id) {
        for (JsonNode each : ids) {
            if (each.asText().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Reply uploadLogo(Backend b, Request r) {
        for (SupportRoutes.Part part : SupportRoutes.parts(r)) {
            if ("file".equals(part.name()) && part.body().length > 0) {
                b.store().remove("organizationLogos", "organizationId", organizationId(r));
                b.store().add("organizationLogos", Backend.JSON.createObjectNode()
                        .put("organizationId", organizationId(r))
                        .put("contentType", part.contentType() == null ? "application/octet-stream" : part.contentType())
                        .put("image", Base64.getEncoder().encodeToString(part.body())));
                return Reply.json(Backend.JSON.createObjectNode().put("uploaded", true));
            }
        }
        return Reply.error(400, "No image (a multipart part \"file\") was sent", "INVALID");
    }

    private static String organizationId(Request r) {
        return r.session().path("context").path("id").asText();
    }
}
