// Stand-in for the Firebase Realtime Database: one tree, StandInStore.DATABASE, for the run.
// ".info/connected" reads true: the stand-in is always connected.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
