// Stand-in for the app's backend and its sign-in service: helpers that serve a collection of the
// store in one line each (by id, as a filtered and paged list, or with all of GET/POST/PUT/DELETE).
package backendstandin;

import backendstandin.Backend.Reply;
import backendstandin.Backend.Request;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;

public final class Rest {

    private Rest() {
    }

    /** GET {@code pattern} (with an {id}) answers the item whose {@code idField} is that id, else 404. */
    public static void byId(Backend b, String pattern, String collection, String idField) {
        b.route("GET", pattern, r -> found(b.store().find(collection, idField, r.param("id"))));
    }

    /** GET {@code path} answers the collection's array, filtered by the query and paged. */
    public static void list(Backend b, String path, String collection) {
        b.route("GET", path, r -> Reply.json(page(filter(b.store().list(collection), r), r)));
    }

    /**
     * The whole set: GET base (list), GET/PUT/DELETE base/{id}, and POST base, which adds the body
     * and gives it a new id when it has none. PUT replaces the item and keeps its id.
     */
    public static void crud(Backend b, String base, String collection, String idField) {
        String one = base.replaceAll("/$", "") + "/{id}";
        list(b, base, collection);
        byId(b, one, collection, idField);
        b.route("POST", base, r -> {
            ObjectNode item = (ObjectNode) r.body();
            if (!item.hasNonNull(idField)) {
                item.put(idField, Backend.randomToken());
            }
            return Reply.json(b.store().add(collection, item));
        });
        b.route("PUT", one, r -> {
            ObjectNode old = b.store().find(collection, idField, r.param("id"));
            if (old == null) {
                return found(null);
            }
            ObjectNode item = (ObjectNode) r.body();
            item.set(idField, old.get(idField));
            return Reply.json(b.store().replace(collection, idField, r.param("id"), item));
        });
        b.route("DELETE", one, r -> b.store().remove(collection, idField, r.param("id"))
                ? Reply.empty(204) : found(null));
    }

    /** 200 with the item, or 404 when it is null. */
    public static Reply found(JsonNode item) {
        return item == null ? Reply.error(404, "Not found", "NOT_FOUND") : Reply.json(item);
    }

    /**
     * Keeps the items whose field named by a query parameter reads one of its values. Parameters
     * that name no field of any item (and offset/limit) are left out.
     */
    public static ArrayNode filter(ArrayNode items, Request r) {
        ArrayNode result = Backend.JSON.createArrayNode();
        result.addAll(items);
        for (Map.Entry<String, List<String>> q : r.query().entrySet()) {
            String field = q.getKey();
            if (field.equals("offset") || field.equals("limit")
                    || StreamSupport.stream(items.spliterator(), false).noneMatch(i -> i.has(field))) {
                continue;
            }
            ArrayNode kept = Backend.JSON.createArrayNode();
            for (JsonNode item : result) {
                if (item.has(field) && q.getValue().contains(item.get(field).asText())) {
                    kept.add(item);
                }
            }
            result = kept;
        }
        return result;
    }

    /** The part of {@code items} from query "offset" (default 0), at most "limit" long (default all). */
    public static ArrayNode page(ArrayNode items, Request r) {
        int offset = Math.max(0, r.query("offset", 0));
        int limit = Math.max(0, r.query("limit", items.size()));
        ArrayNode result = Backend.JSON.createArrayNode();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            result.add(items.get(i));
        }
        return result;
    }
}
