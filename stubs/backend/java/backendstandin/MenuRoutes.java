// Stand-in for the app's backend: the paths of the menu's screens (invitations and their roles,
// notification events and subscriptions, the user's portal preferences, the profile image).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * invitations.json: [{"id", "organizationId", "email", "name", "status" (PENDING, ACCEPTED,
 * REVOKED), "languageCode", "roleId", "roleType"}]; the caller's organization's invitations are
 * listed (with resendEnabled/revokeEnabled while PENDING); an ACCEPTED one is a user who joined.
 * Inviting checks the address (400), a member of the organization (409, sub-code 2000, from
 * users.json) and a pending invitation of the same address (409); it adds a PENDING invitation.
 * Resending needs a pending one; revoking sets REVOKED. An invitation may hold the "coins" and
 * "coinsURL" its invited user earns by signing in: the user's sign-in answer (userLogin) hands
 * those of the first PENDING invitation of their address, which becomes ACCEPTED; {} when none.
 * inviteRoles.json: [{"id", "name", "organizationType"}]: the roles a new invitation may give,
 * answered as {"roles": [...]}.
 * notificationApplications.json: [{"application": {"id", "name"}, "eventDescriptions":
 * [{"eventDescriptionName", "title", "description", "mobile", "web", "email"}]}]; each event gets
 * its subscribe link. notificationStrings.json: [{"locale", "messages": [{"msgId", "msgText"}]}].
 * notificationSubscriptions.json: [{"userSubscriptionId", "userId", "eventDescriptionId",
 * "mobile", "browser", "email"}]: subscribing adds one for the caller, the destination PUT switches
 * one destination, DELETE removes it.
 * preferences.json (read by CoreDataRoutes): PUT merges the sent sections into the caller's entry.
 * profileImages.json: [{"userId", "size"}]: the caller's uploaded profile image.
 */
