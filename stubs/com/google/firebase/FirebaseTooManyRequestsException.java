// Stand-in for Firebase's quota exception (the stand-ins set no quota, so none is thrown).
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
