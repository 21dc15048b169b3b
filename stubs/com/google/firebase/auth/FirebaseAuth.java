// Stand-in for Firebase Authentication. Accounts live in StandInStore.ACCOUNTS, one uid per
// identity ("phone:<number>", "email:<address>", "google.com:<id token>", "facebook.com:<token>",
// "twitter.com:stand-in", "custom:<uid>"), stable for the run. Codes and links are "sent" to
// StandInStore's outbox. ID tokens are ID_TOKEN_PREFIX + uid; a custom token is
// CUSTOM_TOKEN_PREFIX + uid. One account per email address: a new identity bringing an email that
// another account holds fails with FirebaseAuthUserCollisionException.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike Firebase, each returned Task is already complete, so callers' listeners run without
 * waiting on any network, and no sign-in is ever rate limited.
 */
public class FirebaseAuth {
    public static final String ID_TOKEN_PREFIX = "stand-in-id-token:";
    public static final String CUSTOM_TOKEN_PREFIX = "stand-in-custom-token:";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final Map<String, String> EMAIL_LINK_CODES = new HashMap<>();

    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public String getUid() {
        FirebaseUser user = currentUser;
        return user == null ? null : user.getUid();
    }

    public void signOut() {
        setCurrentUser(null);
    }

    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        StandInStore.onMain(() -> listener.onIdTokenChanged(this));
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (IdTokenListener l : idTokenListeners) StandInStore.onMain(() -> l.onIdTokenChanged(this));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            String phone = PhoneAuthProvider.verify((PhoneAuthCredential) credential);
            if (phone == null) return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The SMS verification code is invalid."));
            return signIn("phone:" + phone, null, phone, null, null);
        }
        // Firebase checks a Google or Facebook token with the provider and fails for a bad one;
        // here any token string is accepted, each distinct token getting its own account.
        return signIn(credential.provider + ":" + credential.token, null, null, null, null);
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || !token.startsWith(CUSTOM_TOKEN_PREFIX) || token.length() == CUSTOM_TOKEN_PREFIX.length()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The custom token format is incorrect."));
        }
        String uid = token.substring(CUSTOM_TOKEN_PREFIX.length());
        return signIn("custom:" + uid, null, null, uid, null);
    }

    /** Sends (to the outbox) a link that signs this address in: the settings' URL with an oobCode. */
    public Task<Void> sendSignInLinkToEmail(String email, ActionCodeSettings settings) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The email address is badly formatted."));
        }
        String code = UUID.randomUUID().toString();
        synchronized (StandInStore.LOCK) { EMAIL_LINK_CODES.put(code, email); }
        StandInStore.send(email, Uri.parse(settings.url).buildUpon()
                .appendQueryParameter("mode", "signIn").appendQueryParameter("oobCode", code).build().toString());
        return Tasks.forResult(null);
    }

    public boolean isSignInWithEmailLink(String link) {
        if (link == null) return false;
        Uri uri = Uri.parse(link);
        return uri.isHierarchical() && "signIn".equals(uri.getQueryParameter("mode")) && uri.getQueryParameter("oobCode") != null;
    }

    /** Signs in with a link sent to this address; each link works once. */
    public Task<AuthResult> signInWithEmailLink(String email, String link) {
        String code = isSignInWithEmailLink(link) ? Uri.parse(link).getQueryParameter("oobCode") : null;
        synchronized (StandInStore.LOCK) {
            String sentTo = EMAIL_LINK_CODES.get(code);
            if (sentTo == null || !sentTo.equalsIgnoreCase(email)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The action code is invalid."));
            }
            EMAIL_LINK_CODES.remove(code);
        }
        return signIn("email:" + email.toLowerCase(), email, null, null, null);
    }

    /** No provider sign-in is ever left pending here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    /** There is no provider's sign-in page here: this signs in the provider's one stand-in account. */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        Map<String, Object> profile = new HashMap<>();
        profile.put("screen_name", provider.providerId.replace(".com", "") + "_user");
        return signIn(provider.providerId + ":stand-in", null, null, null, profile);
    }

    private Task<AuthResult> signIn(String identity, String email, String phone, String uid, Map<String, Object> profile) {
        FirebaseUser user;
        synchronized (StandInStore.LOCK) {
            user = StandInStore.ACCOUNTS.get(identity);
            if (user == null) {
                for (FirebaseUser u : StandInStore.ACCOUNTS.values()) {
                    if (email != null && email.equalsIgnoreCase(u.getEmail())) {
                        return Tasks.forException(new FirebaseAuthUserCollisionException("An account already exists with the same email address."));
                    }
                    if (u.getUid().equals(uid)) user = u;
                }
                if (user == null) user = new FirebaseUser(uid != null ? uid : UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, phone);
                StandInStore.ACCOUNTS.put(identity, user);
            }
        }
        setCurrentUser(user);
        return Tasks.forResult(new AuthResult(user, profile));
    }
}
