// Stand-in for the app's backend: the ranking paths (the weekly leaderboard by area, the admin
// leaderboard and its ranked names, the rank history, likes of a site's weekly rank, and the
// organization's leaderboard permission), and the mobile data storage the games read (daily quiz
// questions, weekly quest games, quests and texts).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * leaderboard.json: one row per site, area and week: {"year", "week", "rankType" (WorldWide,
 * Region, SubRegion, Country), "rankTypeValue" (the area's key), and the row's fields: "orgId",
 * "orgName", "siteId", "siteName", "countryCode", "position", "score", "offset",
 * "leaderboardEnable"}. The likes of a row are counted from likes.json.
 * <p>
 * likes.json: {"likeId", "orgId", "siteId", "year", "week", "likeType", "userId",
 * "userFirstName", "userLastName", "countryCode", "organizationName", "likeTime"}. A user likes a
 * site's week once; a second like answers 409, and unliking what was not liked answers 404.
 * <p>
 * ranked_names.json: one object {"regionNames", "subRegionNames", "countryNames"}.
 * <p>
 * rank_history.json: {"siteId", "type", "name", "historyList": [{"week", "year", "position",
 * "offset", "total", ...}]}, one per site and area.
 * <p>
 * organization_settings.json: {"orgId", "rankingLeaderboardStatus"}, written by the app's
 * permission request and its disabling of the leaderboard.
 * <p>
 * daily_quiz_questions.json: {"lang", and the question's fields: "questionId", "question",
 * "answer", "realAnswer", "ignore", "authorName", "authorCompany"}, answered for type=quiz in the
 * language asked ("lang"). wq_games.json and wq_quests.json are answered for type=wq with key
 * games and quests; wq_texts.json holds {"type", "key", "texts": {...}} for any other key.
 */
final class RankingRoutes {

    private static final String LEADERBOARD = "leaderboard";
    private static final String LIKES = "likes";
    private static final String RANKED_NAMES = "ranked_names";
    private static final String RANK_HISTORY = "rank_history";
    private static final String ORGANIZATION_SETTINGS = "organization_settings";
    private static final String DAILY_QUIZ_QUESTIONS = "daily_quiz_questions";
    private static final String WQ_GAMES = "wq_games";
    private static final String WQ_QUESTS = "wq_quests";
    private static final String WQ_TEXTS = "wq_texts";
    private static final String BASE = "/api/PrintbeatService/ranking";

