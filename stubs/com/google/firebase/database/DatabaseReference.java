// Stand-in for the Realtime Database's DatabaseReference: reads and writes one node of
// StandInStore.DATABASE. Writes apply at once; value listeners are called on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final List<String> keys = new ArrayList<>();

    DatabaseReference(String path) {
        for (String k : path.split("/")) if (!k.isEmpty()) keys.add(k);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(String.join("/", keys) + "/" + path);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        Object v = encode(value);
        synchronized (StandInStore.LOCK) {
            Map<String, Object> node = StandInStore.DATABASE;
            for (String k : keys.subList(0, keys.size() - 1)) {
                Object next = node.get(k);
                if (!(next instanceof Map)) node.put(k, next = new HashMap<String, Object>());
                node = (Map<String, Object>) next;
            }
            if (v == null) node.remove(keys.get(keys.size() - 1));
            else node.put(keys.get(keys.size() - 1), v);
            StandInStore.changed();
        }
        return Tasks.forResult(null);
    }

    /** The stand-in never disconnects, so the writes given here are kept but never made. */
    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // The cancel Runnable is dropped, so this listener can't be removed, unlike with
        // Firebase's removeEventListener.
        StandInStore.watch(this::snapshot, listener::onDataChange);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot s = snapshot();
        StandInStore.onMain(() -> listener.onDataChange(s));
    }

    private DataSnapshot snapshot() {
        if (keys.equals(Arrays.asList(".info", "connected"))) return new DataSnapshot(true);
        synchronized (StandInStore.LOCK) {
            Object v = StandInStore.DATABASE;
            for (String k : keys) v = v instanceof Map ? ((Map<?, ?>) v).get(k) : null;
            return new DataSnapshot(copy(v));
        }
    }

    /** Plain values as the database keeps them: maps, Long, Double, Boolean, String. */
    private static Object encode(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v == ServerValue.TIMESTAMP) return System.currentTimeMillis();
        if (v instanceof Map) {
            Map<String, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) if (e.getValue() != null) m.put(String.valueOf(e.getKey()), encode(e.getValue()));
            return m.isEmpty() ? null : m;
        }
        if (v instanceof Collection) {
            Map<String, Object> m = new HashMap<>();
            int i = 0;
            for (Object o : (Collection<?>) v) m.put(String.valueOf(i++), encode(o));
            return encode(m);
        }
        // Other objects are stored as given, where Firebase would turn a Java bean into a map of
        // its properties.
        return v;
    }

    /**
     * Lists come back as maps keyed "0", "1" and so on, where Firebase's getValue returns a List.
     */
    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> m = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return m;
    }
}
