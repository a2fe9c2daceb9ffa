// Stand-in for the app's backend: the performance insights (the top reasons of jams and failures
// over a period), the personal advisor (advices of the presses, the user's likes and hidden
// advices) and the knowledge zone's favourites and ratings.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * insight_events.json: {"device", "kpi" ("jam" or "failure"), "date" (yyyy-MM-dd), "name",
 * "description", "count" (1 when absent), "correctiveActions": [...]}. The charts path sums the
 * counts of each name for the asked KPI, presses ("devices", all when absent) and dates ("from",
 * "to", both included), most frequent first, at most five, with the total of all names.
 * <p>
 * advices.json: {"adviceId", "device", "title", "content", "isNew"}; advice_likes.json and
 * advice_suppressed.json: {"userId", "adviceId", "device"}, the caller's marks.
 * <p>
 * Favourites and ratings of knowledge-zone items are the rows of {@link KZRoutes#FAVORITES} and
 * {@link KZRoutes#RATINGS}; the favourites list pages by "limit", "offset" being the page's number
 * (1 for the first).
 */
final class InsightsRoutes {

    private static final String PB = "/api/PrintbeatService/";
    private static final String KZ = "/api/kcService/";
    static final String INSIGHT_EVENTS = "insight_events";
    static final String ADVICES = "advices";
    static final String LIKES = "advice_likes";
    static final String SUPPRESSED = "advice_suppressed";
    private static final int TOP = 5;

    private InsightsRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", PB + "PerformanceTracking/DrillDown/charts", r -> top(b, r));

        b.route("GET", PB + "Advisor", r -> advices(b, r));
        b.route("PUT", PB + "Advisor/user/like/{adviceId}", r -> like(b, r));
        b.route("PUT", PB + "Advisor/user/suppress/{adviceId}", r -> suppress(b, r));
        b.route("DELETE", PB + "Advisor/user/suppress/many", r -> unhideAll(b, r));

        b.route("GET", KZ + "favorites", r -> favorites(b, r));
        b.route("POST", KZ + "favorites", r -> setFavorite(b, r, true));
        b.route("DELETE", KZ + "favorites", r -> setFavorite(b, r, false));
        b.route("POST", KZ + "rating", r -> rate(b, r));
    }

    private static String userId(Request r) {
        return r.session() == null ? "" : r.session().path("user").path("userId").asText();
    }

    private static boolean isAskedDevice(Request r, String device) {
        List<String> devices = r.query().get("devices");
        return devices == null || devices.isEmpty() || devices.contains(device);
    }

    // region insights

    private static Reply top(Backend b, Request r) {
        String kpi = r.query("kpi");
        String from = r.query("from");
        String to = r.query("to");
        if (kpi == null) {
            return Reply.error(400, "kpi is required", null);
        }
        Map<String, ObjectNode> byName = new LinkedHashMap<>();
        int total = 0;
        for (JsonNode event : b.store().list(INSIGHT_EVENTS)) {
            String date = event.path("date").asText();
            if (!kpi.equalsIgnoreCase(event.path("kpi").asText()) || !isAskedDevice(r, event.path("device").asText())
                    || (from != null && date.compareTo(from) < 0) || (to != null && date.compareTo(to) > 0)) {
                continue;
            }
            int count = event.path("count").asInt(1);
            total += count;
            ObjectNode item = byName.get(event.path("name").asText());
            if (item == null) {
                item = Backend.JSON.createObjectNode();
                item.put("name", event.path("name").asText());
                item.put("description", event.path("description").asText(""));
                item.put("count", 0);
                item.set("correctiveActions", event.path("correctiveActions").isArray()
                        ? event.path("correctiveActions").deepCopy() : Backend.JSON.createArrayNode());
                byName.put(item.path("name").asText(), item);
            }
            item.put("count", item.path("count").asInt() + count);
        }
        List<ObjectNode> items = new ArrayList<>(byName.values());
        items.sort((x, y) -> Integer.compare(y.path("count").asInt(), x.path("count").asInt()));
        ObjectNode reply = Backend.JSON.createObjectNode();
        reply.put("kpi", kpi);
        reply.put("total", total);
        ArrayNode top = reply.putArray("items");
        for (int i = 0; i < items.size() && i < TOP; i++) {
            top.add(items.get(i));
        }
        return Reply.json(reply);
    }

    // endregion

    // region personal advisor

    private static boolean isMarked(Backend b, String collection, String userId, String adviceId, String device) {
        for (JsonNode row : b.store().list(collection)) {
            if (userId.equals(row.path("userId").asText()) && adviceId.equals(row.path("adviceId").asText())
                    && device.equals(row.path("device").asText())) {
                return true;
            }
        }
        return false;
    }

    private static void mark(Backend b, String collection, String userId, String adviceId, String device, boolean on) {
        ArrayNode rows = b.store().list(collection);
        for (Iterator<JsonNode> it = rows.iterator(); it.hasNext(); ) {
            JsonNode row = it.next();
            if (userId.equals(row.path("userId").asText()) && adviceId.equals(row.path("adviceId").asText())
                    && device.equals(row.path("device").asText())) {
                it.remove();
            }
        }
        if (on) {
            ObjectNode row = Backend.JSON.createObjectNode();
            row.put("userId", userId);
            row.put("adviceId", adviceId);
            row.put("device", device);
            b.store().add(collection, row);
        }
    }

    private static Reply advices(Backend b, Request r) {
        String userId = userId(r);
        ObjectNode reply = Backend.JSON.createObjectNode();
        ArrayNode list = reply.putArray("advices");
        for (JsonNode advice : b.store().list(ADVICES)) {
            String device = advice.path("device").asText();
            if (!isAskedDevice(r, device)) {
                continue;
            }
            ObjectNode item = advice.deepCopy();
            String adviceId = advice.path("adviceId").asText();
            item.put("liked", isMarked(b, LIKES, userId, adviceId, device));
            item.put("suppressed", isMarked(b, SUPPRESSED, userId, adviceId, device));
            list.add(item);
        }
        return Reply.json(reply);
    }

    private static JsonNode findAdvice(Backend b, String adviceId, String device) {
        for (JsonNode advice : b.store().list(ADVICES)) {
            if (adviceId.equals(advice.path("adviceId").asText())
                    && (device == null || device.equals(advice.path("device").asText()))) {
                return advice;
            }
        }
        return null;
    }

    private static Reply like(Backend b, Request r) {
        JsonNode advice = findAdvice(b, r.param("adviceId"), r.query("device"));
        if (advice == null) {
            return Rest.found(null);
        }
        mark(b, LIKES, userId(r), r.param("adviceId"), advice.path("device").asText(), Boolean.parseBoolean(r.query("like")));
        return Reply.empty(200);
    }

    private static Reply suppress(Backend b, Request r) {
        JsonNode advice = findAdvice(b, r.param("adviceId"), r.query("device"));
        if (advice == null) {
            return Rest.found(null);
        }
        mark(b, SUPPRESSED, userId(r), r.param("adviceId"), advice.path("device").asText(), true);
        return Reply.empty(200);
    }

    private static Reply unhideAll(Backend b, Request r) {
        String userId = userId(r);
        for (Iterator<JsonNode> it = b.store().list(SUPPRESSED).iterator(); it.hasNext(); ) {
            JsonNode row = it.next();
            if (userId.equals(row.path("userId").asText()) && isAskedDevice(r, row.path("device").asText())) {
                it.remove();
            }
        }
        return Reply.empty(200);
    }

    // endregion

    // region knowledge zone favourites and ratings

    private static Reply favorites(Backend b, Request r) {
        String userId = userId(r);
        List<String> formats = r.query().get("formats");
        ArrayNode favorites = Backend.JSON.createArrayNode();
        for (JsonNode row : b.store().list(KZRoutes.FAVORITES)) {
            if (!userId.equals(row.path("userId").asText())) {
                continue;
            }
            JsonNode asset = b.store().find(KZRoutes.ASSETS, "id", row.path("assetId").asText());
            if (asset == null || !KZRoutes.inUnit(asset, r.query("bu"))) {
                continue;
            }
            if (formats != null && !formats.isEmpty() && formats.stream().noneMatch(f -> f.equalsIgnoreCase(asset.path("format").asText()))) {
                continue;
            }
            favorites.add(KZRoutes.withPrefs(b, r, asset));
        }
        // "offset" is the 1-based number of the page of "limit" items.
        int limit = r.query("limit", 25);
        int first = (Math.max(1, r.query("offset", 1)) - 1) * limit;
        ObjectNode reply = Backend.JSON.createObjectNode();
        ArrayNode page = reply.putArray("favoriteAssetResponses");
        for (int i = first; i < favorites.size() && page.size() < limit; i++) {
            page.add(favorites.get(i));
        }
        reply.put("totalAssetsReturned", favorites.size());
        return Reply.json(reply);
    }

    private static Reply setFavorite(Backend b, Request r, boolean favorite) {
        String userId = userId(r);
        String assetId = r.query("assetId");
        if (assetId == null || b.store().find(KZRoutes.ASSETS, "id", assetId) == null) {
            return Rest.found(null);
        }
        ArrayNode rows = b.store().list(KZRoutes.FAVORITES);
        for (Iterator<JsonNode> it = rows.iterator(); it.hasNext(); ) {
            JsonNode row = it.next();
            if (userId.equals(row.path("userId").asText()) && assetId.equals(row.path("assetId").asText())) {
                it.remove();
            }
        }
        if (favorite) {
            ObjectNode row = Backend.JSON.createObjectNode();
            row.put("userId", userId);
            row.put("assetId", assetId);
            row.put("bu", r.query("bu"));
            b.store().add(KZRoutes.FAVORITES, row);
        }
        return Reply.empty(200);
    }

    private static Reply rate(Backend b, Request r) {
        String userId = userId(r);
        String assetId = r.query("assetId");
        int rating = r.query("rating", 0);
        if (assetId == null || b.store().find(KZRoutes.ASSETS, "id", assetId) == null) {
            return Rest.found(null);
        }
        if (rating < 1 || rating > 5) {
            return Reply.error(400, "rating must be 1 to 5", null);
        }
        ArrayNode rows = b.store().list(KZRoutes.RATINGS);
        for (Iterator<JsonNode> it = rows.iterator(); it.hasNext(); ) {
            JsonNode row = it.next();
            if (userId.equals(row.path("userId").asText()) && assetId.equals(row.path("assetId").asText())) {
                it.remove();
            }
        }
        ObjectNode row = Backend.JSON.createObjectNode();
        row.put("userId", userId);
        row.put("assetId", assetId);
        row.put("rating", rating);
        b.store().add(KZRoutes.RATINGS, row);
        return Reply.empty(200);
    }

    // endregion
}
