// Stand-in for the app's backend and its sign-in service: the data it serves, held in memory.
package backendstandin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Every *.json file of the data folder, by its name without ".json" (the collection name). A file
 * holds an array of objects or one object. Changes stay in memory for the run; files are not written.
 * Handlers run holding this object's lock; tests that change data while the app runs should too.
 */
public final class Store {

    private final Map<String, JsonNode> data = new HashMap<>();

    static Store load(Path dir) throws IOException {
        Store store = new Store();
        try (Stream<Path> files = Files.list(dir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".json")) {
                    store.data.put(name.substring(0, name.length() - 5), Backend.JSON.readTree(file.toFile()));
                }
            }
        }
        return store;
    }

    /** The array of a collection; an absent collection starts as an empty array. */
    public synchronized ArrayNode list(String name) {
        JsonNode node = data.computeIfAbsent(name, k -> Backend.JSON.createArrayNode());
        if (!node.isArray()) {
            throw new IllegalStateException(name + ".json holds no array");
        }
        return (ArrayNode) node;
    }

    public synchronized int count(String name) {
        return list(name).size();
    }

    /** The item whose field {@code idField} reads {@code id} as text, or null. */
    public synchronized ObjectNode find(String name, String idField, String id) {
        int index = indexOf(name, idField, id);
        return index < 0 ? null : (ObjectNode) list(name).get(index);
    }

    public synchronized ObjectNode add(String name, ObjectNode item) {
        list(name).add(item);
        return item;
    }

    /** Puts {@code item} in place of the item with that id; null when there is none. */
    public synchronized ObjectNode replace(String name, String idField, String id, ObjectNode item) {
        int index = indexOf(name, idField, id);
        if (index < 0) {
            return null;
        }
        list(name).set(index, item);
        return item;
    }

    public synchronized boolean remove(String name, String idField, String id) {
        int index = indexOf(name, idField, id);
        if (index >= 0) {
            list(name).remove(index);
        }
        return index >= 0;
    }

    private int indexOf(String name, String idField, String id) {
        ArrayNode items = list(name);
        for (int i = 0; i < items.size(); i++) {
            JsonNode value = items.get(i).get(idField);
            if (value != null && value.asText().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
