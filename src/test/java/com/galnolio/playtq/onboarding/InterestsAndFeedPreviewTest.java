/*
 * Provides newUserSignedIn, the starting point of the other onboarding tests, and checks the path
 * a new user takes after it. The user picks three interests, which are saved to their Users
 * document. They see the feed preview, open a post's comments and article and close both, wait for
 * the play section and tap play now to reach InitiatePlay. Static state left by an earlier test is
 * cleared first, or earlier choices would carry over.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.InitiatePlay;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.InterestPickerKt;
import com.galnolio.playtq.onboarding.views.OnboardingCommentScreen;
import com.galnolio.playtq.onboarding.views.OnboardingHome;
import com.galnolio.playtq.onboarding.views.OnboardingWebviewScreen;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** A new user picks three interests, which reach the server, sees the feed preview with a post's comments and article, and is led to play. */
@RunWith(RobolectricTestRunner.class)
public class InterestsAndFeedPreviewTest {

    /** A new user at the launcher, past Splash and the description, signed in with the Google button. */
    static AppStart newUserSignedIn() {
        // A new process: the picker keeps its choices in top-level state for the process's life.
        InterestPickerKt.getSelected().clear();
        // All three top-level lists are cleared, not just the selections, so the six interests
        // load afresh.
        InterestPickerKt.getSelectedInterest().clear();
        InterestPickerKt.getInterests().clear();
        AppStart app = new AppStart().launch();
        app.idle(Duration.ofSeconds(6));
        app.idle(Duration.ofSeconds(6));
        app.tap(app.screen(SignUp.class).findViewById(R.id.google));
        return app.result();
    }

    @Test
    public void pickedInterestsReachTheServerAndTheFeedPreviewLeadsToPlay() {
        AppStart app = newUserSignedIn();
        View picker = app.screen(InterestPicker.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        RecyclerView chips = picker.findViewById(R.id.interests);
        View go = picker.findViewById(R.id.sign_up);
        // The chips load in the background, so no row is tapped before all six are there.
        app.until("the interests", () -> chips.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 3; i++) {
            // The button is checked before each tap, so it must stay disabled at zero, one and two
            // selections and turn on only with the third.
            assertFalse(go.isEnabled());
            app.tap(AppStart.row(chips, i));
            app.idle(Duration.ofMillis(100));
        }
        assertTrue(go.isEnabled());
        app.tap(go);
        // The saved order follows the tap order of rows 0, 1 and 2.
        app.until("the interests on the server", () -> Arrays.asList("Sports", "Music", "Tech").equals(
                FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("interests")));

        View home = app.screen(OnboardingHome.class);
        RecyclerView feed = home.findViewById(R.id.news_feed_list);
        app.until("the newbie feed", () -> AppStart.shows(feed, R.id.caption, "Local side wins the cup after a late goal"));
        app.tap(home.findViewById(R.id.ready_to_scroll));
        // The same post view is used for both taps: chat_reaction opens its comments and status
        // opens its article.
        View post = AppStart.find(feed, R.id.caption, "Local side wins the cup after a late goal");
        app.tap(post.findViewById(R.id.chat_reaction));
        View commentScreen = app.screen(OnboardingCommentScreen.class);
        RecyclerView comments = commentScreen.findViewById(R.id.recyclerView);
        app.until("the post's comments", () -> AppStart.shows(comments, R.id.comment_message, "What a finish!"));
        app.tap(commentScreen.findViewById(R.id.close_on_more));
        app.tap(post.findViewById(R.id.status));
        View articleScreen = app.screen(OnboardingWebviewScreen.class);
        WebView article = articleScreen.findViewById(R.id.webview);
        // The article screen is expected to load a URL ending in "/news/p1" for this post.
        assertTrue(shadowOf(article).getLastLoadedUrl().endsWith("/news/p1"));
        app.tap(articleScreen.findViewById(R.id.close_on_more));
        ViewPager header = home.findViewById(R.id.view_pager);
        app.until("the header carousel", () -> header.getAdapter() != null && header.getAdapter().getCount() > 0);

        View playNow = home.findViewById(R.id.play_now);
        assertEquals(View.GONE, home.findViewById(R.id.fun_part).getVisibility());
        // The play section stays hidden until the 21 s idle has passed; atTheDemoGame uses the
        // same wait.
        app.idle(Duration.ofSeconds(21));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fun_part).getVisibility());
        app.tap(playNow);
        app.screen(InitiatePlay.class);
    }
}
