// Backend stand-in for the app's server (tests and local runs only): the in-memory store.
// Collections of JSON records by name, seeded from seed*.json; JSON reading and writing with Moshi.
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();

    /** The seed files: seed.json, then one per area of routes. */
    private static final String[] SEEDS = {"seed.json", "seed-shell.json", "seed-time.json", "seed-people.json", "seed-google.json"};

    /** Loads the seed files: the classpath resources backend/seed*.json, else the files under stubs/backend. */
    public static Store seeded() {
        Store store = new Store();
        for (String seed : SEEDS) store.load(seed);
        return store;
    }

    @SuppressWarnings("unchecked")
    private void load(String seedName) {
        try {
            String text;
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/" + seedName)) {
                if (in != null) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } else {
                    Path file = Path.of(System.getProperty("backend.seeds", "stubs/backend"), seedName);
                    if (!Files.exists(file)) return;
                    text = Files.readString(file);
                }
            }
            Map<String, Object> seed = (Map<String, Object>) relativeDates(parse(text));
            seed.forEach((name, value) -> {
                if (value instanceof List) {
                    for (Object record : (List<Object>) value) collection(name).add((Map<String, Object>) record);
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read backend/" + seedName, e);
        }
    }

    /** The live list of a collection (created empty when absent). Tests may read and add to it. */
    public synchronized List<Map<String, Object>> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : collection(name)) if (filter.test(r)) out.add(r);
        return out;
    }

    /** Records whose field equals the value. */
    public List<Map<String, Object>> where(String name, String field, Object value) {
        return where(name, r -> Objects.equals(r.get(field), value));
    }

    /** The first record whose field equals the value, or null. */
    public Map<String, Object> find(String name, String field, Object value) {
        List<Map<String, Object>> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record; gives it a fresh id in idField when that is missing. Returns the record. */
    public synchronized Map<String, Object> insert(String name, String idField, Map<String, Object> record) {
        Map<String, Object> copy = new LinkedHashMap<>(record);
        if (idField != null && copy.get(idField) == null) copy.put(idField, newId());
        collection(name).add(copy);
        return copy;
    }

    /** Replaces the record with the same idField value, or adds it. Returns the stored record. */
    public synchronized Map<String, Object> upsert(String name, String idField, Map<String, Object> record) {
        List<Map<String, Object>> list = collection(name);
        Object id = record.get(idField);
        for (int i = 0; i < list.size(); i++) {
            if (id != null && id.equals(list.get(i).get(idField))) {
                Map<String, Object> copy = new LinkedHashMap<>(record);
                list.set(i, copy);
                return copy;
            }
        }
        return insert(name, idField, record);
    }

    public synchronized int remove(String name, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = collection(name);
        int before = list.size();
        list.removeIf(filter);
        return before - list.size();
    }

    /**
     * Seed strings "@today", "@today+N" or "@today-N" (days), optionally followed by a time such as
     * "T09:00:00", become that date (yyyy-MM-dd...) at load time, so seeded schedules sit around today.
     */
    @SuppressWarnings("unchecked")
    static Object relativeDates(Object value) {
        if (value instanceof String s && s.startsWith("@today")) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("@today([+-]\\d+)?(T.*)?").matcher(s);
            if (m.matches()) {
                return java.time.LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)))
                        + (m.group(2) == null ? "" : m.group(2));
            }
        }
        if (value instanceof Map) ((Map<String, Object>) value).replaceAll((k, v) -> relativeDates(v));
        if (value instanceof List) ((List<Object>) value).replaceAll(Store::relativeDates);
        return value;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    // ---- JSON ----

    /** Parses JSON into Map/List/String/Boolean/Long/Double (integral numbers become Long). */
    public static Object parse(String json) throws IOException {
        return normalize(JSON.fromJson(json));
    }

    public static String write(Object value) {
        return JSON.toJson(normalize(value));
    }

    /** Deep copy that turns integral doubles into longs, so 3.0 is stored and written as 3. */
    @SuppressWarnings("unchecked")
    public static Object normalize(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            return (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9e15) ? (Object) (long) d : value;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> out.put(k, normalize(v)));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<Object>) value) out.add(normalize(v));
            return out;
        }
        return value;
    }
}
