package com.galnolio.playtq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.RingtoneManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeIncoming;
import com.galnolio.playtq.utils.Common;
import com.galnolio.playtq.utils.websocket.TQSocket;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Map;

import gameserver.GameServer;

/** Missed questions in a game offer an extra life to buy with coins or to use, up to a game's most. */
@RunWith(RobolectricTestRunner.class)
public class UseExtraLifeTest {
    /** The app's activities end with the test, so that they stop following the store. */
    @After
    public void endApp() {
        AppStart.endAll();
    }

    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static Map<String, Object> doc(String collection, String id) {
        Map<String, Object> data = db.collection(collection).document(id).get().getResult().getData();
        return data == null ? Map.of() : data;
    }

    private static boolean offered() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.buy_life) != null && d.findViewById(R.id.buy_life).getVisibility() == View.VISIBLE;
    }

    /** Answers the question shown after the one asked before with one of its wrong options; returns the question. */
    private static String answerWrong(AppStart app, View game, String before) {
        ViewGroup card = game.findViewById(R.id.question_card_stack_view);
        app.until("a question", () -> card.getChildCount() > 0 && card.getChildAt(0).findViewById(R.id.option_text) != null
                && card.getChildAt(0).findViewById(R.id.option_text).isEnabled()
                && !((TextView) card.getChildAt(0).findViewById(R.id.question_text)).getText().toString().equals(before)
                && card.getAlpha() == 1f && card.getChildAt(0).getAlpha() == 1f); // faded in, as a person taps it
        String question = ((TextView) card.getChildAt(0).findViewById(R.id.question_text)).getText().toString();
        String right = "";
        for (var q : GameServer.INSTANCE.getData().getAsJsonArray("questions"))
            if (q.getAsJsonObject().get("text").getAsString().equals(question))
                right = q.getAsJsonObject().getAsJsonArray("options").get(q.getAsJsonObject().get("answer").getAsInt()).getAsString();
        ViewGroup options = card.getChildAt(0).findViewById(R.id.question_options_list);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.option_text);
            if (!option.getText().toString().equals(right)) { app.tap(option); break; }
        }
        return question;
    }

    @Test
    public void missedQuestionsBuyAndUseExtraLivesUpToTheMost() throws Exception {
        JsonObject round = GameServer.INSTANCE.getData().getAsJsonObject("round"), saved = round.deepCopy();
        round.addProperty("questions", 5);
        round.addProperty("questionMs", 4000);
        round.addProperty("answersMs", 3000);
        round.addProperty("factMs", 1000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo());
        try {
            AppStart app = new AppStart().signedIn("Life Buyer");
            db.collection("Store").document(app.uid).set(Map.of("coins", 500L, "lives", 0L, "winnings", 0L));
            String rival = AppStart.newUser("Rival Player");
            app.home().idle(Duration.ofSeconds(3));

            // A challenge comes in and is answered; the rival is ready on its socket.
            TQSocket socket = new TQSocket(Common.INSTANCE.getTqSocketUrl(), FirebaseAuth.ID_TOKEN_PREFIX + rival, "challenge");
            socket.connect();
            String id = GRPCService.INSTANCE.initiateChallenge(rival, app.uid, FirebaseAuth.ID_TOKEN_PREFIX + rival).get().getData();
            app.idle(Duration.ofMillis(500));
            app.next();
            app.tap(app.screen(PlayAnytimeIncoming.class).findViewById(R.id.answer));
            View game = app.screen(PlayAnytime.class);
            app.until("the rival's socket", socket::getIsconnected);
            socket.sendMessage("{\"state\":\"READY\",\"uid\":\"" + rival + "\",\"challengeId\":\"" + id + "\"}");

            // From the game on, frames come with the clock, so the offer's countdown runs for its time.
            ShadowChoreographer.setPaused(true);
            // No life left: the offer is to buy the cached pack (5 lives for 200 coins), and one of them is used on the question.
            String asked = answerWrong(app, game, "");
            app.until("the offer to buy lives", UseExtraLifeTest::offered);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("5 lives", ((TextView) offer.findViewById(R.id.buy_life_count)).getText().toString());
            app.tap(offer.findViewById(R.id.test_on_buy_button));
            app.until("the pack bought, a life used", () -> Long.valueOf(4).equals(doc("Store", app.uid).get("lives")));
            assertEquals(300L, doc("Store", app.uid).get("coins"));
            app.until("the point back", () -> Long.valueOf(1).equals(doc("Leaderboard", id + "-" + app.uid).get("score")));

            // Two more missed: each spends one of those lives when the offer's countdown runs out.
            for (long lives = 3; lives >= 2; lives--) {
                asked = answerWrong(app, game, asked);
                long left = lives;
                app.until("a life used", () -> Long.valueOf(left).equals(doc("Store", app.uid).get("lives")));
            }
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.heart_button_view) != null));
            // The fourth: three lives is a game's most, so a notice says so and no life is spent.
            answerWrong(app, game, asked);
            app.until("the notice", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.dialogText) != null
                    && ((TextView) d.findViewById(R.id.dialogTitle)).getText().toString().equals("No more extra lives allowed")));
            assertEquals(2L, doc("Store", app.uid).get("lives"));
            socket.disconnect();
        } finally {
            for (String key : saved.keySet()) round.add(key, saved.get(key));
        }
    }
}
