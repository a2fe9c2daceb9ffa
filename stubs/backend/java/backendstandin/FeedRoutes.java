// Stand-in for the app's backend: the discussion server of the collaboration feed (discussions,
// comments, their images, resolution, "was this useful", the user's permissions) and the portal's
// profile paths the feed reads (the organization's users, the signed-in user's profile).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * focus_discussions.json: [{"id": 1, "organizationId", "type": "MANUAL" | "AUTOMATIC..." , "title",
 * "text", "createdDate", "updatedDate" (ISO-8601 UTC), "resolved", "userDTO": {"userAAAId", ...},
 * "assetDTO": {...}, "insightDTO": {"appid", "actionKeys", "parameters": {"device_serial", ...}}}].
 * focus_comments.json: [{"id": 1, "discussionId", "organizationId", "text", "createdDate",
 * "userDTO", "assetDTO"}]. focus_assets.json: [{"id", "contentType", "data" (base64)}].
 * focus_feedback.json: [{"discussionId", "userId", "wasUseful"}] as the app sends them.
 * users.json entries are the organization's users (same "context" id; a user's id is its "userId",
 * or "id"); an entry may carry "profileImage" (the address of its avatar) and "focusPermissions"
 * ({"readOnly": true}). stubs/backend/data holds a sample feed (focus_discussions.json,
 * focus_comments.json).
 * <p>
 * A discussion is answered with its number of comments and its latest comment. Only the signed-in
 * user's organization is seen; a read-only user can change nothing (403); only the author edits or
 * deletes a post or a comment. New items get the next number as id and the current time.
 */
final class FeedRoutes {

