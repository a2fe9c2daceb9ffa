// Stand-in for the app's backend: the learning site's mobile paths (the app calls them on the
// server's address with "learn." before the host; on 127.0.0.1 that is the same address): the
// user's learning role, courses and learning plans with the user's enrolments and favourites,
// a course's related content, a plan's levels, course links, enrolment, favourites, certifications.
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * learn_courses.json: {"courseCode" (a number), "courseName", "description", "familyName",
 * "language", "category": [...], "courseTypeOrMode", "imageUrl", "mappedDevices": [...],
 * "status", "eligibleStatus", "isPremium", "isRecommended", "region" (optional)}.
 * <p>
 * learn_plans.json: {"learningPlanId" (a number), "lpName", "description", "familyName",
 * "category", "imageURL", "mappedDevices", "eligibleStatus", "isPremium", "isRecommended",
 * "status": {...}, "levels": [{"levelName", "levelLearningPlanId", "courseCodes": [...]}]}.
 * <p>
 * learn_user_roles.json: {"userId", "isManager", "isPremiumUser"}. learn_enrolments.json and
 * learn_favorites.json: {"userId", "id"} (kept from what the app sends). learn_certifications.json:
 * {"userId", "certificationsCode", "certificationsName", "expirationDate", "isExpired"}.
 * <p>
 * A course or plan answers with the caller's "isEnrolled" and "isFavorite"; the lists are
 * filtered by "family" (the item's familyName) and "region" when the item names one.
 */
final class LearningRoutes {

    private static final String BASE = "/mobileapi/mobile/";
    private static final String COURSES = "learn_courses";
    private static final String PLANS = "learn_plans";
    private static final String ENROLMENTS = "learn_enrolments";
    private static final String FAVORITES = "learn_favorites";

    private LearningRoutes() {
    }

    static void register(Backend b) {
        register(b, BASE);
        // The app joins the server address, which ends with "/", and "/mobileapi/...": the JDK's
        // server reads "//mobileapi" as a host, so such a request arrives as "/mobile/...".
        register(b, "/mobile/");
    }

    private static void register(Backend b, String base) {
        b.route("GET", base + "GetUserRoleDetails", r -> role(b, r));
        b.route("GET", base + "GetAllCoursesStatus", r -> Reply.json(list(b, r, COURSES, "courseCode")));
        b.route("GET", base + "GetAllLearningPlanStatus", r -> Reply.json(list(b, r, PLANS, "learningPlanId")));
        b.route("GET", base + "GetCourseDetailsByCourseId", r -> courseDetails(b, r));
        b.route("GET", base + "GetLearningPlanDetailsById", r -> planDetails(b, r));
        b.route("GET", base + "GetCourseDeepLink", r -> deepLink(b, r.query("courseId")));
        b.route("POST", base + "EnrollCourseorLP", r -> enrol(b, r));
        b.route("POST", base + "AddOrRemoveFavourite", r -> favourite(b, r));
        b.route("GET", base + "GetUserCertifications", r -> certifications(b, r));
    }

    private static String userId(Request r) {
        return r.session() == null ? "" : r.session().path("user").path("userId").asText();
    }

    private static Reply role(Backend b, Request r) {
        JsonNode role = b.store().find("learn_user_roles", "userId", userId(r));
        ObjectNode reply = Backend.JSON.createObjectNode();
        reply.put("isManager", role != null && role.path("isManager").asBoolean());
        reply.put("isPremiumUser", role != null && role.path("isPremiumUser").asBoolean());
        return Reply.json(reply);
    }

    private static boolean held(Backend b, String collection, String userId, String id) {
        for (JsonNode row : b.store().list(collection)) {
            if (userId.equals(row.path("userId").asText()) && id.equals(row.path("id").asText())) {
                return true;
            }
        }
        return false;
    }

    /** The item as the caller sees it: with its enrolment and favourite flags. */
    private static ObjectNode forUser(Backend b, Request r, JsonNode item, String idField) {
        ObjectNode copy = item.deepCopy();
        String id = item.path(idField).asText();
        copy.put("isEnrolled", held(b, ENROLMENTS, userId(r), id));
        copy.put("isFavorite", held(b, FAVORITES, userId(r), id));
        copy.remove("levels");
        return copy;
    }

    private static ArrayNode list(Backend b, Request r, String collection, String idField) {
        String family = r.query("family");
        String region = r.query("region");
        ArrayNode reply = Backend.JSON.createArrayNode();
        for (JsonNode item : b.store().list(collection)) {
            if (family != null && item.hasNonNull("familyName") && !family.equalsIgnoreCase(item.path("familyName").asText())) {
                continue;
            }
            if (region != null && item.hasNonNull("region") && !region.equalsIgnoreCase(item.path("region").asText())) {
                continue;
            }
            reply.add(forUser(b, r, item, idField));
        }
        return reply;
    }

    /** The course with the other courses that share one of its categories. */
    private static Reply courseDetails(Backend b, Request r) {
        JsonNode course = b.store().find(COURSES, "courseCode", r.query("courseId"));
        if (course == null) {
            return Reply.error(404, "No such course", "NOT_FOUND");
        }
        ObjectNode reply = forUser(b, r, course, "courseCode");
        ArrayNode related = reply.putArray("relatedCoursesList");
        for (JsonNode other : b.store().list(COURSES)) {
            if (other.path("courseCode").asText().equals(course.path("courseCode").asText())) {
                continue;
            }
            for (JsonNode category : other.path("category")) {
                boolean shared = false;
                for (JsonNode own : course.path("category")) {
                    shared |= own.asText().equals(category.asText());
                }
                if (shared) {
                    related.add(forUser(b, r, other, "courseCode"));
                    break;
                }
            }
        }
        return Reply.json(reply);
    }

    /** The plan with its levels; each level's courses are counted from their status. */
    private static Reply planDetails(Backend b, Request r) {
        JsonNode plan = b.store().find(PLANS, "learningPlanId", r.query("learningPlanId"));
        if (plan == null) {
            return Reply.error(404, "No such learning plan", "NOT_FOUND");
        }
        ObjectNode reply = forUser(b, r, plan, "learningPlanId");
        reply.put("status", plan.path("status").path("status").asText(null));
        ArrayNode levels = reply.putArray("levelLearningPlanDetails");
        for (JsonNode level : plan.path("levels")) {
            ObjectNode out = levels.addObject();
            out.put("levelName", level.path("levelName").asText());
            out.put("levelLearningName", level.path("levelName").asText());
            out.put("levelLearningPlanId", level.path("levelLearningPlanId").asText());
            ArrayNode courses = out.putArray("directLpLevelCourseList");
            int completed = 0;
            for (JsonNode code : level.path("courseCodes")) {
                JsonNode course = b.store().find(COURSES, "courseCode", code.asText());
                if (course != null) {
                    courses.add(forUser(b, r, course, "courseCode"));
                    completed += "completed".equalsIgnoreCase(course.path("status").asText()) ? 1 : 0;
                }
            }
            out.put("totalCourses", courses.size());
            out.put("totalCompletedCourses", completed);
            out.put("status", completed == courses.size() && completed > 0 ? "completed" : completed > 0 ? "in-progress" : "not-started");
        }
        return Reply.json(reply);
    }

    private static Reply deepLink(Backend b, String id) {
        if (b.store().find(COURSES, "courseCode", id) == null && b.store().find(PLANS, "learningPlanId", id) == null) {
            return Reply.error(404, "No such content", "NOT_FOUND");
        }
        ObjectNode reply = Backend.JSON.createObjectNode();
        reply.put("doceboDeepLinkApp", "https://learn.example/app/content/" + id);
        reply.put("doceboDeepLinkBrowser", "https://learn.example/content/" + id);
        return Reply.json(reply);
    }

    private static Reply enrol(Backend b, Request r) {
        String id = r.query("id");
        Reply link = deepLink(b, id);
        if (!held(b, ENROLMENTS, userId(r), id) && b.store().find("lp".equals(r.query("type")) ? PLANS : COURSES,
                "lp".equals(r.query("type")) ? "learningPlanId" : "courseCode", id) != null) {
            ObjectNode row = Backend.JSON.createObjectNode();
            row.put("userId", userId(r));
            row.put("id", id);
            row.put("type", r.query("type"));
            b.store().add(ENROLMENTS, row);
        }
        return link;
    }

    private static Reply favourite(Backend b, Request r) throws IOException {
        JsonNode body = r.body();
        String id = body.path("doceboLpOrCourseId").asText();
        String userId = userId(r);
        boolean exists = b.store().find(COURSES, "courseCode", id) != null || b.store().find(PLANS, "learningPlanId", id) != null;
        ObjectNode reply = Backend.JSON.createObjectNode();
        if (!exists) {
            reply.put("success", false);
            return Reply.json(404, reply);
        }
        synchronized (b.store()) {
            boolean held = held(b, FAVORITES, userId, id);
            if (body.path("isFavourite").asBoolean() && !held) {
                ObjectNode row = Backend.JSON.createObjectNode();
                row.put("userId", userId);
                row.put("id", id);
                b.store().add(FAVORITES, row);
            } else if (!body.path("isFavourite").asBoolean() && held) {
                ArrayNode rows = b.store().list(FAVORITES);
                for (int i = 0; i < rows.size(); i++) {
                    if (userId.equals(rows.get(i).path("userId").asText()) && id.equals(rows.get(i).path("id").asText())) {
                        rows.remove(i);
                        break;
                    }
                }
            }
        }
        reply.put("success", true);
        return Reply.json(reply);
    }

    private static Reply certifications(Backend b, Request r) {
        ArrayNode reply = Backend.JSON.createArrayNode();
        for (JsonNode row : b.store().list("learn_certifications")) {
            if (userId(r).equals(row.path("userId").asText())) {
                ObjectNode copy = row.deepCopy();
                copy.remove("userId");
                reply.add(copy);
            }
        }
        return Reply.json(reply);
    }
}
