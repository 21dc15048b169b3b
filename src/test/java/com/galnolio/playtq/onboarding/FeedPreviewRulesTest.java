/*
 * Checks the interest picker and feed preview rules: a chip toggles off on a second tap, Continue
 * is enabled only with three chips on, and only the chips left on are saved to the user's
 * document. It also checks that scrolling to the end of the feed shows the play section about one
 * second later, not after the 21 s timer.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.OnboardingHome;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** The feed preview's rules: a chip taps on and off, Continue needs three; the feed's end brings play now before its 20 s. */
@RunWith(RobolectricTestRunner.class)
public class FeedPreviewRulesTest {

    @Test
    public void chipsToggleAndTheFeedsEndShowsPlayNow() {
        AppStart app = InterestsAndFeedPreviewTest.newUserSignedIn();
        View picker = app.screen(InterestPicker.class);
        RecyclerView chips = picker.findViewById(R.id.interests);
        View go = picker.findViewById(R.id.sign_up);
        app.until("the interests", () -> chips.getAdapter().getItemCount() == 6);
        // Rows 0, 1 and 2 on enables Continue; row 1 tapped again drops to two and disables it;
        // row 4 brings it back to three.
        for (int i = 0; i < 3; i++) app.tap(AppStart.row(chips, i));
        assertTrue(go.isEnabled());
        app.tap(AppStart.row(chips, 1));
        assertFalse(go.isEnabled());
        app.tap(AppStart.row(chips, 4));
        assertTrue(go.isEnabled());
        app.tap(go);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Rows 0, 2 and 4 are left on, so the saved list is Sports, Tech, Science in row order;
        // row 1, Music, is gone.
        app.until("the chips left on at the server", () -> Arrays.asList("Sports", "Tech", "Science").equals(
                FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("interests")));

        View home = app.screen(OnboardingHome.class);
        RecyclerView feed = home.findViewById(R.id.news_feed_list);
        app.until("the newbie feed", () -> feed.getAdapter().getItemCount() > 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.intro).getVisibility());
        // ready_to_scroll hides the intro within a second.
        app.tap(home.findViewById(R.id.ready_to_scroll));
        app.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, home.findViewById(R.id.intro).getVisibility());

        // The play section is hidden until the feed's last row is reached, then shown one second
        // later.
        assertEquals(View.GONE, home.findViewById(R.id.fun_part).getVisibility());
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        AppStart.row(feed, feed.getAdapter().getItemCount() - 1);
        app.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fun_part).getVisibility());
    }
}
