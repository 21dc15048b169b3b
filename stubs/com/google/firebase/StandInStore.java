// Stand-in for the Firebase servers (no Firebase library is served here): the one in-memory store
// of this run, shared by the Firestore, Realtime Database and Auth stand-ins and by the stand-in
// game servers, plus the outbox of the sign-in codes and links that the Auth stand-in "sends".
// Thread-safe: every read and write holds LOCK. Listeners are called on the main looper.
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

public final class StandInStore {
    public static final Object LOCK = new Object();
    /** Firestore documents by path ("Users/u1", "a/b/c/d"), each a map of plain values. */
    public static final Map<String, Map<String, Object>> DOCUMENTS = new TreeMap<>();
    /** The Realtime Database's root node. */
    public static final Map<String, Object> DATABASE = new HashMap<>();
    /** Auth accounts by identity ("phone:+2348...", "email:a@b.example", "google.com:<token>"). */
    public static final Map<String, FirebaseUser> ACCOUNTS = new HashMap<>();
    private static final Map<String, String> OUTBOX = new HashMap<>();
    private static final List<Watch<?>> WATCHES = new ArrayList<>();

    private StandInStore() {}

    /** The last code or link sent to this phone number or email address, or null. */
    public static String outbox(String address) {
        synchronized (LOCK) { return OUTBOX.get(address); }
    }

    public static void send(String address, String message) {
        synchronized (LOCK) { OUTBOX.put(address, message); }
    }

    public static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Calls deliver on the main looper with view's value now, and again after each write that
     * changes it, until the returned Runnable is run.
     */
    public static <T> Runnable watch(Supplier<T> view, Consumer<T> deliver) {
        Watch<T> w = new Watch<>(view, deliver);
        synchronized (LOCK) {
            WATCHES.add(w);
            w.check(true);
        }
        return () -> {
            w.removed = true;
            synchronized (LOCK) { WATCHES.remove(w); }
        };
    }

    /** Called by every write, holding LOCK, after the data has changed. */
    public static void changed() {
        for (Watch<?> w : new ArrayList<>(WATCHES)) w.check(false);
    }

    private static final class Watch<T> {
        final Supplier<T> view;
        final Consumer<T> deliver;
        T last;
        volatile boolean removed;

        Watch(Supplier<T> view, Consumer<T> deliver) {
            this.view = view;
            this.deliver = deliver;
        }

        void check(boolean first) {
            T now = view.get();
            if (!first && Objects.equals(now, last)) return;
            last = now;
            onMain(() -> { if (!removed) deliver.accept(now); });
        }
    }
}
