/*
 * Seeds a demo-game document with four stored question states, then drives the onboarding demo
 * game through the DemoGameTest helpers to check that the stored questions and facts are what the
 * player sees. The first question is answered right, the second is never answered, and the third
 * is answered wrong. Along the way the test checks the answer card, the fact caption, the lives
 * counter and the final score, and that no new dialog appears at the end.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.OnboardingGameOver;
import com.galnolio.playtq.onboarding.views.OnboardingPlayAnytime;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The demo game's rules: stored questions and facts come first, a missed question spends a life by itself, the last one offers none. */
@RunWith(RobolectricTestRunner.class)
public class DemoGameRulesTest {

    /**
     * Builds one stored state: a question with id "stored-" plus the index, one correct and one
     * wrong option, a total of 4, and a newsfeed fact captioned "Fact of " plus the right answer,
     * so the first state yields "Fact of Carbon dioxide".
     */
    private static Map<String, Object> state(long index, String text, String right, String wrong) {
        Map<String, Object> question = new HashMap<>();
        question.put("qid", "stored-" + index);
        question.put("text", text);
        question.put("options", Arrays.asList(Map.of("option", right, "correct", true), Map.of("option", wrong, "correct", false)));
        Map<String, Object> state = new HashMap<>();
        state.put("index", index);
        state.put("total", 4);
        state.put("question", question);
        state.put("fact", Map.of("type", "newsfeed", "attachment", Map.of("caption", "Fact of " + right, "source", Map.of("name", "Lab Notes"))));
        return state;
    }

    @Test
    public void storedQuestionsAreUsedAMissedOneSpendsALifeAndTheLastOffersNone() {
        DocumentReference sim = FirebaseFirestore.getInstance().collection("LiteGameSim").document("ONBOARDING");
        sim.set(Map.of("states", Arrays.asList(state(0, "Which gas do plants take in?", "Carbon dioxide", "Helium"),
                state(1, "How many legs has a spider?", "Eight", "Six"), state(2, "What is frozen water?", "Ice", "Steam"),
                state(3, "Which planet is red?", "Mars", "Venus"))));
        try {
            AppStart app = DemoGameTest.atTheDemoGame();
            View game = app.screen(OnboardingPlayAnytime.class);
            ViewGroup cards = game.findViewById(R.id.question_card_stack_view);
            DemoGameTest.answer(app, cards, "Carbon dioxide");
            // The test expects "1/3" here even though every seeded state sets total to 4.
            assertEquals("1/3", ((TextView) cards.findViewById(R.id.q_index)).getText().toString());
            View panel = game.findViewById(R.id.related_news);
            TextView fact = game.findViewById(R.id.caption);
            // With only the right option picked, the answer card is expected to show "100.0%".
            app.until("the first answer card", () -> cards.findViewById(R.id.percentage) != null
                    && "100.0%".equals(((TextView) cards.findViewById(R.id.percentage)).getText().toString()));
            assertEquals("Fact of Carbon dioxide", fact.getText().toString());
            app.tap(panel);

            // Tapping the fact panel moves on; the second question is recognised by its stored
            // option "Eight".
            app.until("the second question", () -> DemoGameTest.option(cards, "Eight") != null);
            // No option is tapped for the second question, so the lives counter reaching "1" shows
            // the miss spent a life without any dialog tap.
            app.until("a life spent for the missed question", () -> "1".equals(DemoGameTest.shown(game, R.id.extra_lives_count)));
            // Records the latest dialog before the final answer, so the assertSame at the end
            // proves the wrong last answer opened no new dialog.
            Dialog lastOffer = ShadowDialog.getLatestDialog();

            DemoGameTest.answer(app, cards, "Steam");
            View over = app.screen(OnboardingGameOver.class);
            assertEquals("2", ((TextView) over.findViewById(R.id.player_a_score)).getText().toString());
            assertSame(lastOffer, ShadowDialog.getLatestDialog());
        } finally {
            // Deleted in finally so the seeded states never reach later tests, even when an
            // assertion above fails.
            sim.delete();
        }
    }
}
