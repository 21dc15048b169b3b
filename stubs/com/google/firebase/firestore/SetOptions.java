// Stand-in for Firestore's SetOptions: merge() merges the written fields into the document, maps
// field by field.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {}

    public static SetOptions merge() {
        return MERGE;
    }
}
