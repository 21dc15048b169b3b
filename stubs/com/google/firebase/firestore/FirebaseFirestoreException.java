// Stand-in for Firestore's exception.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * Takes no status Code, unlike Firestore's constructors.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
