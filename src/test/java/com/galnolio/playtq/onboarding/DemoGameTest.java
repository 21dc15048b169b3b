/*
 * Drives a new user from sign-in through interest picking and the feed preview into the onboarding
 * demo game, then plays it. The first answer is right, the second is wrong and rescued through the
 * extra-life dialog, and the third is right. The test then claims the game-over rewards and
 * follows NiceOne on to CreateProfile. The static helpers option, shown, answer and atTheDemoGame
 * are also used by DemoGameRulesTest, so a change to them affects both tests. Every wait is a
 * named condition passed to app.until.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.CreateProfile;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.NiceOne;
import com.galnolio.playtq.onboarding.views.OnboardingGameOver;
import com.galnolio.playtq.onboarding.views.OnboardingHome;
import com.galnolio.playtq.onboarding.views.OnboardingPlayAnytime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The demo game's three questions, an extra life after a wrong answer, the rewards, then NiceOne. */
@RunWith(RobolectricTestRunner.class)
public class DemoGameTest {

    /** The option of the question card on screen that reads this text. */
    static TextView option(View view, String text) {
        // Depth-first search: a view matches only if it is a TextView with id option_text whose
        // text equals the target exactly; a non-group view that doesn't match ends its branch with
        // null.
        if (view instanceof TextView && view.getId() == R.id.option_text && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        // Children are searched in order and the first match wins, so if two cards in the stack
        // carry the same text, the earlier child is returned.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = option(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the text of the switcher's current child, cast to TextView, so the switcher's
     * children must be TextViews.
     */
    static String shown(View game, int switcher) {
        return ((TextView) ((TextSwitcher) game.findViewById(switcher)).getCurrentView()).getText().toString();
    }

    /**
     * Only taps; it does not wait for the answer's outcome, so callers wait for the next state
     * themselves.
     */
    static void answer(AppStart app, ViewGroup cards, String text) {
        // The card fades in over the round's label; a person taps it once it is there.
        app.until("the option " + text, () -> option(cards, text) != null && option(cards, text).isEnabled() && cards.getAlpha() == 1f);
        app.tap(option(cards, text));
    }

    /** A new user past the interests and the feed preview, who has tapped play now. */
    static AppStart atTheDemoGame() {
        // Starts from newUserSignedIn and turns on the first three of the six chips, the count at
        // which the Continue button is enabled.
        AppStart app = InterestsAndFeedPreviewTest.newUserSignedIn();
        View picker = app.screen(InterestPicker.class);
        RecyclerView chips = picker.findViewById(R.id.interests);
        app.until("the interests", () -> chips.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 3; i++) app.tap(AppStart.row(chips, i));
        app.tap(picker.findViewById(R.id.sign_up));
        View home = app.screen(OnboardingHome.class);
        // Waits 21 s on the feed preview, the time InterestsAndFeedPreviewTest shows it takes for
        // the play section to appear.
        app.idle(Duration.ofSeconds(21));
        // From the game on, frames come with the clock, so its endless animations don't run the clock ahead of its timers.
        ShadowChoreographer.setPaused(true);
        app.tap(home.findViewById(R.id.play_now));
        return app;
    }

    @Test
    public void threeQuestionsAnExtraLifeAndTheRewardsLeadToNiceOne() {
        AppStart app = atTheDemoGame();
        View game = app.screen(OnboardingPlayAnytime.class);
        ViewGroup cards = game.findViewById(R.id.question_card_stack_view);
        // A right answer is expected to disable the option and show a score of "1".
        answer(app, cards, "Davido & Chioma");
        app.until("the first answer card", () -> option(cards, "Davido & Chioma") != null && !option(cards, "Davido & Chioma").isEnabled()
                && "1".equals(shown(game, R.id.player_a_score)));
        // Tapping the related-news panel moves the game to the next question.
        app.tap(game.findViewById(R.id.related_news));

        // A wrong answer; the wait needs the latest dialog to be showing and to hold the
        // auto-continue button, not just to exist.
        answer(app, cards, "Oyo");
        app.until("the extra life offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.continue_with_extra_life_auto) != null);
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.continue_with_extra_life_auto));
        app.until("the extra life used", () -> "1".equals(shown(game, R.id.extra_lives_count)));

        // The last question; a right answer here makes the final score 3 to 1 and the game is won.
        answer(app, cards, "365 days");
        View over = app.screen(OnboardingGameOver.class);
        assertEquals("3", ((TextView) over.findViewById(R.id.player_a_score)).getText().toString());
        assertEquals("1", ((TextView) over.findViewById(R.id.player_b_score)).getText().toString());
        assertEquals(app.activity.getString(R.string.you_won_label), ((TextView) over.findViewById(R.id.game_won_label)).getText().toString());
        View claim = over.findViewById(R.id.claim_prize);
        // The claim button is tapped once each time it has come fully into view.
        boolean[] armed = {false};
        app.until("NiceOne after the rewards are claimed", () -> {
            boolean shownFully = claim.getVisibility() == View.VISIBLE && claim.getAlpha() == 1f && claim.getScaleX() == 1f;
            if (shownFully && armed[0]) app.tap(claim);
            armed[0] = !shownFully;
            return app.last(NiceOne.class) != null && app.last(NiceOne.class).getView() != null;
        });
        // The reward labels are read after NiceOne has appeared, once the claim sequence has
        // finished.
        assertEquals("250 coins", ((TextView) over.findViewById(R.id.coin_prize)).getText().toString());
        assertEquals("1", ((TextView) over.findViewById(R.id.current_level)).getText().toString());
        assertEquals("2 lives", ((TextView) over.findViewById(R.id.lives_won_value)).getText().toString());
        View nice = app.screen(NiceOne.class);
        // Continue slides in, so it is tapped only once its translationY has reached 0.
        app.until("Continue in place", () -> nice.findViewById(R.id.continue_nice_one).getTranslationY() == 0f);
        app.tap(nice.findViewById(R.id.continue_nice_one));
        app.screen(CreateProfile.class);
    }
}
