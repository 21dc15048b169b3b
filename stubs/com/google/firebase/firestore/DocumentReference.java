// Stand-in for Firestore's DocumentReference: reads and writes go to StandInStore.DOCUMENTS.
// Writes are applied at once, in call order; their Tasks are complete when returned.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInStore;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(path + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = (Map<String, Object>) Mapper.encode(data);
        synchronized (StandInStore.LOCK) {
            Map<String, Object> doc = StandInStore.DOCUMENTS.get(path);
            // Any SetOptions counts as a full merge here, where Firebase's mergeFields options
            // write only the named fields.
            if (doc == null || options == null) StandInStore.DOCUMENTS.put(path, doc = new HashMap<>());
            Mapper.merge(doc, fields, options != null);
            StandInStore.changed();
        }
        return Tasks.forResult(null);
    }

    /** Sets one field, given by a dotted path; the document must exist. */
    public Task<Void> update(String field, Object value) {
        synchronized (StandInStore.LOCK) {
            Map<String, Object> doc = StandInStore.DOCUMENTS.get(path);
            if (doc == null) return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
            Mapper.put(doc, field, Mapper.encode(value));
            StandInStore.changed();
        }
        return Tasks.forResult(null);
    }

    /** Removes the document; the stand-in game server's UnFollow calls it. */
    public Task<Void> delete() {
        synchronized (StandInStore.LOCK) {
            if (StandInStore.DOCUMENTS.remove(path) != null) StandInStore.changed();
        }
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Runnable remove = StandInStore.watch(this::snapshot, s -> listener.onEvent(s, null));
        return remove::run;
    }

    @SuppressWarnings("unchecked")
    DocumentSnapshot snapshot() {
        synchronized (StandInStore.LOCK) {
            return new DocumentSnapshot(path, (Map<String, Object>) Mapper.copy(StandInStore.DOCUMENTS.get(path)));
        }
    }
}
