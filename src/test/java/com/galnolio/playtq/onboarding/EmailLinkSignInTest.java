/*
 * Signs up a fresh email address through the SignUp screen and checks the confirmation screen. It
 * checks that resending puts a different link in StandInStore's outbox. It then opens that link as
 * a VIEW intent and checks that the user is signed in with that email and that a Users document
 * holds it. The random eight-character suffix gives each run its own address.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.ConfirmationEmailSent;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.google.firebase.StandInStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.UUID;

/** A sign-in link is sent (and sent again); opening it starts the app and signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class EmailLinkSignInTest {

    @Test
    public void emailLinkIsSentResentAndSignsInWhenOpened() {
        String email = "reader-" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        AppStart app = new AppStart().launch();
        // Ten seconds idle brings the app from launch to the SignUp screen.
        app.idle(Duration.ofSeconds(10));
        View signUp = app.screen(SignUp.class);
        app.tap(signUp.findViewById(R.id.email));
        // An address with no dot after the "@" leaves sign-up disabled.
        app.type(signUp.findViewById(R.id.email_address), "reader@mail");
        assertFalse(signUp.findViewById(R.id.sign_up).isEnabled());
        app.type(signUp.findViewById(R.id.email_address), email);
        app.tap(signUp.findViewById(R.id.sign_up));

        View sent = app.screen(ConfirmationEmailSent.class);
        AppStart.seen(sent.findViewById(R.id.verification_label));
        assertTrue(((TextView) sent.findViewById(R.id.verification_label)).getText().toString().contains(email));
        // The outbox is read before and after the resend, and the two links must differ.
        String first = StandInStore.outbox(email);
        app.tap(sent.findViewById(R.id.resend_email_action));
        app.until("the link sent again", () -> "Email has been sent again!".equals(ShadowToast.getTextOfLatestToast()));
        String link = StandInStore.outbox(email);
        assertNotEquals(first, link);

        // Opening the link relaunches the app with ACTION_VIEW; the signed-in user lands on
        // InterestPicker.
        app.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        app.idle(Duration.ofSeconds(10));
        app.screen(InterestPicker.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // The user document is written in the background, so it is polled until its email field
        // matches.
        app.until("the new user's document", () -> email.equals(FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("email")));
    }
}
