package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.InitiatePlay;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.InterestPickerKt;
import com.galnolio.playtq.onboarding.views.OnboardingHome;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** Job 6: a new user picks three interests, which reach the server, sees the feed preview and is led to play. */
@RunWith(RobolectricTestRunner.class)
public class InterestsAndFeedPreviewTest {

    /** A new user at the launcher, past Splash and the description, signed in with the Google button. */
    static AppStart newUserSignedIn() {
        // A new process: the picker keeps its choices in top-level state for the process's life.
        InterestPickerKt.getSelected().clear();
        InterestPickerKt.getSelectedInterest().clear();
        InterestPickerKt.getInterests().clear();
        AppStart app = new AppStart().launch();
        app.idle(Duration.ofSeconds(6));
        app.idle(Duration.ofSeconds(6));
        app.screen(SignUp.class).findViewById(R.id.google).performClick();
        return app.result();
    }

    @Test
    public void pickedInterestsReachTheServerAndTheFeedPreviewLeadsToPlay() {
        AppStart app = newUserSignedIn();
        View picker = app.screen(InterestPicker.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        RecyclerView chips = picker.findViewById(R.id.interests);
        View go = picker.findViewById(R.id.sign_up);
        app.until("the interests", () -> chips.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 3; i++) {
            assertFalse(go.isEnabled());
            AppStart.row(chips, i).performClick();
            app.idle(Duration.ofMillis(100));
        }
        assertTrue(go.isEnabled());
        go.performClick();
        app.until("the interests on the server", () -> Arrays.asList("Sports", "Music", "Tech").equals(
                FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("interests")));

        View home = app.screen(OnboardingHome.class);
        RecyclerView feed = home.findViewById(R.id.news_feed_list);
        app.until("the newbie feed", () -> AppStart.shows(feed, R.id.caption, "Local side wins the cup after a late goal"));
        ViewPager header = home.findViewById(R.id.view_pager);
        app.until("the header carousel", () -> header.getAdapter() != null && header.getAdapter().getCount() > 0);

        View playNow = home.findViewById(R.id.play_now);
        assertEquals(View.GONE, home.findViewById(R.id.fun_part).getVisibility());
        app.idle(Duration.ofSeconds(21));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fun_part).getVisibility());
        playNow.performClick();
        app.screen(InitiatePlay.class);
    }
}
