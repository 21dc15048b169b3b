package com.galnolio.playtq.livegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.livegame.view.LiveGameActivity;
import com.galnolio.playtq.livegame.view.SpecialGameScreen;
import com.galnolio.playtq.livegame.view.WaitingScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The live game (jobs 16-19) from the app's start, its show driven as an operator writes it to the store. */
@RunWith(RobolectricTestRunner.class)
public class LiveGameTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** A Publishers document as a show's operator writes it: live, its chat open, starting in startsIn seconds. */
    private String publish(String code, long startsIn) {
        String scheduleId = "show-" + UUID.randomUUID().toString().substring(0, 6);
        long now = System.currentTimeMillis();
        Map<String, Object> schedule = new HashMap<>(Map.of("scheduleId", scheduleId, "isLive", true, "isGameChatOpen", true,
                "startTime", new Timestamp(new Date(now + startsIn * 1000)), "endTime", new Timestamp(new Date(now + 3_600_000))));
        schedule.put("prizeType", new HashMap<>(Map.of("currency", "CASH", "description", "Cash", "value", 50000L)));
        db.collection("Publishers").document(code).set(new HashMap<>(Map.of("name", "Evening show", "lastScheduleId", "earlier",
                "config", new HashMap<>(Map.of("maxAllowableRounds", 3L, "appVersionCode", 1L, "forceUpgrade", false, "cashPrizeDescription", "N50,000 to share")),
                "embedMedia", new HashMap<>(Map.of("mediaType", "")), "schedule", schedule)));
        return scheduleId;
    }

    /** A line of the show's chat that another player sent, as the chat server stores it. */
    private void chat(String uid, String name, String text) {
        db.collection("Conversations").add(new HashMap<>(Map.of("userId", uid, "name", name, "text", text, "channel", "General#",
                "published", true, "sticky", false, "timestamp", new Date())));
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The app's way in: home, then the live game that MainActivity opens once it has seen the live schedule. */
    private static AppStart liveGame(String name) {
        AppStart app = new AppStart().signedIn(name).home();
        app.idle(Duration.ofSeconds(4));
        return app.next();
    }

    @Test
    public void aLiveScheduleOrASpecialGameCodeOpensTheLiveGame() {
        db.collection("Publishers").document("tqlite").delete();
        String code = "friday" + UUID.randomUUID().toString().substring(0, 4);
        publish(code, 600);
        AppStart app = new AppStart().signedIn("Ada Obi").home();
        ((BottomNavigationView) app.activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profileMenu);
        app.idle(Duration.ofSeconds(1));
        app.activity.findViewById(R.id.option).performClick();
        app.idle(Duration.ofSeconds(1));
        app.activity.findViewById(R.id.special_game).performClick();
        EditText field = (EditText) app.screen(SpecialGameScreen.class).findViewById(R.id.game_code);
        field.setText("nosuchcode");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.until("refusal", () -> "Invalid game code".equals(ShadowToast.getTextOfLatestToast()));
        field.setText(" " + code.toUpperCase() + " ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.idle(Duration.ofSeconds(2));
        app.next();
        assertEquals(code, app.activity.getIntent().getStringExtra(MainActivity.Companion.getSPECIAL_GAME_CODE()));
        app.screen(WaitingScreen.class);

        publish("tqlite", 600);
        AppStart daily = liveGame("Ben Eze");
        assertTrue(daily.activity instanceof LiveGameActivity);
        daily.screen(WaitingScreen.class);
    }

    @Test
    public void theWaitingScreenCountsDownShowsThePrizeLetsThePlayerInAndChats() {
        String other = AppStart.newUser("Chi Obi");
        chat(other, "Chi Obi", "Who else is in tonight?");
        publish("tqlite", 600);
        AppStart app = liveGame("Dayo Ade");
        View screen = app.screen(WaitingScreen.class);
        app.until("the countdown", () -> text(screen, R.id.countdownTime).matches("(09|10):\\d\\d"));
        String shown = text(screen, R.id.countdownTime);
        app.idle(Duration.ofSeconds(2));
        assertNotEquals(shown, text(screen, R.id.countdownTime));
        assertEquals("N50,000 to share", text(screen, R.id.cashPrizeText));
        // A free game: the server grants access at once.
        app.until("access", () -> text(screen, R.id.tap_to_buy).equals(app.activity.getString(R.string.joined_game)));

        RecyclerView list = screen.findViewById(R.id.chatList);
        app.until("the recent chat", () -> AppStart.shows(list, R.id.chat_message, "Who else is in tonight?"));
        EditText input = screen.findViewById(R.id.message_input);
        input.setText("Ready to win!");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(AppStart.shows(list, R.id.chat_message, "Ready to win!"));
        app.until("the chat sent", () -> !db.collection("Conversations").whereEqualTo("userId", app.uid).whereEqualTo("text", "Ready to win!")
                .get().getResult().isEmpty());
        chat(other, "Chi Obi", "Good luck all");
        app.until("another player's new chat", () -> AppStart.shows(list, R.id.chat_message, "Good luck all"));

        screen.findViewById(R.id.getExtraLife).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
