/*
 * Checks where sign-in leads, depending on the user's document. A phone sign-in on a number
 * already stored in an existing user's document signs in as that user and routes home, setting the
 * onboarded flag. After sign-out, a first Google sign-in creates a document and routes to
 * interests. A second Google sign-in keeps the same uid, and with that document still lacking
 * names it routes to CreateProfile. The Google parts rely on SocialSignInTest's helpers.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.onboarding.views.CreateProfile;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.OTPEntry;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.galnolio.playtq.utils.Prefs;
import com.google.firebase.StandInStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

/** After sign-in, an onboarded user goes home, a new one to the interests, one without names to the profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInRoutingTest {

    @Test
    public void signInRoutesByTheUsersDocument() {
        // An existing user is given this number, so the phone sign-in below should resolve to that
        // same uid.
        String owner = AppStart.newUser("Phone Owner");
        String phone = "+2348039876543";
        FirebaseFirestore.getInstance().collection("Users").document(owner).update("phoneNumber", phone);
        // The Nigerian SIM makes the field show "NG +234" without the picker, and the local number
        // with its zero is taken.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ng");

        AppStart app = new AppStart().launch();
        app.idle(Duration.ofSeconds(10));
        View signUp = app.screen(SignUp.class);
        assertEquals("NG +234", ((TextView) signUp.findViewById(R.id.code)).getText().toString());
        app.type(signUp.findViewById(R.id.phone), "08039876543");
        app.tap(signUp.findViewById(R.id.sign_up));
        View otp = app.screen(OTPEntry.class);
        app.type(otp.findViewById(R.id.otp), StandInStore.outbox(phone));
        app.tap(otp.findViewById(R.id.continue_otp));
        // An onboarded user leaves the onboarding activity, so the wait is for a started activity;
        // peek leaves it in place for app.next.
        app.until("home", () -> shadowOf(app.activity).peekNextStartedActivity() != null);
        assertEquals(owner, FirebaseAuth.getInstance().getUid());
        app.next();
        assertTrue(app.activity instanceof MainActivity);
        // Reaching home this way also sets the onboarded flag in Prefs.
        assertTrue(Prefs.Companion.with(app.activity).getHasOnboarded());

        // Signing out lets the Google button sign in afresh instead of reusing the phone account.
        FirebaseAuth.getInstance().signOut();
        AppStart newcomer = SocialSignInTest.tapOnSignUp(R.id.google).result();
        newcomer.screen(InterestPicker.class);
        String uid = FirebaseAuth.getInstance().getUid();
        newcomer.until("the new user's document", () -> SocialSignInTest.hasUser(uid));
        Map<String, Object> user = FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().getData();
        // The new document records the app's package name under appInfo.
        assertEquals("com.galnolio.playtq", ((Map<?, ?>) user.get("appInfo")).get("packageName"));

        // The same Google identity signs in again with the same uid. Its document, which has no
        // names, now routes to CreateProfile instead of interests.
        AppStart again = SocialSignInTest.tapOnSignUp(R.id.google).result();
        again.screen(CreateProfile.class);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }
}