    private RankingRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", BASE + "/leaderboard", r -> leaderboard(b, r, false));
        b.route("GET", BASE + "/admin/leaderboard", r -> leaderboard(b, r, true));
        b.route("GET", BASE + "/leaderboard/admin/rankedNames", r -> rankedNames(b));
        b.route("GET", BASE + "/history", r -> history(b, r));
        b.route("GET", BASE + "/likes", r -> likes(b, r));
        b.route("POST", BASE + "/like", r -> like(b, r));
        b.route("POST", BASE + "/dislike", r -> dislike(b, r));
        b.route("POST", "/api/PrintbeatService/settings/organization/reqLeaderboardPermission",
                r -> saveStatus(b, r, "REQUESTED"));
        b.route("PUT", "/api/PrintbeatService/settings/organization", r -> saveSettings(b, r));
        b.route("GET", "/api/mobile-gateway/v1/data-storage", r -> dataStorage(b, r));
    }

    private static Reply dataStorage(Backend b, Request r) {
        String type = r.query("type");
        String key = r.query("key");
        if ("quiz".equals(type)) {
            ArrayNode questions = Backend.JSON.createArrayNode();
            for (JsonNode question : b.store().list(DAILY_QUIZ_QUESTIONS)) {
                if (question.path("lang").asText().equalsIgnoreCase(r.query("lang"))) {
                    ObjectNode copy = question.deepCopy();
                    copy.remove("lang");
                    questions.add(copy);
                }
            }
            return Reply.json(questions);
        } else if ("wq".equals(type) && "games".equals(key)) {
            return Reply.json(b.store().list(WQ_GAMES));
        } else if ("wq".equals(type) && "quests".equals(key)) {
            return Reply.json(b.store().list(WQ_QUESTS));
        }
        for (JsonNode texts : b.store().list(WQ_TEXTS)) {
            if (texts.path("type").asText().equals(type) && texts.path("key").asText().equals(key)) {
                return Reply.json(texts.path("texts"));
            }
        }
        return Reply.error(404, "nothing stored under this type and key", "NOT_FOUND");
    }

    /**
     * The rows of one area, by position, from rank "page" to rank "pageSize" (both included: the
     * app asks for a window of ranks around the site's own, or for one rank to refresh it). The
     * user's leaderboard is of a week ("year", "week"); the admin's is of one area
     * ("rankTypeValue").
     */
    private static Reply leaderboard(Backend b, Request r, boolean admin) {
        String rankType = r.query("rankType");
        List<ObjectNode> rows = new ArrayList<>();
        for (JsonNode row : b.store().list(LEADERBOARD)) {
            if (rankType != null && !row.path("rankType").asText().equalsIgnoreCase(rankType)) {
                continue;
            }
            if (admin) {
                String value = r.query("rankTypeValue");
                if (value != null && !"WorldWide".equalsIgnoreCase(rankType)
                        && !row.path("rankTypeValue").asText().equalsIgnoreCase(value)) {
                    continue;
                }
            } else if (row.path("year").asInt() != r.query("year", row.path("year").asInt())
                    || row.path("week").asInt() != r.query("week", row.path("week").asInt())) {
                continue;
            }
            rows.add((ObjectNode) row);
        }
        rows.sort(Comparator.comparingInt(row -> row.path("position").asInt()));
        int fromRank = Math.max(1, r.query("page", 1));
        int toRank = r.query("pageSize", Integer.MAX_VALUE);
        ArrayNode ranks = Backend.JSON.createArrayNode();
        for (ObjectNode stored : rows) {
            int position = stored.path("position").asInt();
            if (position < fromRank || position > toRank) {
                continue;
            }
            ObjectNode row = stored.deepCopy();
            row.set("likesResult", likesResult(b, r, row));
            ranks.add(row);
        }
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("ranks", ranks);
        return Reply.json(answer);
    }

    private static ObjectNode likesResult(Backend b, Request r, JsonNode row) {
        ArrayNode ids = Backend.JSON.createArrayNode();
        boolean likedByMe = false;
        for (JsonNode like : b.store().list(LIKES)) {
            if (sameWeek(like, row.path("orgId").asText(), row.path("siteId").asText(),
                    row.path("year").asInt(), row.path("week").asInt())) {
                ids.add(like.path("likeId").asLong());
                likedByMe |= like.path("userId").asText().equals(userId(r));
            }
        }
        ObjectNode result = Backend.JSON.createObjectNode();
        result.set("likeIds", ids);
        result.put("likeType", "like");
        result.put("likedByMe", likedByMe);
        result.put("numberOfLikes", ids.size());
        return result;
    }

    private static Reply rankedNames(Backend b) {
        ArrayNode names = b.store().list(RANKED_NAMES);
        return Reply.json(names.isEmpty() ? Backend.JSON.createObjectNode() : names.get(0));
    }

    /**
     * The rank history of each area of the site that the app names in "type".
     */
    private static Reply history(Backend b, Request r) {
        String siteId = r.query("type");
        ArrayNode areas = Backend.JSON.createArrayNode();
        for (JsonNode area : b.store().list(RANK_HISTORY)) {
            if (area.path("siteId").asText().equals(siteId)) {
                areas.add(area);
            }
        }
        ObjectNode answer = Backend.JSON.createObjectNode();
        answer.set("rankDataList", areas);
        return Reply.json(answer);
    }

    /**
     * The likes with the ids asked for ("likeIds", repeated).
     */
    private static Reply likes(Backend b, Request r) {
        List<String> ids = r.query().getOrDefault("likeIds", List.of());
        ArrayNode answer = Backend.JSON.createArrayNode();
        for (JsonNode like : b.store().list(LIKES)) {
            if (ids.contains(like.path("likeId").asText())) {
                answer.add(like);
            }
        }
        return Reply.json(answer);
    }

    private static Reply like(Backend b, Request r) {
        String orgId = r.query("orgId");
        String siteId = r.query("siteId");
        int year = r.query("year", 0);
        int week = r.query("week", 0);
        for (JsonNode like : b.store().list(LIKES)) {
            if (sameWeek(like, orgId, siteId, year, week) && like.path("userId").asText().equals(userId(r))) {
                return Reply.error(409, "already liked", "ALREADY_LIKED");
            }
        }
        long likeId = 1;
        for (JsonNode like : b.store().list(LIKES)) {
            likeId = Math.max(likeId, like.path("likeId").asLong() + 1);
        }
        ObjectNode user = r.session() == null ? Backend.JSON.createObjectNode() : (ObjectNode) r.session().path("user");
        JsonNode context = r.session() == null ? Backend.JSON.createObjectNode() : r.session().path("context");
        ObjectNode like = Backend.JSON.createObjectNode();
        like.put("likeId", likeId);
        like.put("orgId", orgId);
        like.put("siteId", siteId);
        like.put("year", year);
        like.put("week", week);
        like.put("likeType", r.query("likeType"));
        like.put("userId", userId(r));
        like.put("userFirstName", user.path("firstName").asText());
        like.put("userLastName", user.path("lastName").asText());
        like.put("countryCode", r.query("countryCode") == null ? user.path("countryCode").asText("") : r.query("countryCode"));
        like.put("organizationName", context.path("name").asText());
        like.put("likeTime", Instant.now().toString());
        b.store().add(LIKES, like);
        return Reply.empty(200);
    }

    private static Reply dislike(Backend b, Request r) {
        for (JsonNode like : b.store().list(LIKES)) {
            if (sameWeek(like, r.query("orgId"), r.query("siteId"), r.query("year", 0), r.query("week", 0))
                    && like.path("userId").asText().equals(userId(r))) {
                b.store().remove(LIKES, "likeId", like.path("likeId").asText());
                return Reply.empty(200);
            }
        }
        return Reply.error(404, "not liked", "NOT_LIKED");
    }

    private static Reply saveSettings(Backend b, Request r) throws IOException {
        String status = r.body().path("rankingLeaderboardStatus").asText(null);
        if (status == null) {
            return Reply.error(400, "rankingLeaderboardStatus is missing", "BAD_REQUEST");
        }
        return saveStatus(b, r, status);
    }

    private static Reply saveStatus(Backend b, Request r, String status) {
        String orgId = r.session() == null ? "" : r.session().path("context").path("id").asText();
        ObjectNode settings = Backend.JSON.createObjectNode();
        settings.put("orgId", orgId);
        settings.put("rankingLeaderboardStatus", status);
        if (b.store().find(ORGANIZATION_SETTINGS, "orgId", orgId) == null) {
            b.store().add(ORGANIZATION_SETTINGS, settings);
        } else {
            b.store().replace(ORGANIZATION_SETTINGS, "orgId", orgId, settings);
        }
        return Reply.empty(200);
    }

    private static boolean sameWeek(JsonNode like, String orgId, String siteId, int year, int week) {
        return like.path("orgId").asText().equals(orgId) && like.path("siteId").asText().equals(siteId)
                && like.path("year").asInt() == year && like.path("week").asInt() == week;
    }

    private static String userId(Request r) {
        return r.session() == null ? "" : r.session().path("user").path("userId").asText();
    }
}
