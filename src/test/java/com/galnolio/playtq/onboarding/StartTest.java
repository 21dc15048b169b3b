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

import java.time.Duration;

/** Job 1: the app's start routes a new user to sign-up and a returning one, with a deep link, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserReachesSignUpAndReturningUserGoesHomeWithDeepLink() {
        AppStart app = new AppStart().launch();
        assertNotNull(app.fragment(Splash.TAG));
        app.until("the interests from the server", () -> Prefs.Companion.with(app.activity).getInterests().contains("Sports"));
        app.idle(Duration.ofSeconds(5));
        assertNotNull(app.fragment(AppDescription.TAG));
        app.idle(Duration.ofSeconds(5));
        app.screen(SignUp.class);
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        AppStart returning = new AppStart().signedIn("Link Follower");
        returning.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example.com/quiz_friend")));
        returning.idle(Duration.ofSeconds(6));
        returning.next();
        assertTrue(returning.activity instanceof MainActivity);
        returning.idle(Duration.ofSeconds(3));
        Intent profile = shadowOf(returning.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("quiz_friend", profile.getStringExtra("username"));
    }
}
