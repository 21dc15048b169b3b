/*
 * Plays a two-question challenge against an opponent that is a plain TQSocket driven by the test,
 * not a second app. The app accepts an incoming challenge, and the opponent socket then sends
 * READY with its uid and the challenge id. A chat line goes each way: one typed into the screen
 * and written to Conversations, and one sent through the chat API as the opponent. Then a wrong
 * answer rescued by an extra life and a right answer each raise the player's Leaderboard score by
 * one. GameOverTest reuses the static helpers. shortRounds edits the server's shared round
 * settings and pauses the Choreographer, so restoreRounds must undo both after each test.
 */
package com.galnolio.playtq.playanytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.APIServiceFactory;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.models.Comment;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeIncoming;
import com.galnolio.playtq.utils.Common;
import com.galnolio.playtq.utils.websocket.TQSocket;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import gameserver.GameServer;

/** An accepted challenge plays its rounds over the websocket; a wrong answer offers an extra life, a right one scores; chat lines go both ways. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizedMatchTest {
    /**
     * The same live round settings as in GameOverTest; edits reach the server's rounds.
     */
    private final JsonObject round = GameServer.INSTANCE.getData().getAsJsonObject("round");
    private final JsonObject saved = round.deepCopy();

    /** Shorter rounds than the content's, so that a whole match fits a test. */
    static void shortRounds(JsonObject round, int questions) {
        ShadowChoreographer.setPaused(true); // animation frames move with the test's clock, not on their own
        // Number of questions in the match.
        round.addProperty("questions", questions);
        // Phase lengths in milliseconds: 5 s for the question, 4 s for the answers, 1 s for the
        // fact.
        round.addProperty("questionMs", 5000);
        round.addProperty("answersMs", 4000);
        round.addProperty("factMs", 1000);
    }

    @After
    public void restoreRounds() {
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) round.add(e.getKey(), e.getValue());
        ShadowChoreographer.setPaused(false);
    }

    /** The option of the question card now shown, the server's right one or a wrong one. */
    static TextView option(AppStart app, View game, boolean right) {
        ViewGroup card = game.findViewById(R.id.question_card_stack_view);
        // An option is tapped only when the top card has options, its first option is enabled, and
        // the between-rounds layout is hidden; an earlier tap could land on a card that isn't
        // taking answers.
        app.until("a question", () -> card.getChildCount() > 0 && card.getChildAt(0).findViewById(R.id.question_options_list) != null
                && ((ViewGroup) card.getChildAt(0).findViewById(R.id.question_options_list)).getChildCount() > 0
                && card.getChildAt(0).findViewById(R.id.option_text).isEnabled()
                && !game.findViewById(R.id.round_to_round_layout).isShown());
        // The shown question text is the key used to find the question in the server's data; if
        // two questions share a text, the last one wins.
        String text = ((TextView) card.findViewById(R.id.question_text)).getText().toString();
        JsonObject q = null;
        for (JsonElement e : GameServer.INSTANCE.getData().getAsJsonArray("questions"))
            if (e.getAsJsonObject().get("text").getAsString().equals(text)) q = e.getAsJsonObject();
        // answer is an index into options; an answer of 2 picks the third option string.
        String answer = q.getAsJsonArray("options").get(q.get("answer").getAsInt()).getAsString();
        ViewGroup options = card.findViewById(R.id.question_options_list);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView o = options.getChildAt(i).findViewById(R.id.option_text);
            // Returns the first option whose match with the answer equals right: with right false,
            // that is the first wrong option.
            if (o.getText().toString().equals(answer) == right) return o;
        }
        // Reached only when no option on the card fits the request.
        throw new AssertionError("no such option");
    }

    /** The extra-life dialog shown, offering a life to use (its countdown may have used it already). */
    static Dialog offer() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.use_life) != null && d.findViewById(R.id.use_life).getVisibility() == View.VISIBLE) return d;
        return null;
    }

    static long score(String gameId, String uid) {
        // Leaderboard documents are keyed by the game id and uid joined with a dash.
        Object s = FirebaseFirestore.getInstance().collection("Leaderboard").document(gameId + "-" + uid).get().getResult().get("score");
        // Returns -1 when the document or its score field is absent, which the polls below never
        // treat as a score.
        return s == null ? -1 : ((Number) s).longValue();
    }

    @Test
    public void acceptedChallengePlaysRoundsOverTheSocket() throws Exception {
        shortRounds(round, 2);
        PlayAnytimeTest.ringtone();
        AppStart app = new AppStart().signedIn("Pia Player");
        String opal = AppStart.newUser("Opal Opponent");
        // Idles until home has started listening for challenges, so the challenge below isn't
        // missed.
        app.home().idle(Duration.ofSeconds(3));
        // The opponent connects on the challenge channel with its own token, with no app of its
        // own.
        TQSocket opalSocket = new TQSocket(Common.INSTANCE.getTqSocketUrl(), PlayAnytimeTest.token(opal), "challenge");
        opalSocket.connect();

        String id = GRPCService.INSTANCE.initiateChallenge(opal, app.uid, PlayAnytimeTest.token(opal)).get().getData();
        app.idle(Duration.ofMillis(500));
        app.next();
        // A tap on the answer control accepts here, unlike the swipe used to decline in
        // PlayAnytimeTest.
        app.tap(app.screen(PlayAnytimeIncoming.class).findViewById(R.id.answer));
        View game = app.screen(PlayAnytime.class);
        // READY may only be sent once the opponent's socket is connected, and it names the
        // challenge id that initiateChallenge returned.
        app.until("the opponent's socket", opalSocket::getIsconnected);
        opalSocket.sendMessage("{\"state\":\"READY\",\"uid\":\"" + opal + "\",\"challengeId\":\"" + id + "\"}");

        TextView input = game.findViewById(R.id.chatMessageInput);
        // The chat is opened only after the screen has looked up a conversation and marked it as
        // new.
        app.until("the chat's look-up of a conversation (none yet)", () -> app.last(PlayAnytime.class).getNewConversation$playtq());
        app.until("the chat's buttons", () -> game.findViewById(R.id.openChat).isShown());
        app.tap(game.findViewById(R.id.openChat));
        // Text typed before the fade-in ends is not counted on.
        app.until("the message field faded in", () -> input.isShown() && input.getAlpha() == 1f);
        app.type(input, "Good luck, Opal");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND); // the keyboard's send key, as the keyboard delivers it
        // The DM channel name puts the sender's uid first and the recipient's second.
        Query lines = FirebaseFirestore.getInstance().collection("Conversations").whereEqualTo("channel", "DM#" + app.uid + "-to-" + opal);
        app.until("the line on the server", () -> lines.get().getResult().getDocuments().size() == 1);
        DocumentSnapshot sent = lines.get().getResult().getDocuments().get(0);
        assertEquals("Good luck, Opal", sent.get("text"));
        assertEquals(opal, sent.get("dmRecipientId"));
        Comment answer = new Comment();
        answer.setName("Opal Opponent");
        answer.setText("Thanks, Pia");
        answer.setDmRecipientId(app.uid);
        // The reply goes out as the opponent through the chat API with the opponent's token;
        // blockingGet waits for the call to finish.
        APIServiceFactory.INSTANCE.createAPIService(PlayAnytimeTest.token(opal), Common.INSTANCE.getCloudFxAPIEndpoint(), Common.INSTANCE.getCloudFxAPIEndpoint()).sendChatMessage(answer).blockingGet();
        RecyclerView chat = game.findViewById(R.id.chatList);
        app.until("the opponent's line in the chat", () -> AppStart.shows(chat, R.id.chat_message, "Thanks, Pia"));

        app.tap(option(app, game, false));
        app.until("the extra-life offer", () -> offer() != null);
        Dialog offer = offer();
        // The offer's countdown may already have used the life, so the button is tapped only if
        // the dialog is still showing.
        if (offer.isShowing()) app.tap(offer.findViewById(R.id.continue_with_extra_life_auto));
        // The extra life counts the wrong answer as a point, so the score becomes 1.
        app.until("the life's point on the server", () -> score(id, app.uid) == 1);

        app.tap(option(app, game, true));
        // The right answer adds a second point; the opponent, who never answered, stays at 0.
        app.until("the right answer's point on the server", () -> score(id, app.uid) == 2);
        assertEquals(0, score(id, opal));
        assertTrue(opalSocket.getIsconnected());
        opalSocket.disconnect();
        PlayAnytimeTest.closeSocket(app);
    }
}
