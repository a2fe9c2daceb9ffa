// Stand-in for the app's sign-in service: checks user name and password against users.json, hands out
// the session cookie and tokens that AuthenticationInterceptor saves, and answers who is signed in.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Map;

/**
 * users.json: [{"userName": ..., "password": ..., "user": {...}, "context": {...}}]. The app's
 * UserData is {"user": ..., "context": ...}; the session holds the users.json entry.
 */
final class SignInRoutes {

    private SignInRoutes() {
    }

    static void register(Backend b) {
        b.route("POST", "/api/aaa/v4/users/login", r -> login(b, r));
        b.route("GET", "/api/aaa/v4/users/validate", r -> Reply.json(userData(r.session())));
        b.route("GET", "/api/aaa/v4/users", r -> Reply.json(r.session().get("user")));
        b.route("PUT", "/api/aaa/v4/users", r -> {
            ObjectNode user = (ObjectNode) r.session().get("user");
            for (Map.Entry<String, JsonNode> field : r.body().properties()) {
                user.set(field.getKey(), field.getValue());
            }
            return Reply.json(user);
        });
    }

    /** Body {"login": ..., "password": ...}. */
    private static Reply login(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        String login = body.path("login").asText();
        String password = body.path("password").asText();
        for (JsonNode entry : b.store().list("users")) {
            if (entry.path("userName").asText().equalsIgnoreCase(login)
                    && entry.path("password").asText().equals(password) && !login.isEmpty()) {
                String token = b.openSession((ObjectNode) entry);
                return Reply.json(userData((ObjectNode) entry))
                        .header("Set-Cookie", Backend.SESSION_COOKIE + "=" + token + "; Path=/")
                        .header("Set-Cookie", "XSRF-TOKEN=" + Backend.randomToken() + "; Path=/")
                        .header("refreshTokenID", Backend.randomToken());
            }
        }
        return Reply.error(401, "Wrong user name or password", "INVALID_CREDENTIALS");
    }

    private static ObjectNode userData(ObjectNode entry) {
        ObjectNode data = Backend.JSON.createObjectNode();
        data.set("user", entry.get("user"));
        data.set("context", entry.get("context"));
        return data;
    }
}
