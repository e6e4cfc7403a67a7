// Stand-in for FirebaseDatabase: one in-memory tree of nodes; listeners are told of changes on the main thread.
package c.d.d.e;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * All data lives in one in-process tree, which can be filled first from the JSON file named by the
 * qbc.database system property, and listeners hear of changes through posts to the main looper.
 * Keys here sort as plain strings, while Firebase puts keys that are 32-bit integers first, in
 * numeric order. Nodes with integer keys stay maps here, where Firebase can turn them into lists.
 * Push keys here come only from a padded timestamp, while Firebase's also carry random characters.
 */
public class k {

    private static k instance;
    private static long lastPushTime;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private k() {
        String file = System.getProperty("qbc.database");
        if (file != null) {
            try {
                write(new ArrayList<>(), fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))));
            } catch (Exception e) {
                throw new RuntimeException("Cannot read qbc.database " + file, e);
            }
        }
    }

    public static k b() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }

    /** Empties the tree and drops every listener (tests call it between tests). */
    public static void reset() {
        b().root.clear();
        b().watches.clear();
    }

    public h_2 c() {
        return new h_2(new ArrayList<>());
    }

    public h_2 a(String path) {
        return c().a(path);
    }

    static synchronized String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        String time = Long.toString(lastPushTime, 36);
        return "-" + "000000000".substring(time.length()) + time;
    }

    void addListener(List<String> path, v listener) {
        Watch watch = new Watch(path, listener);
        watches.add(watch);
        post(watch);
    }

    void removeListener(List<String> path, v listener) {
        watches.removeIf(w -> w.listener == listener && w.path.equals(path));
    }

    void write(List<String> path, Object value) {
        Object stored = toStored(value);
        if (path.isEmpty()) {
            root.clear();
            if (stored instanceof Map) {
                root.putAll(asMap(stored));
            }
        } else if (stored == null) {
            remove(root, path, 0);
        } else {
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object child = node.get(key);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    node.put(key, child);
                }
                node = asMap(child);
            }
            node.put(path.get(path.size() - 1), stored);
        }
        for (Watch watch : new ArrayList<>(watches)) {
            if (startsWith(watch.path, path) || startsWith(path, watch.path)) {
                post(watch);
            }
        }
    }

    /** Takes the snapshot now and hands it over later on the main thread, if the listener is still there. */
    private void post(Watch watch) {
        d_2 snapshot = new d_2(copy(read(watch.path)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (watches.contains(watch)) {
                watch.listener.onDataChange(snapshot);
            }
        });
    }

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    private static void remove(Map<String, Object> node, List<String> path, int i) {
        String key = path.get(i);
        if (i == path.size() - 1) {
            node.remove(key);
            return;
        }
        Object child = node.get(key);
        if (child instanceof Map) {
            remove(asMap(child), path, i + 1);
            if (((Map<?, ?>) child).isEmpty()) {
                node.remove(key);
            }
        }
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
            copy.put(e.getKey(), copy(e.getValue()));
        }
        return copy;
    }

    /** What a written value is stored as: leaves as they are, maps and objects (their public fields) as sorted maps; null if empty. */
    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    putStored(map, String.valueOf(e.getKey()), e.getValue());
                }
            } else {
                for (Field f : value.getClass().getFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        putStored(map, f.getName(), f.get(value));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return map.isEmpty() ? null : map;
    }

    private static void putStored(Map<String, Object> map, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            map.put(key, stored);
        }
    }

    /** A JSON object as nested maps (JSON null as null); toStored then sorts them and drops empty nodes. */
    private static Map<String, Object> fromJson(JSONObject json) throws Exception {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? fromJson((JSONObject) value) : value == JSONObject.NULL ? null : value);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static class Watch {
        final List<String> path;
        final v listener;

        Watch(List<String> path, v listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