    private static final String V1 = "/api/discussionServer/v1";
    private static final String DISCUSSIONS = "focus_discussions";
    private static final String COMMENTS = "focus_comments";
    private static final String ASSETS = "focus_assets";
    private static final String FEEDBACK = "focus_feedback";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(java.time.ZoneOffset.UTC);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private FeedRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", V1 + "/discussions/feed", r -> feed(b, r));
        b.route("POST", V1 + "/discussions", r -> createDiscussion(b, r));
        b.route("GET", V1 + "/discussions/{postId}", r -> found(b, discussionOf(b, r, r.param("postId"))));
        b.route("PUT", V1 + "/discussions/{postId}", r -> updateDiscussion(b, r));
        b.route("DELETE", V1 + "/discussions/{postId}", r -> deleteDiscussion(b, r));
        b.route("GET", V1 + "/discussions/comment/{commentId}", r -> discussionOfComment(b, r));
        b.route("PUT", V1 + "/discussions/resolve/{discussionID}", r -> resolve(b, r, true));
        b.route("PUT", V1 + "/discussions/unresolve/{discussionID}", r -> resolve(b, r, false));
        b.route("POST", V1 + "/discussions/wasUseful", r -> wasUseful(b, r));
        b.route("POST", V1 + "/comments", r -> createComment(b, r));
        b.route("GET", V1 + "/comments/discussion/{postId}", r -> comments(b, r));
        b.route("GET", V1 + "/comments/{commentId}", r -> Rest.found(commentOf(b, r, r.param("commentId"))));
        b.route("PUT", V1 + "/comments/{commentId}", r -> updateComment(b, r));
        b.route("DELETE", V1 + "/comments/{commentId}", r -> deleteComment(b, r));
        b.route("GET", V1 + "/assets/{id}", r -> asset(b, r));
        b.route("GET", "/api/discussionServer/Metadata/Permissions", r -> Reply.json(permissions(r)));
        b.route("GET", "/api/portal/v1/profile/allwithnames", r -> orgUsers(b, r));
        b.route("GET", "/api/portal/v1/profile", r -> Reply.json(profile(r.session())));
    }

    // ---------------------------------------------------------------- discussions

    /** Query: page, size, filter (device serial numbers, comma-separated), resolved (include them). */
    private static Reply feed(Backend b, Request r) {
        int page = Math.max(0, r.query("page", 0));
        int size = Math.max(1, r.query("size", 20));
        boolean withResolved = Boolean.parseBoolean(r.query("resolved"));
        String filter = r.query("filter");
        Set<String> serials = new HashSet<>();
        if (filter != null && !filter.isBlank()) {
            Arrays.stream(filter.split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(serials::add);
        }
        List<JsonNode> kept = new ArrayList<>();
        for (JsonNode d : b.store().list(DISCUSSIONS)) {
            if (!inOrganization(d, r)) {
                continue;
            }
            if (!withResolved && d.path("resolved").asBoolean(false)) {
                continue;
            }
            String serial = d.path("insightDTO").path("parameters").path("device_serial").asText("");
            if (!serials.isEmpty() && !serial.isEmpty() && !serials.contains(serial)) {
                continue;
            }
            kept.add(d);
        }
        kept.sort(Comparator.comparing((JsonNode d) -> d.path("updatedDate").asText("")).reversed());
        ArrayNode result = Backend.JSON.createArrayNode();
        for (int i = page * size; i < kept.size() && i < (page + 1) * size; i++) {
            result.add(withComments(b, (ObjectNode) kept.get(i)));
        }
        return Reply.json(result);
    }

    private static Reply createDiscussion(Backend b, Request r) throws IOException {
        if (isReadOnly(r)) {
            return forbidden();
        }
        Map<String, byte[]> parts = parts(r);
        String text = text(r, parts);
        if (text.isBlank() && !parts.containsKey("asset")) {
            return Reply.error(400, "A post needs a text or an image", "EMPTY_POST");
        }
        String now = now();
        ObjectNode d = Backend.JSON.createObjectNode();
        d.put("id", nextId(b, DISCUSSIONS));
        d.put("organizationId", organizationId(r));
        d.put("type", "MANUAL");
        d.put("text", text);
        d.put("createdDate", now);
        d.put("updatedDate", now);
        d.put("resolved", false);
        d.set("userDTO", author(r));
        if (parts.containsKey("asset")) {
            d.set("assetDTO", storeAsset(b, r, parts));
        }
        b.store().add(DISCUSSIONS, d);
        return Reply.json(withComments(b, d));
    }

    /**
     * A JSON body changes the text only. A multipart body is the post as the author now wants it:
     * its text, and its image when an "asset" part comes (without one the post keeps no image).
     */
    private static Reply updateDiscussion(Backend b, Request r) throws IOException {
        ObjectNode d = discussionOf(b, r, r.param("postId"));
        if (d == null) {
            return Rest.found(null);
        }
        if (isReadOnly(r) || !isAuthor(d, r)) {
            return forbidden();
        }
        Map<String, byte[]> parts = parts(r);
        d.put("text", text(r, parts));
        if (isMultipart(r)) {
            if (parts.containsKey("asset")) {
                d.set("assetDTO", storeAsset(b, r, parts));
            } else {
                d.remove("assetDTO");
            }
        }
        d.put("updatedDate", now());
        return Reply.json(withComments(b, d));
    }

    private static Reply deleteDiscussion(Backend b, Request r) {
        ObjectNode d = discussionOf(b, r, r.param("postId"));
        if (d == null) {
            return Rest.found(null);
        }
        if (isReadOnly(r) || !isAuthor(d, r)) {
            return forbidden();
        }
        String id = d.path("id").asText();
        b.store().remove(DISCUSSIONS, "id", id);
        while (b.store().remove(COMMENTS, "discussionId", id)) {
            // every comment of the discussion goes with it
        }
        return Reply.empty(204);
    }

    private static Reply discussionOfComment(Backend b, Request r) {
        ObjectNode comment = commentOf(b, r, r.param("commentId"));
        return found(b, comment == null ? null : discussionOf(b, r, comment.path("discussionId").asText()));
    }

    private static Reply resolve(Backend b, Request r, boolean resolved) {
        ObjectNode d = discussionOf(b, r, r.param("discussionID"));
        if (d == null) {
            return Rest.found(null);
        }
        if (isReadOnly(r)) {
            return forbidden();
        }
        d.put("resolved", resolved);
        d.put("updatedDate", now());
        return Reply.empty(200);
    }

    /** Body {"discussionId": "12", "wasUseful": true}; one answer a user and discussion. */
    private static Reply wasUseful(Backend b, Request r) throws IOException {
        if (isReadOnly(r)) {
            return forbidden();
        }
        JsonNode body = r.body();
        String discussionId = body.path("discussionId").asText();
        if (discussionOf(b, r, discussionId) == null) {
            return Rest.found(null);
        }
        String userId = userId(r);
        ArrayNode feedback = b.store().list(FEEDBACK);
        for (int i = feedback.size() - 1; i >= 0; i--) {
            JsonNode f = feedback.get(i);
            if (f.path("discussionId").asText().equals(discussionId) && f.path("userId").asText().equals(userId)) {
                feedback.remove(i);
            }
        }
        b.store().add(FEEDBACK, Backend.JSON.createObjectNode()
                .put("discussionId", discussionId)
                .put("userId", userId)
                .put("wasUseful", body.path("wasUseful").asBoolean()));
        return Reply.empty(200);
    }

    // ---------------------------------------------------------------- comments

    /**
     * JSON {"text", "discussionDTO": {"id"}}: answered with no body. Multipart (text, asset,
     * discussionId...): answered with the discussion.
     */
    private static Reply createComment(Backend b, Request r) throws IOException {
        if (isReadOnly(r)) {
            return forbidden();
        }
        Map<String, byte[]> parts = parts(r);
        String discussionId = isMultipart(r) ? partText(parts, "discussionId")
                : r.body().path("discussionDTO").path("id").asText();
        ObjectNode d = discussionOf(b, r, discussionId);
        if (d == null) {
            return Rest.found(null);
        }
        String text = text(r, parts);
        if (text.isBlank() && !parts.containsKey("asset")) {
            return Reply.error(400, "A comment needs a text or an image", "EMPTY_COMMENT");
        }
        String now = now();
        ObjectNode c = Backend.JSON.createObjectNode();
        c.put("id", nextId(b, COMMENTS));
        c.put("discussionId", d.path("id").asLong());
        c.put("organizationId", organizationId(r));
        c.put("text", text);
        c.put("createdDate", now);
        c.set("userDTO", author(r));
        if (parts.containsKey("asset")) {
            c.set("assetDTO", storeAsset(b, r, parts));
        }
        b.store().add(COMMENTS, c);
        d.put("updatedDate", now);
        return isMultipart(r) ? Reply.json(withComments(b, d)) : Reply.empty(200);
    }

    /** Newest first; query offset (the index of the page, as the app counts its pages) and limit. */
    private static Reply comments(Backend b, Request r) {
        ObjectNode d = discussionOf(b, r, r.param("postId"));
        if (d == null) {
            return Rest.found(null);
        }
        ArrayNode all = commentsOf(b, d.path("id").asText());
        int limit = Math.max(0, r.query("limit", all.size()));
        int from = Math.max(0, r.query("offset", 0)) * limit;
        ArrayNode page = Backend.JSON.createArrayNode();
        for (int i = from; i < all.size() && i < from + limit; i++) {
            page.add(all.get(i));
        }
        return Reply.json(page);
    }

    private static Reply updateComment(Backend b, Request r) throws IOException {
        ObjectNode c = commentOf(b, r, r.param("commentId"));
        if (c == null) {
            return Rest.found(null);
        }
        if (isReadOnly(r) || !isAuthor(c, r)) {
            return forbidden();
        }
        Map<String, byte[]> parts = parts(r);
        c.put("text", text(r, parts));
        if (isMultipart(r)) {
            if (parts.containsKey("asset")) {
                c.set("assetDTO", storeAsset(b, r, parts));
            } else {
                c.remove("assetDTO");
            }
        }
        return Reply.empty(200);
    }

    private static Reply deleteComment(Backend b, Request r) {
        ObjectNode c = commentOf(b, r, r.param("commentId"));
        if (c == null) {
            return Rest.found(null);
        }
        if (isReadOnly(r) || !isAuthor(c, r)) {
            return forbidden();
        }
        b.store().remove(COMMENTS, "id", c.path("id").asText());
        return Reply.empty(204);
    }

    private static Reply asset(Backend b, Request r) {
        ObjectNode a = b.store().find(ASSETS, "id", r.param("id"));
        if (a == null) {
            return Rest.found(null);
        }
        byte[] bytes = Base64.getDecoder().decode(a.path("data").asText());
        return Reply.bytes(200, a.path("contentType").asText("application/octet-stream"), bytes);
    }

    // ---------------------------------------------------------------- users

    private static JsonNode permissions(Request r) {
        JsonNode permissions = r.session().get("focusPermissions");
        ObjectNode answer = permissions != null && permissions.isObject()
                ? ((ObjectNode) permissions).deepCopy() : Backend.JSON.createObjectNode();
        if (!answer.has("readOnly")) {
            answer.put("readOnly", false);
        }
        return answer;
    }

    /** {"profileAndUserNames": [{"userId", "userNames": {...}, "profile": {...}}]} of the organization. */
    private static Reply orgUsers(Backend b, Request r) {
        ObjectNode answer = Backend.JSON.createObjectNode();
        ArrayNode users = answer.putArray("profileAndUserNames");
        for (JsonNode entry : b.store().list("users")) {
            if (!entry.path("context").path("id").asText().equals(organizationId(r))) {
                continue;
            }
            JsonNode user = entry.path("user");
            ObjectNode u = users.addObject();
            u.put("userId", idOf(user));
            u.putObject("userNames")
                    .put("firstName", user.path("firstName").asText())
                    .put("lastName", user.path("lastName").asText())
                    .put("displayName", (user.path("firstName").asText() + " " + user.path("lastName").asText()).trim());
            u.set("profile", profile(entry));
        }
        return Reply.json(answer);
    }

    private static ObjectNode profile(JsonNode entry) {
        ObjectNode profile = Backend.JSON.createObjectNode();
        if (entry.hasNonNull("profileImage")) {
            profile.putObject("links").putObject("image").put("href", entry.get("profileImage").asText());
        }
        return profile;
    }

    // ---------------------------------------------------------------- helpers

    /** The discussion with its comments, or 404 when it is null. */
    private static Reply found(Backend b, ObjectNode discussion) {
        return discussion == null ? Rest.found(null) : Reply.json(withComments(b, discussion));
    }

    private static ObjectNode discussionOf(Backend b, Request r, String id) {
        ObjectNode d = id == null ? null : b.store().find(DISCUSSIONS, "id", id);
        return d != null && inOrganization(d, r) ? d : null;
    }

    private static ObjectNode commentOf(Backend b, Request r, String id) {
        ObjectNode c = id == null ? null : b.store().find(COMMENTS, "id", id);
        return c != null && discussionOf(b, r, c.path("discussionId").asText()) != null ? c : null;
    }

    private static ArrayNode commentsOf(Backend b, String discussionId) {
        List<JsonNode> comments = new ArrayList<>();
        for (JsonNode c : b.store().list(COMMENTS)) {
            if (c.path("discussionId").asText().equals(discussionId)) {
                comments.add(c);
            }
        }
        comments.sort(Comparator.comparing((JsonNode c) -> c.path("createdDate").asText(""))
                .thenComparing(c -> c.path("id").asLong()).reversed());
        ArrayNode result = Backend.JSON.createArrayNode();
        result.addAll(comments);
        return result;
    }

    /** A copy of the discussion with its number of comments and its latest comment. */
    private static ObjectNode withComments(Backend b, ObjectNode d) {
        ObjectNode answer = d.deepCopy();
        ArrayNode comments = commentsOf(b, d.path("id").asText());
        answer.put("commentsCount", comments.size());
        ArrayNode latest = answer.putArray("commentDTOS");
        if (!comments.isEmpty()) {
            latest.add(comments.get(0));
        }
        return answer;
    }

    private static boolean inOrganization(JsonNode item, Request r) {
        return item.path("organizationId").asText().equals(organizationId(r));
    }

    private static String organizationId(Request r) {
        return r.session().path("context").path("id").asText();
    }

    private static String userId(Request r) {
        return idOf(r.session().path("user"));
    }

    /** A user's id: "userId" as the app reads it, or "id". */
    private static String idOf(JsonNode user) {
        return user.hasNonNull("userId") ? user.get("userId").asText() : user.path("id").asText();
    }

    private static boolean isReadOnly(Request r) {
        return permissions(r).path("readOnly").asBoolean(false);
    }

    private static boolean isAuthor(JsonNode item, Request r) {
        return item.path("userDTO").path("userAAAId").asText().equals(userId(r));
    }

    private static ObjectNode author(Request r) {
        JsonNode user = r.session().path("user");
        return Backend.JSON.createObjectNode()
                .put("userAAAId", idOf(user))
                .put("firstName", user.path("firstName").asText())
                .put("lastName", user.path("lastName").asText())
                .put("organizationId", organizationId(r))
                .put("admin", false);
    }

    private static Reply forbidden() {
        return Reply.error(403, "Not allowed for this user", "FORBIDDEN");
    }

    private static long nextId(Backend b, String collection) {
        long max = 0;
        for (JsonNode item : b.store().list(collection)) {
            max = Math.max(max, item.path("id").asLong());
        }
        return max + 1;
    }

    private static String now() {
        return ISO.format(Instant.now().truncatedTo(ChronoUnit.MILLIS));
    }

    /** The text of a JSON body, or of the multipart "text" part. */
    private static String text(Request r, Map<String, byte[]> parts) throws IOException {
        return isMultipart(r) ? partText(parts, "text") : r.body().path("text").asText("");
    }

    private static ObjectNode storeAsset(Backend b, Request r, Map<String, byte[]> parts) {
        long id = nextId(b, ASSETS);
        String type = partText(parts, "assetType");
        b.store().add(ASSETS, Backend.JSON.createObjectNode()
                .put("id", id)
                .put("contentType", "image/jpeg")
                .put("data", Base64.getEncoder().encodeToString(parts.get("asset"))));
        String host = r.headers().getFirst("Host");
        String now = now();
        return Backend.JSON.createObjectNode()
                .put("id", id)
                .put("assetId", partText(parts, "assetName"))
                .put("assetURL", "http://" + host + V1 + "/assets/" + id)
                .put("enumAssetType", type.isEmpty() ? "IMAGE" : type)
                .put("createdDate", now)
                .put("updatedDate", now);
    }

    private static boolean isMultipart(Request r) {
        String type = r.headers().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/");
    }

    private static String partText(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name; empty for any other body. */
    private static Map<String, byte[]> parts(Request r) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = r.headers().getFirst("Content-Type");
        Matcher boundaryMatch = type == null ? null : BOUNDARY.matcher(type);
        if (!isMultipart(r) || boundaryMatch == null || !boundaryMatch.find()) {
            return parts;
        }
        byte[] body = r.rawBody();
        byte[] delimiter = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                ByteArrayOutputStream value = new ByteArrayOutputStream();
                value.write(body, headersEnd + 4, Math.max(0, next - 2 - (headersEnd + 4)));
                parts.put(name.group(1), value.toByteArray());
            }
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
