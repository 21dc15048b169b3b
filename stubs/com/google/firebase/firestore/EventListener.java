// Stand-in for Firestore's snapshot listener. No nullability annotations: the app's Kotlin relies on
// platform types here.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
