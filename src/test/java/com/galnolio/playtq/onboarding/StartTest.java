/*
 * Checks the app's start-up routing for each case. A new user goes from the splash, which loads
 * interests, through the app description to sign-up, with no other activity started. A signed-in
 * user opening a deep link lands on MainActivity, which then opens that user's profile. A shared
 * image shows a login toast when nobody is signed in; with a user signed in, it reaches
 * MainActivity as an extra.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.onboarding.views.AppDescription;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.galnolio.playtq.onboarding.views.Splash;
import com.galnolio.playtq.profile.view.ProfileActivity;
import com.galnolio.playtq.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's start routes a new user to sign-up and a returning one, with a deep link or a shared image, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserReachesSignUpAndReturningUserGoesHomeWithDeepLink() {
        AppStart app = new AppStart().launch();
        assertNotNull(app.fragment(Splash.TAG));
        // The splash fetches the interests from the server into Prefs; "Sports" must be among
        // them.
        app.until("the interests from the server", () -> Prefs.Companion.with(app.activity).getInterests().contains("Sports"));
        app.idle(Duration.ofSeconds(5));
        // The app description follows after five seconds, and sign-up five seconds after that.
        assertNotNull(app.fragment(AppDescription.TAG));
        app.idle(Duration.ofSeconds(5));
        app.screen(SignUp.class);
        // A new user stays in this activity, so nothing else was started.
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        AppStart returning = new AppStart().signedIn("Link Follower");
        // The link's path, "quiz_friend", becomes the "username" extra of the ProfileActivity that
        // MainActivity starts.
        returning.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example.com/quiz_friend")));
        returning.idle(Duration.ofSeconds(6));
        returning.next();
        assertTrue(returning.activity instanceof MainActivity);
        // MainActivity opens the profile only after a further wait.
        returning.idle(Duration.ofSeconds(3));
        Intent profile = shadowOf(returning.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("quiz_friend", profile.getStringExtra("username"));
    }

    @Test
    public void sharedImageReachesHomeOnlyWhenSignedIn() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/1"));
        AppStart app = new AppStart().launch(share);
        // The toast appears at launch, before any idle, and the app then goes on to sign-up.
        assertEquals("You need to login first.", ShadowToast.getTextOfLatestToast());
        app.idle(Duration.ofSeconds(10));
        app.screen(SignUp.class);

        AppStart returning = new AppStart().signedIn("Code Sharer").launch(share);
        returning.idle(Duration.ofSeconds(6));
        Intent home = shadowOf(returning.activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The shared image's Uri is passed under VERIFY_TQODE.
        assertEquals(Uri.parse("content://media/external/images/1"), home.getParcelableExtra(MainActivity.Companion.getVERIFY_TQODE()));
        // With no link, DEEP_LINK_DATA holds the four-letter string "null", not a missing extra.
        assertEquals("null", home.getStringExtra(MainActivity.Companion.getDEEP_LINK_DATA()));
    }
}
