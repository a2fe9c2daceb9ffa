// Stand-in for the app's backend: the paths of the user's persona (job title and persona types)
// and of the persona types' texts per language.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * personas.json: [{"id", "userId", "organizationId", "jobTitle", "displayName", "firstName",
 * "lastName", "image", "myTypes": [names]}]: the caller's persona; a caller without one gets an
 * empty persona. personaTypes.json: [{"name"}]: the types every persona may pick, answered in
 * "types". PUT takes {"jobTitle", "myTypes"}; a type that is not offered is refused (400). The
 * saved persona is answered.
 * personaStrings.json: [{"language", "messages": [{"msgKey", "msgText"}]}]; a language without
 * an entry is answered with no messages.
 */
final class PersonaRoutes {

    private PersonaRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/portal/v1/profile/persona", r -> Reply.json(answer(b, persona(b, r))));
        b.route("PUT", "/api/portal/v1/profile/persona", r -> update(b, r));
        b.route("GET", "/api/portal/v1/i18n/persona/{language}", r -> strings(b, r));
    }

    private static ObjectNode persona(Backend b, Request r) {
        ObjectNode persona = b.store().find("personas", "userId", userId(r));
        if (persona != null) {
            return persona;
        }
        JsonNode user = r.session().path("user");
        return Backend.JSON.createObjectNode()
                .put("userId", userId(r))
                .put("organizationId", r.session().path("context").path("id").asText())
                .put("firstName", user.path("firstName").asText(null))
                .put("lastName", user.path("lastName").asText(null))
                .set("myTypes", Backend.JSON.createArrayNode());
    }

    private static ObjectNode answer(Backend b, ObjectNode persona) {
        ObjectNode answer = persona.deepCopy();
        answer.set("types", types(b));
        return answer;
    }

    private static ArrayNode types(Backend b) {
        ArrayNode names = Backend.JSON.createArrayNode();
        for (JsonNode type : b.store().list("personaTypes")) {
            names.add(type.path("name").asText());
        }
        return names;
    }

    private static Reply update(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        ArrayNode offered = types(b);
        ArrayNode myTypes = Backend.JSON.createArrayNode();
        for (JsonNode type : body.path("myTypes")) {
            boolean known = false;
            for (JsonNode name : offered) {
                known |= name.asText().equals(type.asText());
            }
            if (!known) {
                return Reply.error(400, "Unknown persona type: " + type.asText(), "INVALID");
            }
            myTypes.add(type.asText());
        }
        ObjectNode persona = persona(b, r).deepCopy();
        persona.put("jobTitle", body.path("jobTitle").asText(null));
        persona.set("myTypes", myTypes);
        persona.put("lastModifiedTime", System.currentTimeMillis());
        if (b.store().find("personas", "userId", userId(r)) == null) {
            persona.put("id", b.store().count("personas") + 1L);
            b.store().add("personas", persona);
        } else {
            b.store().replace("personas", "userId", userId(r), persona);
        }
        return Reply.json(answer(b, persona));
    }

    private static Reply strings(Backend b, Request r) {
        String language = r.param("language");
        ObjectNode dictionary = Backend.JSON.createObjectNode()
                .put("name", "persona")
                .put("language", language);
        ArrayNode messages = Backend.JSON.createArrayNode();
        for (JsonNode entry : b.store().list("personaStrings")) {
            if (entry.path("language").asText().equalsIgnoreCase(language)) {
                messages = (ArrayNode) entry.path("messages");
            }
        }
        dictionary.set("messages", messages);
        return Reply.json(dictionary);
    }

    private static String userId(Request r) {
        JsonNode user = r.session().path("user");
        return user.hasNonNull("userId") ? user.path("userId").asText() : user.path("id").asText();
    }
}
