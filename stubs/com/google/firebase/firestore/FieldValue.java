// Stand-in for Firestore's FieldValue sentinels, resolved against the stored value when written.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;

public final class FieldValue {
    private final List<Object> union;

    private FieldValue(List<Object> union) {
        this.union = union;
    }

    /** The time the write is applied. */
    public static FieldValue serverTimestamp() {
        return new FieldValue(null);
    }

    /** Adds to the stored array each element not already in it. */
    @SuppressWarnings("unchecked")
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue((List<Object>) Mapper.encode(elements));
    }

    Object apply(Object stored) {
        if (union == null) return Timestamp.now();
        List<Object> list = stored instanceof List ? new ArrayList<>((List<?>) stored) : new ArrayList<>();
        for (Object e : union) if (list.stream().noneMatch(x -> Mapper.equal(x, e))) list.add(e);
        return list;
    }
}
