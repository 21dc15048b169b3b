/*
 * Checks social sign-in's failure and routing rules. A cancelled Google result shows a toast and
 * signs nobody in. Three more Google sign-ins use the same account while its Users document
 * changes. With no names, or with only "name", the route is the interest picker; once firstName is
 * set, it is MainActivity under the same uid.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The rules of social sign-in and its routing: a cancelled sign-in signs nobody in; a newbie's names decide the route. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {

    @Test
    public void cancelledSignInAndNewbieRoutes() {
        AppStart cancelled = SocialSignInTest.tapOnSignUp(R.id.google);
        // The tap's sign-in request is answered with RESULT_CANCELED and no data, as a cancelled
        // sign-in would be.
        ShadowActivity.IntentForResult request = shadowOf(cancelled.activity).getNextStartedActivityForResult();
        shadowOf(cancelled.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        cancelled.until("the refusal", () -> "Unable to log in with google.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        SocialSignInTest.tapOnSignUp(R.id.google).result().screen(InterestPicker.class);
        String uid = FirebaseAuth.getInstance().getUid();
        // Only "name" is set, which still routes the next sign-in to interests.
        FirebaseFirestore.getInstance().collection("Users").document(uid).update("name", "Ada Lovelace");
        SocialSignInTest.tapOnSignUp(R.id.google).result().screen(InterestPicker.class);

        // With firstName present the route is home, checked by peeking at the started activity
        // without consuming it.
        FirebaseFirestore.getInstance().collection("Users").document(uid).update("firstName", "Ada");
        AppStart named = SocialSignInTest.tapOnSignUp(R.id.google).result();
        named.until("home", () -> shadowOf(named.activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(named.activity).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }
}
