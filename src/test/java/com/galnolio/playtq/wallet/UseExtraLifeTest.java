package com.galnolio.playtq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Map;

import gameserver.GameServer;

/** Job 32: a missed question in a game offers the player's extra life, which is used when the offer's countdown runs out. */
@RunWith(RobolectricTestRunner.class)
public class UseExtraLifeTest {
    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static Map<String, Object> doc(String collection, String id) {
        Map<String, Object> data = db.collection(collection).document(id).get().getResult().getData();
        return data == null ? Map.of() : data;
    }

    @Test
    public void aMissedQuestionUsesTheExtraLife() throws Exception {
        JsonObject round = GameServer.INSTANCE.getData().getAsJsonObject("round"), saved = round.deepCopy();
        round.addProperty("questions", 2);
        round.addProperty("questionMs", 5000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo());
        try {
            AppStart app = new AppStart().signedIn("Life Buyer");
            db.collection("Store").document(app.uid).set(Map.of("coins", 500L, "lives", 1L, "winnings", 0L));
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

            // A wrong answer to the first question.
            ViewGroup card = game.findViewById(R.id.question_card_stack_view);
            app.until("the first question", () -> card.getChildCount() > 0 && card.getChildAt(0).findViewById(R.id.option_text) != null
                    && card.getChildAt(0).findViewById(R.id.option_text).isEnabled());
            String question = ((TextView) card.findViewById(R.id.question_text)).getText().toString();
            String right = "";
            for (var q : GameServer.INSTANCE.getData().getAsJsonArray("questions"))
                if (q.getAsJsonObject().get("text").getAsString().equals(question))
                    right = q.getAsJsonObject().getAsJsonArray("options").get(q.getAsJsonObject().get("answer").getAsInt()).getAsString();
            ViewGroup options = card.findViewById(R.id.question_options_list);
            for (int i = 0; i < options.getChildCount(); i++) {
                TextView option = options.getChildAt(i).findViewById(R.id.option_text);
                if (!option.getText().toString().equals(right)) { option.performClick(); break; }
            }

            // One life left: the dialog offers it, and when its countdown runs out the life is used on the question.
            app.until("the life used on the server", () -> Long.valueOf(0).equals(doc("Store", app.uid).get("lives")));
            app.until("the question's point back", () -> Long.valueOf(1).equals(doc("Leaderboard", id + "-" + app.uid).get("score")));
            assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.use_life) != null
                    && d.findViewById(R.id.use_life).getVisibility() == View.VISIBLE && !d.isShowing()));
            assertEquals(500L, doc("Store", app.uid).get("coins"));
            socket.disconnect();
        } finally {
            for (String key : saved.keySet()) round.add(key, saved.get(key));
        }
    }
}
