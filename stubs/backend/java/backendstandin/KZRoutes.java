// Stand-in for the app's backend: the knowledge zone's content paths (the business units that have
// content, a unit's recommended items, search, and one item by its id), each item with the
// caller's own marks (favourite, rating). Favourites and ratings are set through InsightsRoutes.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Locale;

/**
 * kz_assets.json: {"id", "title", "description", "format" ("pdf", "video"...), "fileName", "url",
 * "imageUrl", "bu": [knowledge-zone unit names], "keywords": [...] (part numbers among them),
 * "recommended" (shown on the unit's home)}.
 * <p>
 * kz_favorites.json: {"userId", "assetId", "bu"}; kz_ratings.json: {"userId", "assetId",
 * "rating"}. An item answers with "userAssetPref": {"favorite", "rating"} of the caller.
 * <p>
 * Lists keep the items of the unit named by "bu" whose format is among "formats" (when given).
 * Search matches the query, ignoring case, in the title, the description or a keyword, and pages
 * with "offset" (0 based) and "limit".
 */
final class KZRoutes {

    private static final String BASE = "/api/kcService/";
    static final String ASSETS = "kz_assets";
    static final String FAVORITES = "kz_favorites";
    static final String RATINGS = "kz_ratings";

    private KZRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", BASE + "bu", r -> businessUnits(b));
        b.route("GET", BASE + "Search/home", r -> home(b, r));
        b.route("GET", BASE + "Search", r -> search(b, r));
        b.route("GET", BASE + "assetmanagement/asset", r -> asset(b, r));
    }

    private static String userId(Request r) {
        return r.session() == null ? "" : r.session().path("user").path("userId").asText();
    }

    private static Reply businessUnits(Backend b) {
        ArrayNode units = Backend.JSON.createArrayNode();
        for (JsonNode asset : b.store().list(ASSETS)) {
            for (JsonNode unit : asset.path("bu")) {
                boolean known = false;
                for (JsonNode held : units) {
                    known |= held.asText().equalsIgnoreCase(unit.asText());
                }
                if (!known) {
                    units.add(unit.asText());
                }
            }
        }
        return Reply.json(units);
    }

    private static Reply home(Backend b, Request r) {
        ArrayNode items = Backend.JSON.createArrayNode();
        for (JsonNode asset : b.store().list(ASSETS)) {
            if (asset.path("recommended").asBoolean() && inUnit(asset, r.query("bu")) && inFormats(asset, r)) {
                items.add(withPrefs(b, r, asset));
            }
        }
        return Reply.json(items);
    }

    private static Reply search(Backend b, Request r) {
        String query = r.query("query") == null ? "" : r.query("query").trim().toLowerCase(Locale.ROOT);
        ArrayNode matches = Backend.JSON.createArrayNode();
        for (JsonNode asset : b.store().list(ASSETS)) {
            if (!query.isEmpty() && inUnit(asset, r.query("bu")) && inFormats(asset, r) && matches(asset, query)) {
                matches.add(asset);
            }
        }
        int offset = Math.max(0, r.query("offset", 0));
        int limit = r.query("limit", 25);
        ArrayNode page = Backend.JSON.createArrayNode();
        for (int i = offset; i < matches.size() && page.size() < limit; i++) {
            page.add(withPrefs(b, r, matches.get(i)));
        }
        ObjectNode reply = Backend.JSON.createObjectNode();
        reply.set("results", page);
        reply.put("total", matches.size());
        return Reply.json(reply);
    }

    private static Reply asset(Backend b, Request r) {
        JsonNode asset = b.store().find(ASSETS, "id", r.query("id"));
        if (asset == null || (r.query("bu") != null && !inUnit(asset, r.query("bu")))) {
            return Rest.found(null);
        }
        return Reply.json(withPrefs(b, r, asset));
    }

    private static boolean matches(JsonNode asset, String query) {
        if (asset.path("title").asText().toLowerCase(Locale.ROOT).contains(query)
                || asset.path("description").asText().toLowerCase(Locale.ROOT).contains(query)) {
            return true;
        }
        for (JsonNode keyword : asset.path("keywords")) {
            if (keyword.asText().toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    static boolean inUnit(JsonNode asset, String unit) {
        if (unit == null) {
            return true;
        }
        for (JsonNode held : asset.path("bu")) {
            if (held.asText().equalsIgnoreCase(unit)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inFormats(JsonNode asset, Request r) {
        List<String> formats = r.query().get("formats");
        if (formats == null || formats.isEmpty()) {
            return true;
        }
        for (String format : formats) {
            if (format.equalsIgnoreCase(asset.path("format").asText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of the item with the caller's favourite and rating.
     */
    static ObjectNode withPrefs(Backend b, Request r, JsonNode asset) {
        String userId = userId(r);
        String assetId = asset.path("id").asText();
        boolean favorite = false;
        for (JsonNode row : b.store().list(FAVORITES)) {
            favorite |= userId.equals(row.path("userId").asText()) && assetId.equals(row.path("assetId").asText());
        }
        int rating = 0;
        for (JsonNode row : b.store().list(RATINGS)) {
            if (userId.equals(row.path("userId").asText()) && assetId.equals(row.path("assetId").asText())) {
                rating = row.path("rating").asInt();
            }
        }
        ObjectNode item = asset.deepCopy();
        ObjectNode prefs = item.putObject("userAssetPref");
        prefs.put("favorite", favorite);
        prefs.put("rating", rating);
        return item;
    }
}
