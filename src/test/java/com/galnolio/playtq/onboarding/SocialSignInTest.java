/*
 * Checks that each social button signs in a user and gets a Users document. tapOnSignUp launches
 * the app, idles past the intro and taps a button; signedIn matches the current uid against
 * StandInStore.ACCOUNTS by provider prefix; hasUser checks that a document exists.
 * SignInRoutingTest and SignInRulesTest reuse these helpers.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.CreateProfile;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.galnolio.playtq.utils.Prefs;
import com.google.firebase.StandInStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The Google, Facebook and Twitter buttons of the sign-up screen sign in through their stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /** The app from its start to the sign-up screen, and a tap on its button with this id. */
    static AppStart tapOnSignUp(int button) {
        AppStart app = new AppStart().launch();
        // Ten seconds of idle pass the splash and the description to reach sign-up.
        app.idle(Duration.ofSeconds(10));
        app.tap(app.screen(SignUp.class).findViewById(button));
        return app;
    }

    /** The uid signed in, after checking that it is the account of an identity of this provider. */
    static String signedIn(String provider) {
        String uid = FirebaseAuth.getInstance().getUid();
        // An ACCOUNTS key starting with the provider and a colon, such as "google.com:", must map
        // to an account with this uid.
        assertTrue(StandInStore.ACCOUNTS.entrySet().stream().anyMatch(e -> e.getKey().startsWith(provider + ":") && e.getValue().getUid().equals(uid)));
        return uid;
    }

    static boolean hasUser(String uid) {
        // Reads at once through getResult, so it works as an until predicate.
        return FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().exists();
    }

    @Test
    public void googleFacebookAndTwitterSignIn() {
        // result() is called for Google and Facebook before the interests screen appears.
        AppStart google = tapOnSignUp(R.id.google).result();
        google.screen(InterestPicker.class);
        String googleUid = signedIn("google.com");
        google.until("the Google user's document", () -> hasUser(googleUid));

        AppStart facebook = tapOnSignUp(R.id.facebook).result();
        facebook.screen(InterestPicker.class);
        String facebookUid = signedIn("facebook.com");
        // Each provider's identity gets its own account.
        assertNotEquals(googleUid, facebookUid);
        facebook.until("the Facebook user's document", () -> hasUser(facebookUid));

        // No result() here: the uid is read right after the tap.
        AppStart twitter = tapOnSignUp(R.id.twitter_sign_up);
        String twitterUid = signedIn("twitter.com");
        // Either screen counts, since the route depends on the document the sign-in leaves.
        twitter.until("a screen after sign-in", () -> twitter.last(InterestPicker.class) != null || twitter.last(CreateProfile.class) != null);
        // Twitter sign-in stores "twitter_user" as the username in Prefs.
        assertEquals("twitter_user", Prefs.Companion.with(twitter.activity).getUsername());
        twitter.until("the Twitter user's document", () -> hasUser(twitterUid));
    }
}