final class MenuRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]{2,}");
    private static final List<String> DESTINATIONS = List.of("mobile", "browser", "email");

    private MenuRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/email-service/v1/invitations", r -> invitations(b, r));
        b.route("GET", "/api/email-service/v1/invitations/new", r -> {
            ObjectNode roles = Backend.JSON.createObjectNode();
            roles.set("roles", b.store().list("inviteRoles"));
            return Reply.json(roles);
        });
        b.route("POST", "/api/email-service/v1/invitations/v2", r -> invite(b, r));
        b.route("POST", "/api/email-service/v1/invitations/resend/v2", r -> resend(b, r));
        b.route("POST", "/api/email-service/v1/invitations/revoke/{id}", r -> revoke(b, r));
        b.route("GET", "/api/mobile-gateway/v1/userLogin", r -> inviteCoins(b, r));

        b.route("GET", "/api/notification-service/v1/applicationandevents", r -> applicationsAndEvents(b, r));
        b.route("GET", "/api/notification-service/v1/i18n/notification/{locale}", r -> {
            for (JsonNode entry : b.store().list("notificationStrings")) {
                if (entry.path("locale").asText().equalsIgnoreCase(r.param("locale"))) {
                    ObjectNode strings = Backend.JSON.createObjectNode();
                    strings.set("messages", entry.path("messages"));
                    return Reply.json(strings);
                }
            }
            return Reply.json(Backend.JSON.createObjectNode().set("messages", Backend.JSON.createArrayNode()));
        });
        b.route("GET", "/api/notification-service/v1/subscription", r -> {
            ArrayNode mine = Backend.JSON.createArrayNode();
            for (JsonNode subscription : b.store().list("notificationSubscriptions")) {
                if (subscription.path("userId").asText().equals(userId(r))) {
                    mine.add(withoutUser(subscription));
                }
            }
            return Reply.json(Backend.JSON.createObjectNode().set("subscriptions", mine));
        });
        b.route("POST", "/api/notification-service/v1/subscription", r -> subscribe(b, r));
        b.route("PUT", "/api/notification-service/v1/subscription/{id}", r -> switchDestination(b, r));
        b.route("DELETE", "/api/notification-service/v1/subscription/{id}", r -> {
            ObjectNode subscription = ownSubscription(b, r);
            if (subscription == null) {
                return Rest.found(null);
            }
            b.store().remove("notificationSubscriptions", "userSubscriptionId", r.param("id"));
            return Reply.json(withoutUser(subscription));
        });

        b.route("PUT", "/api/portal/v1/preferences", r -> updatePreferences(b, r));

        b.route("POST", "/api/portal/v1/profile/image", r -> {
            if (r.rawBody().length == 0) {
                return Reply.error(400, "No image", "INVALID");
            }
            b.store().remove("profileImages", "userId", userId(r));
            b.store().add("profileImages", Backend.JSON.createObjectNode()
                    .put("userId", userId(r)).put("size", r.rawBody().length));
            return Reply.json(Backend.JSON.createObjectNode().put("uploaded", true));
        });
        b.route("DELETE", "/api/portal/v1/profile/image", r -> b.store().remove("profileImages", "userId", userId(r))
                ? Reply.json(Backend.JSON.createObjectNode().put("deleted", true)) : Rest.found(null));
    }

    // ---------------------------------------------------------------- invitations

    private static Reply invitations(Backend b, Request r) {
        ArrayNode list = Backend.JSON.createArrayNode();
        for (JsonNode invitation : b.store().list("invitations")) {
            if (invitation.path("organizationId").asText().equals(organizationId(r))) {
                list.add(answer(invitation));
            }
        }
        ArrayNode page = Rest.page(list, r);
        return Reply.json(Backend.JSON.createObjectNode().set("invitations", page));
    }

    private static Reply invite(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        String email = body.path("email").asText("").trim();
        if (!EMAIL.matcher(email).matches()) {
            return Reply.error(400, "Not a valid e-mail address: " + email, "INVALID_EMAIL");
        }
        for (JsonNode user : b.store().list("users")) {
            if (user.path("user").path("email").asText().equalsIgnoreCase(email)
                    && user.path("context").path("id").asText().equals(organizationId(r))) {
                return Reply.error(409, email + " is already in the organization", "2000");
            }
        }
        if (findInvitation(b, r, email, "PENDING") != null) {
            return Reply.error(409, email + " is already invited", "ALREADY_INVITED");
        }
        ObjectNode invitation = Backend.JSON.createObjectNode()
                .put("id", Backend.randomToken())
                .put("organizationId", organizationId(r))
                .put("email", email)
                .put("name", body.path("name").asText(null))
                .put("status", "PENDING")
                .put("languageCode", body.path("languageCode").asText(null))
                .put("roleId", body.path("roleId").asText(null))
                .put("roleType", body.path("roleType").asText(null))
                .put("invitedBy", userId(r));
        b.store().add("invitations", invitation);
        return Reply.json(answer(invitation));
    }

    private static Reply resend(Backend b, Request r) throws IOException {
        ObjectNode invitation = ownInvitation(b, r, r.body().path("id").asText());
        if (invitation == null) {
            return Rest.found(null);
        }
        if (!"PENDING".equals(invitation.path("status").asText())) {
            return Reply.error(409, "Only a pending invitation can be sent again", "NOT_PENDING");
        }
        invitation.put("resentCount", invitation.path("resentCount").asInt() + 1);
        return Reply.json(answer(invitation));
    }

    private static Reply revoke(Backend b, Request r) {
        ObjectNode invitation = ownInvitation(b, r, r.param("id"));
        if (invitation == null) {
            return Rest.found(null);
        }
        if (!"PENDING".equals(invitation.path("status").asText())) {
            return Reply.error(409, "Only a pending invitation can be revoked", "NOT_PENDING");
        }
        invitation.put("status", "REVOKED");
        return Reply.json(answer(invitation));
    }

    /** The coins of the invitation the signed-in user answers by signing in. */
    private static Reply inviteCoins(Backend b, Request r) {
        JsonNode user = r.session().path("user");
        String email = user.path("primaryEmail").asText(user.path("email").asText());
        ObjectNode coins = Backend.JSON.createObjectNode();
        for (JsonNode each : b.store().list("invitations")) {
            ObjectNode invitation = (ObjectNode) each;
            if ("PENDING".equals(invitation.path("status").asText()) && invitation.path("email").asText().equalsIgnoreCase(email)) {
                invitation.put("status", "ACCEPTED");
                if (invitation.has("coins")) {
                    coins.set("coins", invitation.get("coins"));
                    coins.set("coinsURL", invitation.get("coinsURL"));
                }
                break;
            }
        }
        return Reply.json(coins);
    }

    private static ObjectNode ownInvitation(Backend b, Request r, String id) {
        ObjectNode invitation = b.store().find("invitations", "id", id);
        return invitation != null && invitation.path("organizationId").asText().equals(organizationId(r))
                ? invitation : null;
    }

    private static JsonNode findInvitation(Backend b, Request r, String email, String status) {
        for (JsonNode invitation : b.store().list("invitations")) {
            if (invitation.path("organizationId").asText().equals(organizationId(r))
                    && invitation.path("email").asText().equalsIgnoreCase(email)
                    && invitation.path("status").asText().equals(status)) {
                return invitation;
            }
        }
        return null;
    }

    private static ObjectNode answer(JsonNode invitation) {
        ObjectNode copy = ((ObjectNode) invitation).deepCopy();
        copy.remove(List.of("organizationId", "invitedBy", "resentCount"));
        boolean pending = "PENDING".equals(invitation.path("status").asText());
        copy.put("resendEnabled", pending).put("revokeEnabled", pending);
        return copy;
    }

    // ---------------------------------------------------------------- notifications

    private static Reply applicationsAndEvents(Backend b, Request r) {
        ArrayNode list = Backend.JSON.createArrayNode();
        for (JsonNode entry : b.store().list("notificationApplications")) {
            ObjectNode application = Backend.JSON.createObjectNode();
            application.set("application", entry.path("application"));
            ArrayNode events = Backend.JSON.createArrayNode();
            for (JsonNode event : entry.path("eventDescriptions")) {
                ObjectNode copy = ((ObjectNode) event).deepCopy();
                copy.putObject("_links").putObject("subscribe").put("href",
                        "/api/notification-service/v1/subscription?eventDescriptionId="
                                + event.path("eventDescriptionName").asText());
                events.add(copy);
            }
            application.putObject("eventDescriptions").set("eventDescriptions", events);
            list.add(application);
        }
        return Reply.json(Backend.JSON.createObjectNode().set("applicationsAndEvents", Rest.page(list, r)));
    }

    private static Reply subscribe(Backend b, Request r) {
        String event = r.query("eventDescriptionId");
        String destination = r.query("destination");
        if (event == null || !DESTINATIONS.contains(destination)) {
            return Reply.error(400, "An event and a destination (mobile, browser, email) are needed", "INVALID");
        }
        if (!eventExists(b, event)) {
            return Reply.error(404, "No such event: " + event, "NOT_FOUND");
        }
        for (JsonNode subscription : b.store().list("notificationSubscriptions")) {
            if (subscription.path("userId").asText().equals(userId(r))
                    && subscription.path("eventDescriptionId").asText().equals(event)) {
                return Reply.error(409, "Already subscribed to " + event, "ALREADY_SUBSCRIBED");
            }
        }
        ObjectNode subscription = Backend.JSON.createObjectNode()
                .put("userSubscriptionId", Backend.randomToken())
                .put("userId", userId(r))
                .put("eventDescriptionId", event);
        for (String name : DESTINATIONS) {
            subscription.put(name, name.equals(destination));
        }
        b.store().add("notificationSubscriptions", subscription);
        return Reply.json(withoutUser(subscription));
    }

    private static Reply switchDestination(Backend b, Request r) {
        String destination = r.query("destination");
        if (!DESTINATIONS.contains(destination)) {
            return Reply.error(400, "The destination is mobile, browser or email", "INVALID");
        }
        ObjectNode subscription = ownSubscription(b, r);
        if (subscription == null) {
            return Rest.found(null);
        }
        subscription.put(destination, !subscription.path(destination).asBoolean());
        return Reply.json(withoutUser(subscription));
    }

    private static boolean eventExists(Backend b, String eventDescriptionName) {
        for (JsonNode entry : b.store().list("notificationApplications")) {
            for (JsonNode event : entry.path("eventDescriptions")) {
                if (event.path("eventDescriptionName").asText().equals(eventDescriptionName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ObjectNode ownSubscription(Backend b, Request r) {
        ObjectNode subscription = b.store().find("notificationSubscriptions", "userSubscriptionId", r.param("id"));
        return subscription != null && subscription.path("userId").asText().equals(userId(r)) ? subscription : null;
    }

    private static ObjectNode withoutUser(JsonNode subscription) {
        ObjectNode copy = ((ObjectNode) subscription).deepCopy();
        copy.remove("userId");
        return copy;
    }

    // ---------------------------------------------------------------- preferences

    private static Reply updatePreferences(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        if (!body.isObject()) {
            return Reply.error(400, "A JSON object is expected", "INVALID");
        }
        ObjectNode entry = b.store().find("preferences", "userId", userId(r));
        if (entry == null) {
            entry = b.store().add("preferences", Backend.JSON.createObjectNode().put("userId", userId(r)));
        }
        for (java.util.Iterator<String> it = body.fieldNames(); it.hasNext(); ) {
            String section = it.next();
            JsonNode sent = body.get(section);
            if (sent.isObject() && entry.path(section).isObject()) {
                ((ObjectNode) entry.get(section)).setAll((ObjectNode) sent);
            } else {
                entry.set(section, sent);
            }
        }
        ObjectNode answer = entry.deepCopy();
        answer.remove("userId");
        return Reply.json(answer);
    }

    /** The signed-in user's id: "userId" as the app reads it (or "id"). */
    private static String userId(Request r) {
        JsonNode user = r.session().path("user");
        return user.hasNonNull("userId") ? user.path("userId").asText() : user.path("id").asText();
    }

    private static String organizationId(Request r) {
        return r.session().path("context").path("id").asText();
    }
}
