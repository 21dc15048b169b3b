// Stand-in for Firebase Auth's PhoneAuthProvider: verifyPhoneNumber "sends" a random 6-digit code
// to StandInStore's outbox (StandInStore.outbox(phoneNumber)) and calls onCodeSent.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.firebase.FirebaseException;
import com.google.firebase.StandInStore;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Firebase may finish verification itself, by instant verification or by reading the SMS, and then
 * calls onVerificationCompleted; this stub never does, ignores the timeout and activity, and never
 * lets a sent code expire.
 */
public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Sent codes by verification id: {phone number, code}. */
    private static final Map<String, String[]> SENT = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            StandInStore.onMain(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (StandInStore.LOCK) { SENT.put(verificationId, new String[] {phoneNumber, code}); }
        StandInStore.send(phoneNumber, code);
        StandInStore.onMain(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** The phone number the credential's code was sent to, or null for a wrong code or id. */
    static String verify(PhoneAuthCredential credential) {
        synchronized (StandInStore.LOCK) {
            String[] sent = SENT.get(credential.provider);
            return sent != null && sent[1].equals(credential.token) ? sent[0] : null;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {}
    }

    public static class ForceResendingToken {}
}
