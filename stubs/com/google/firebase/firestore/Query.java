// Stand-in for Firestore's Query: filters, order, cursor and limit, run over StandInStore.DOCUMENTS.
// As in Firestore, a document lacking a filtered or ordered field is left out, range filters match
// values of the same type only, and ties are ordered by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String collectionPath;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> directions = new ArrayList<>();
    private long limit = -1;
    private DocumentSnapshot after;

    Query(String collectionPath) {
        this.collectionPath = collectionPath;
    }

    private Query copy() {
        Query q = new Query(collectionPath);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.directions.addAll(directions);
        q.limit = limit;
        q.after = after;
        return q;
    }

    private Query where(String field, Predicate<Object> test) {
        Query q = copy();
        q.filters.add(d -> Mapper.has(d, field) && test.test(Mapper.get(d, field)));
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        Object v = Mapper.encode(value);
        return where(field, x -> Mapper.equal(x, v));
    }

    public Query whereGreaterThan(String field, Object value) {
        Object v = Mapper.encode(value);
        return where(field, x -> Mapper.sameType(x, v) && Mapper.compare(x, v) > 0);
    }

    public Query whereArrayContains(String field, Object value) {
        Object v = Mapper.encode(value);
        return where(field, x -> x instanceof List && ((List<?>) x).stream().anyMatch(e -> Mapper.equal(e, v)));
    }

    public Query orderBy(String field, Direction direction) {
        Query q = where(field, x -> true);
        q.orderFields.add(field);
        q.directions.add(direction);
        return q;
    }

    public Query limit(long limit) {
        Query q = copy();
        // A negative limit means none and zero gives no documents; Firestore throws for any limit
        // that is not positive.
        q.limit = limit;
        return q;
    }

    /** Starts after the given document's place in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        // A snapshot of a missing document is ignored in run; Firestore throws for one.
        Query q = copy();
        q.after = snapshot;
        return q;
    }

    public Task<QuerySnapshot> get() {
        // The task is already complete; Firestore's finishes later, once the read is done.
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        Runnable remove = StandInStore.watch(this::run, s -> listener.onEvent(s, null));
        return remove::run;
    }

    private int compare(String idA, Map<String, Object> a, String idB, Map<String, Object> b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = Mapper.compare(Mapper.get(a, orderFields.get(i)), Mapper.get(b, orderFields.get(i)));
            if (c != 0) return directions.get(i) == Direction.DESCENDING ? -c : c;
        }
        int c = idA.compareTo(idB);
        return !directions.isEmpty() && directions.get(directions.size() - 1) == Direction.DESCENDING ? -c : c;
    }

    QuerySnapshot run() {
        List<DocumentSnapshot> docs = new ArrayList<>();
        synchronized (StandInStore.LOCK) {
            String prefix = collectionPath + "/";
            for (Map.Entry<String, Map<String, Object>> e : StandInStore.DOCUMENTS.entrySet()) {
                String path = e.getKey();
                if (!path.startsWith(prefix) || path.indexOf('/', prefix.length()) >= 0) continue;
                if (filters.stream().allMatch(f -> f.test(e.getValue()))) docs.add(new DocumentReference(path).snapshot());
            }
        }
        docs.sort((x, y) -> compare(x.getId(), x.getData(), y.getId(), y.getData()));
        if (after != null && after.getData() != null) {
            docs.removeIf(d -> compare(d.getId(), d.getData(), after.getId(), after.getData()) <= 0);
        }
        if (limit >= 0 && docs.size() > limit) docs = new ArrayList<>(docs.subList(0, (int) limit));
        return new QuerySnapshot(docs);
    }
}
