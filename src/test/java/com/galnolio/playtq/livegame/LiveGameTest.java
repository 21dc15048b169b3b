/*
 * Drives the live game the way a show's operator does, by writing Firestore documents. publish
 * writes a Publishers document with a schedule, round writes SynchronizedRounds/{scheduleId} with
 * the current question or its answers, and Winners, Store, Leaderboard and Conversations documents
 * supply the rest. A player reaches the game either from home, when the "tqlite" schedule is live
 * (liveGame, joined), or by typing a code into the special-game screen from the profile settings
 * (specialGame, enter). Scores and missed questions are read back from
 * Leaderboard/{scheduleId-uid}. After each test, showEnds removes the live schedule and ends every
 * game so that later tests start clean.
 */
package com.galnolio.playtq.livegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.livegame.view.GameOverScreen;
import com.galnolio.playtq.livegame.view.LeaderboardActivity;
import com.galnolio.playtq.livegame.view.LeaderboardScreen;
import com.galnolio.playtq.livegame.view.LiveGame;
import com.galnolio.playtq.livegame.view.LiveGameActivity;
import com.galnolio.playtq.livegame.view.SpecialGameScreen;
import com.galnolio.playtq.livegame.view.WaitingScreen;
import com.galnolio.playtq.models.SubmitOptionCall;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The live game from the app's start, its show driven as an operator writes it to the store. */
@RunWith(RobolectricTestRunner.class)
public class LiveGameTest {
    /**
     * A single store instance shared by all helpers and tests.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** No show stays live, and no game of this test plays on, in the tests that run after it. */
    @After
    public void showEnds() {
        // Only "tqlite" is removed here; the codes the special-game tests publish are random, so
        // no two runs share them.
        db.collection("Publishers").document("tqlite").delete();
        AppStart.endAll();
    }

    /** A Publishers document as a show's operator writes it: live, its chat open, starting in startsIn seconds. */
    private String publish(String code, long startsIn) {
        // The schedule id is "show-" plus the first six characters of a random UUID, so each test
        // gets its own rounds and leaderboard documents.
        return publish(code, "show-" + UUID.randomUUID().toString().substring(0, 6), startsIn);
    }

    private String publish(String code, String scheduleId, long startsIn) {
        // startTime is now + startsIn × 1000 ms, so a negative value puts the start in the past,
        // for example -20 gives 20 s ago. endTime is always 3,600,000 ms, one hour, after now.
        long now = System.currentTimeMillis();
        // Map.of builds an immutable map of at most ten pairs, so it is copied into a HashMap to
        // leave room for prizeType and for the tests' later updates.
        Map<String, Object> schedule = new HashMap<>(Map.of("scheduleId", scheduleId, "isLive", true, "isGameChatOpen", true,
                "startTime", new Timestamp(new Date(now + startsIn * 1000)), "endTime", new Timestamp(new Date(now + 3_600_000))));
        schedule.put("prizeType", new HashMap<>(Map.of("currency", "CASH", "description", "Cash", "value", 50000L)));
        // The tests below rely on these config values: maxAllowableRounds 3 caps the extra lives a
        // game takes, appVersionCode 1 is raised to 2 to bring up the update prompt, and
        // cashPrizeDescription is the text the waiting screen shows.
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
        // Four idle seconds give MainActivity time to read the live schedule and start the live
        // game; next() then moves app on to that started activity.
        AppStart app = new AppStart().signedIn(name).home();
        app.idle(Duration.ofSeconds(4));
        return app.next();
    }

    /** The round the show is at, as its operator writes SynchronizedRounds/{scheduleId}: the question, or its answers. */
    private void round(String scheduleId, String state, long index, long total, String qid, long ms, boolean over) {
        // The qid must be one of the four keys below; any other gives a null question and a
        // NullPointerException on the next line.
        Map<String, Object> question = questions.get(qid);
        List<Map<String, Object>> options = new ArrayList<>();
        for (Object o : (List<?>) question.get("options"))
            options.add(new HashMap<>(Map.of("option", o, "correct", o.equals(question.get("right")), "percentage", 0.5)));
        // endTime is now + ms, so a short round such as 3,000 ms ends quickly with no answer,
        // which the missed-question tests rely on. Answers are filled in only for SHOW_ANSWERS.
        Map<String, Object> current = new HashMap<>(Map.of("state", state, "index", index, "total", total, "duration", ms,
                "endTime", System.currentTimeMillis() + ms, "question", Map.of("qid", qid, "text", question.get("text"), "options", options),
                "answers", state.equals("SHOW_ANSWERS") ? options : List.of()));
        // set() replaces the whole document, so each call takes the place of the last round, and
        // over marks the show's end.
        db.collection("SynchronizedRounds").document(scheduleId).set(new HashMap<>(Map.of("current", current, "over", over)));
    }

    /** The questions of the stand-in server's data.json that the rounds ask. */
    private final Map<String, Map<String, Object>> questions = Map.of(
            "q1", Map.of("text", "How many players does a football team field?", "options", List.of("9", "10", "11", "12"), "right", "11"),
            "q2", Map.of("text", "Which planet is called the Red Planet?", "options", List.of("Venus", "Mars", "Jupiter"), "right", "Mars"),
            "q3", Map.of("text", "What colour do you get by mixing blue and yellow?", "options", List.of("Green", "Purple", "Orange"), "right", "Green"),
            "q4", Map.of("text", "How many strings has a standard guitar?", "options", List.of("4", "6", "8"), "right", "6"));

    /** The view with this id under root that shows this text. */
    private static View find(View root, int id, String text) {
        // Searches depth-first in child order and returns the first view with this id whose text
        // equals the given text exactly.
        if (root.getId() == id && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        return null;
    }

    /** A dialog that the app's screen shows (games of earlier tests may still show theirs) with the view of this id. */
    private static boolean showing(AppStart app, Dialog d, int id) {
        // A dialog's context can be wrapped, for example in a theme wrapper, so it is unwrapped
        // until it reaches this test's activity or a context that is not a wrapper.
        Context c = d.getContext();
        while (c instanceof ContextWrapper && c != app.activity) c = ((ContextWrapper) c).getBaseContext();
        // All four conditions must hold: the dialog belongs to this activity, it is showing, it
        // has the view, and the view is shown.
        return c == app.activity && d.isShowing() && d.findViewById(id) != null && d.findViewById(id).isShown();
    }

    private static Dialog shown(AppStart app, int id) {
        // getShownDialogs can include dialogs of other activities, so each one is filtered through
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (showing(app, d, id)) return d;
        return null;
    }

    private Map<String, Object> board(String scheduleId, String uid) {
        Map<String, Object> data = db.collection("Leaderboard").document(scheduleId + "-" + uid).get().getResult().getData();
        // A missing document gives an empty map, so a score lookup returns null instead of
        // throwing while app.until keeps polling.
        return data == null ? Map.of() : data;
    }

    /** In the waiting room of the show with this schedule id, let in by the server, when the operator starts the show. */
    private AppStart joined(String name, String scheduleId) {
        AppStart app = liveGame(name);
        View waiting = app.screen(WaitingScreen.class);
        // Access is granted once the buy button's label reads the joined_game string.
        app.until("access", () -> text(waiting, R.id.tap_to_buy).equals(app.activity.getString(R.string.joined_game)));
        // Unpaused, Robolectric runs a whole animation (the question's clock) within one idle; paused, frames come as
        // the clock goes, as on a device. Paused only from here: paused before an activity's first frame, it stalls.
        ShadowChoreographer.setPaused(true);
        // The same schedule id is published again with a start one second in the past, which
        // starts the show the player is waiting for.
        publish("tqlite", scheduleId, -1);
        app.screen(LiveGame.class);
        return app;
    }

    /** Home's profile tab, its settings, then the special-game screen. */
    private static void specialGame(AppStart app) {
        app.tap(app.activity.findViewById(R.id.bottom_nav).findViewById(R.id.profileMenu));
        // Each one-second idle lets the tapped screen open before the next view is looked up in
        // the activity.
        app.idle(Duration.ofSeconds(1));
        app.tap(app.activity.findViewById(R.id.option));
        app.idle(Duration.ofSeconds(1));
        app.tap(app.activity.findViewById(R.id.special_game));
        app.screen(SpecialGameScreen.class);
    }

    /** The code typed into the special-game screen's field, then Join tapped. */
    private static void enter(AppStart app, String code) {
        View screen = app.screen(SpecialGameScreen.class);
        // The code is typed as given; one test pads it with spaces and upper-cases it to check how
        // the field's value is read.
        app.type(screen.findViewById(R.id.game_code), code);
        app.tap(screen.findViewById(R.id.join_button));
    }

    /** The chat opened, a line typed and sent with the keyboard's send key. */
    private static void say(AppStart app, View screen, String text) {
        app.tap(screen.findViewById(R.id.openChat));
        EditText input = screen.findViewById(R.id.message_input);
        app.type(input, text);
        // The line is sent as the keyboard's send key would send it, without tapping any button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** The option of the question on screen, once a person sees it (its card has faded in). */
    private static View option(AppStart app, String text) {
        app.until("the question's option " + text, () -> {
            View option = find(app.screen(LiveGame.class), R.id.option_text, text);
            // Walks up from the option through its parents and stops at the first parent that is
            // not a View. Any ancestor with alpha below 1 means the card is still fading in.
            for (View v = option; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v.getAlpha() < 1) return false;
            return option != null;
        });
        // The view is looked up again because the lambda can only return a boolean.
        return find(app.screen(LiveGame.class), R.id.option_text, text);
    }

    /**
     * An unknown code is refused, while a published code, even padded and upper-cased, opens the
     * waiting screen; a live "tqlite" schedule opens the game from home.
     */
    @Test
    public void aLiveScheduleOrASpecialGameCodeOpensTheLiveGame() {
        // Four random characters keep the code unique between runs.
        String code = "friday" + UUID.randomUUID().toString().substring(0, 4);
        publish(code, 600);
        AppStart app = new AppStart().signedIn("Ada Obi").home();
        specialGame(app);
        enter(app, "nosuchcode");
        // The refusal is read from the latest toast's text.
        app.until("refusal", () -> "Invalid game code".equals(ShadowToast.getTextOfLatestToast()));
        enter(app, " " + code.toUpperCase() + " ");
        app.idle(Duration.ofSeconds(2));
        app.next();
        // The padded, upper-cased entry must reach the live game as the code exactly as published.
        assertEquals(code, app.activity.getIntent().getStringExtra(MainActivity.Companion.getSPECIAL_GAME_CODE()));
        app.screen(WaitingScreen.class);

        // The daily show is checked with a second signed-in player, who reaches it from home
        // alone.
        publish("tqlite", 600);
        AppStart daily = liveGame("Ben Eze");
        assertTrue(daily.activity instanceof LiveGameActivity);
        daily.screen(WaitingScreen.class);
    }

    @Test
    public void theWaitingScreenCountsDownShowsThePrizeLetsThePlayerInAndChats() {
        // The chat line is written before the app opens, so it must come up as recent chat.
        String other = AppStart.newUser("Chi Obi");
        chat(other, "Chi Obi", "Who else is in tonight?");
        publish("tqlite", 600);
        AppStart app = liveGame("Dayo Ade");
        View screen = app.screen(WaitingScreen.class);
        // A start 600 s ahead reads 10:00 at first and 09:xx a moment later, so the pattern
        // accepts both.
        app.until("the countdown", () -> text(screen, R.id.countdownTime).matches("(09|10):\\d\\d"));
        String shown = text(screen, R.id.countdownTime);
        app.idle(Duration.ofSeconds(2));
        // After two more seconds the text must have changed, which shows the countdown is ticking.
        assertNotEquals(shown, text(screen, R.id.countdownTime));
        assertEquals("N50,000 to share", text(screen, R.id.cashPrizeText));
        AppStart.seen(screen.findViewById(R.id.countdownTime));
        AppStart.seen(screen.findViewById(R.id.cashPrizeText));
        // A free game: the server grants access at once.
        app.until("access", () -> text(screen, R.id.tap_to_buy).equals(app.activity.getString(R.string.joined_game)));

        // The header shows the player's lives (the starting two), and the one bought here.
        TextSwitcher lives = app.activity.findViewById(R.id.extra_lives_count);
        app.until("the player's lives", () -> "2".equals(((TextView) lives.getCurrentView()).getText().toString()));
        AppStart.seen(lives.getCurrentView());
        app.tap(screen.findViewById(R.id.getExtraLife));
        Dialog buy = ShadowDialog.getLatestDialog();
        // The buy dialog is ready once its first pack shows its price of "50".
        app.until("the life packs", () -> ((TextView) buy.findViewById(R.id.coins_value)).getText().toString().equals("50"));
        app.tap(buy.findViewById(R.id.purchase_item_1));
        // Buying the first pack raises the header's lives from 2 to 3.
        app.until("the life bought, in the header", () -> "3".equals(((TextView) lives.getCurrentView()).getText().toString()));
        app.tap(buy.findViewById(R.id.close));

        RecyclerView list = screen.findViewById(R.id.chatList);
        app.until("the recent chat", () -> AppStart.shows(list, R.id.chat_message, "Who else is in tonight?"));
        say(app, screen, "Ready to win!");
        // The line is asserted at once, before its store write, so the list must show it locally
        // first.
        assertTrue(AppStart.shows(list, R.id.chat_message, "Ready to win!"));
        app.until("the chat sent", () -> !db.collection("Conversations").whereEqualTo("userId", app.uid).whereEqualTo("text", "Ready to win!")
                .get().getResult().isEmpty());
        chat(other, "Chi Obi", "Good luck all");
        app.until("another player's new chat", () -> AppStart.shows(list, R.id.chat_message, "Good luck all"));
        AppStart.seen(AppStart.find(list, R.id.chat_message, "Good luck all").findViewById(R.id.chat_message));
        // A player picked from the mention suggestions is sent by id.
        EditText input = screen.findViewById(R.id.message_input);
        app.type(input, "See you @Ch");
        // "@Ch" brings up the suggestion box, and row 0 is expected to be the other player, whose
        // uid the send must store in mentionedUsers.
        app.tap(AppStart.row(screen.findViewById(R.id.suggestion_box), 0));
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.until("the mention sent", () -> !db.collection("Conversations").whereArrayContains("mentionedUsers", other).get().getResult().isEmpty());
    }

    /**
     * Answering the first question right scores a point, letting the second time out sends a dash,
     * and an offered extra life then spends one of the player's two lives.
     */
    @Test
    public void theQuestionsComeARightAnswerCountsAMissedOneSendsADashAndOffersAnExtraLife() {
        // The player opens the show 20 s after its start: the game comes at once, with no wait for the server's buy-in.
        String id = publish("tqlite", -20);
        AppStart app = liveGame("Efe Uko");
        // Paused here because the live game activity has already drawn frames, as joined explains.
        ShadowChoreographer.setPaused(true);
        app.screen(LiveGame.class);
        // Question 0 of 3 with ten seconds to answer, long enough for the tap below.
        round(id, "SHOW_QUESTION", 0, 3, "q1", 10_000, false);
        app.tap(option(app, "11"));
        app.until("the right answer scored", () -> Long.valueOf(1).equals(board(id, app.uid).get("score")));
        round(id, "SHOW_ANSWERS", 0, 3, "q1", 8_000, false);
        // 50.0% is the 0.5 percentage that round gives every option.
        app.until("the question's results", () -> find(app.screen(LiveGame.class), R.id.percentage, "50.0%") != null);
        TextSwitcher score = app.activity.findViewById(R.id.top_score);
        app.until("the score in the header", () -> "1".equals(((TextView) score.getCurrentView()).getText().toString()));
        AppStart.seen(score.getCurrentView());

        // A three-second round with no tap, so the app must record q2 as missed in the board's
        // wrong list.
        round(id, "SHOW_QUESTION", 1, 3, "q2", 3_000, false);
        app.until("the second question", () -> find(app.screen(LiveGame.class), R.id.option_text, "Mars") != null);
        app.until("the missed answer sent as \"-\"", () -> ((List<?>) board(id, app.uid).getOrDefault("wrong", List.of())).contains("q2"));
        round(id, "SHOW_ANSWERS", 1, 3, "q2", 8_000, false);
        app.until("an extra life offered", () -> shown(app, R.id.use_life) != null);
        // Using the life counts the missed question, so the score goes from 1 to 2 and the Store's
        // lives fall from 2 to 1.
        app.tap(shown(app, R.id.use_life).findViewById(R.id.continue_with_extra_life_auto));
        app.until("the life spent on the question", () -> Long.valueOf(2).equals(board(id, app.uid).get("score")));
        assertEquals(1L, db.collection("Store").document(app.uid).get().getResult().get("lives"));
    }

    /**
     * One right answer and another player's wrong one end in a named winner. The test expects the
     * won label, chat from the game-over screen, and a leaderboard ranking both players with this
     * player first.
     */
    @Test
    public void theGameOverScreenShowsTheWinnersAndTheLeaderboard() throws Exception {
        String id = publish("tqlite", 600);
        AppStart app = joined("Gbenga Ojo", id);
        round(id, "SHOW_QUESTION", 0, 1, "q1", 10_000, false);
        app.tap(option(app, "11"));
        // Another player answers wrong from their own app.
        String other = AppStart.newUser("Femi Ola");
        // A second player's answer, "9", is sent straight to the server, so the leaderboard holds
        // a player with no points.
        GRPCService.INSTANCE.submitLiveGameOptionChoice(new SubmitOptionCall(other, "q1", id, 4, "9"), FirebaseAuth.ID_TOKEN_PREFIX + other).get();
        app.until("the answer scored", () -> Long.valueOf(1).equals(board(id, app.uid).get("score")));
        // The show ends and its operator names the winner.
        round(id, "SHOW_ANSWERS", 0, 1, "q1", 8_000, true);
        // The winner row names this player, which is why the game-over screen must show the
        // you_won_today label.
        db.collection("Winners").add(new HashMap<>(Map.of("scheduleId", id, "uid", app.uid, "name", "Gbenga Ojo", "rank", 1L, "amount", 50000.0,
                "prize", Map.of("value", 50000L, "currency", "CASH"))));

        View over = app.screen(GameOverScreen.class);
        app.until("the winners", () -> AppStart.shows(over.findViewById(R.id.winners), R.id.winnerName, "Gbenga"));
        assertEquals(app.activity.getString(R.string.you_won_today), text(over, R.id.game_won_label));
        AppStart.seen(over.findViewById(R.id.game_won_label));
        say(app, over, "Thanks all!");
        app.until("the chat sent", () -> AppStart.shows(over.findViewById(R.id.chatList), R.id.chat_message, "Thanks all!")
                && !db.collection("Conversations").whereEqualTo("userId", app.uid).whereEqualTo("text", "Thanks all!").get().getResult().isEmpty());
        app.tap(over.findViewById(R.id.leaderboard));
        // The leaderboard button starts LeaderboardActivity, which next() moves app on to.
        app.next();
        assertTrue(app.activity instanceof LeaderboardActivity);
        View leaderboard = app.screen(LeaderboardScreen.class);
        RecyclerView ranks = leaderboard.findViewById(R.id.rank_list);
        app.until("both players ranked", () -> ranks.getAdapter() != null && AppStart.shows(ranks, R.id.name, "Gbenga") && AppStart.shows(ranks, R.id.name, "Femi"));
        // A single point is shown in the singular, and 1 beats the other player's 0 for rank 1.
        assertEquals("1 point", text(leaderboard, R.id.current_user_score));
        AppStart.seen(leaderboard.findViewById(R.id.current_user_score));
        assertEquals("1", text(leaderboard, R.id.current_user_rank));
        AppStart.seen(leaderboard.findViewById(R.id.current_user_rank));
    }

    /**
     * A schedule that asks for a newer app brings up an update prompt and no game. A special-game
     * code that has ended, or has not begun and has its chat closed, only shows a status line.
     */
    @Test
    public void aScheduleThatAsksForAnUpdateOrAGameNotLiveOpensNoGame() {
        publish("tqlite", 600);
        // The dotted path updates only the nested appVersionCode inside config.
        db.collection("Publishers").document("tqlite").update("config.appVersionCode", 2L);
        AppStart app = new AppStart().signedIn("Ife Ade").home();
        app.idle(Duration.ofSeconds(4));
        assertNotNull("the update prompt", shown(app, R.id.dialogButton));
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // Deleting the schedule and idling lets the app settle before the prompts are closed.
        db.collection("Publishers").document("tqlite").delete();
        app.idle(Duration.ofSeconds(1));
        // The prompt (each copy the schedule's changes brought up) is closed before the player goes on.
        for (Dialog prompt; (prompt = shown(app, R.id.dialogButton)) != null; ) app.tap(prompt.findViewById(R.id.cancelButton));
        String ended = "ended" + UUID.randomUUID().toString().substring(0, 4), later = "later" + UUID.randomUUID().toString().substring(0, 4);
        publish(ended, -600);
        // Started ten minutes ago and no longer live, this code must show the game_ended text.
        db.collection("Publishers").document(ended).update("schedule.isLive", false);
        publish(later, 600);
        // Starting in ten minutes with its chat closed, this code must show its start time and
        // open nothing.
        db.collection("Publishers").document(later).update("schedule.isGameChatOpen", false);
        specialGame(app);
        View screen = app.screen(SpecialGameScreen.class);
        enter(app, ended);
        app.until("the game's end", () -> text(screen, R.id.game_start).equals(app.activity.getString(R.string.game_ended)));
        AppStart.seen(screen.findViewById(R.id.game_start));
        enter(app, later);
        app.until("the start time", () -> text(screen, R.id.game_start).startsWith("The game starts at "));
        AppStart.seen(screen.findViewById(R.id.game_start));
        app.idle(Duration.ofSeconds(2));
        // Two more seconds pass to confirm that neither code started an activity.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }

    /** The dialog on screen whose view with this id shows this text. */
    private static boolean dialogSays(AppStart app, int id, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (showing(app, d, id) && ((TextView) d.findViewById(id)).getText().toString().equals(text)) return true;
        return false;
    }

    /** The buy-in offered (its price shown) and taken. */
    private static void buy(AppStart app) {
        // The buy-in is recognised by its dialog showing a price of "100", the access cost the
        // test sets.
        app.until("the buy-in", () -> dialogSays(app, R.id.pay_value, "100"));
        app.tap(shown(app, R.id.pay_value).findViewById(R.id.test_on_buy_button));
    }

    /**
     * With 20 coins the 100-coin buy-in is refused, and no GameAccess document is written. With
     * 500 coins the same buy-in succeeds and leaves 400.
     */
    @Test
    public void aPaidGameIsRefusedWithoutEnoughCoinsAndBoughtWithThem() {
        String id = publish("tqlite", 600);
        db.collection("Publishers").document("tqlite").update("schedule.accessCost", Map.of("currency", "COINS", "description", "Pay to play", "value", 100L));
        AppStart app = new AppStart().signedIn("Kemi Ojo");
        // The Store is set before home(), so the app's first read of the balance sees only 20
        // coins.
        db.collection("Store").document(app.uid).set(new HashMap<>(Map.of("coins", 20L, "lives", 2L)));
        app.home();
        // The offer's countdown runs in its time (see joined).
        ShadowChoreographer.setPaused(true);
        app.idle(Duration.ofSeconds(4));
        app.next();
        app.until("the buy-in", () -> dialogSays(app, R.id.pay_value, "100"));
        // The buy-in shows the game's cash prize.
        View prize = shown(app, R.id.pay_value).findViewById(R.id.prize_value);
        AppStart.seen(prize);
        // The prize is the schedule's cash value of 50000, shown with a currency sign and a
        // thousands separator.
        assertEquals("\u20A650,000", ((TextView) prize).getText().toString());
        buy(app);
        app.until("the refusal", () -> dialogSays(app, R.id.dialogContent, app.activity.getString(R.string.not_enough_coins_for_live_game)));
        View waiting = app.screen(WaitingScreen.class);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.join_game_layout).getVisibility());
        // A refused buy-in must leave no GameAccess document for this schedule and player.
        assertNull(db.collection("GameAccess").document(id + "-" + app.uid).get().getResult().getData());

        db.collection("Store").document(app.uid).update("coins", 500L);
        // The idle lets the app pick up the new balance before the player tries again.
        app.idle(Duration.ofSeconds(1));
        app.tap(shown(app, R.id.dialogContent).findViewById(R.id.btn_close));
        app.tap(waiting.findViewById(R.id.join));
        buy(app);
        app.until("access bought", () -> text(waiting, R.id.tap_to_buy).equals(app.activity.getString(R.string.joined_game)));
        // 500 coins less the 100-coin access cost leaves 400.
        assertEquals(400L, db.collection("Store").document(app.uid).get().getResult().get("coins"));
    }

    @Test
    public void aPlayerWithoutLivesBuysThemWithCoinsToKeepAMissedQuestion() {
        String id = publish("tqlite", 600);
        AppStart app = joined("Lola Ade", id);
        // Lives are set to 0 after joining, so the missed question can be kept only by buying
        // lives with coins.
        db.collection("Store").document(app.uid).update("lives", 0L);
        round(id, "SHOW_QUESTION", 0, 2, "q1", 3_000, false);
        app.until("the missed answer", () -> ((List<?>) board(id, app.uid).getOrDefault("wrong", List.of())).contains("q1"));
        round(id, "SHOW_ANSWERS", 0, 2, "q1", 8_000, false);
        app.until("lives offered for coins", () -> shown(app, R.id.buy_life) != null);
        app.tap(shown(app, R.id.buy_life).findViewById(R.id.test_on_buy_button));
        // The price list's last pack (5 lives for 200 coins), one of them spent on the question.
        app.until("the point given back", () -> Long.valueOf(1).equals(board(id, app.uid).get("score")));
        Map<String, Object> store = db.collection("Store").document(app.uid).get().getResult().getData();
        // 300 coins left after the 200-coin pack means the player held 500 before buying.
        assertEquals(300L, store.get("coins"));
        // Five lives bought, less the one spent on the question, leaves 4.
        assertEquals(4L, store.get("lives"));
    }

    @Test
    public void noMoreThanThreeExtraLivesAreUsedInAGame() {
        String id = publish("tqlite", 600);
        AppStart app = joined("Musa Bala", id);
        // Five lives are more than the cap of three, so the refusal must come from the cap and not
        // from running out.
        db.collection("Store").document(app.uid).update("lives", 5L);
        for (int i = 0; i < 4; i++) {
            String qid = "q" + (i + 1);
            round(id, "SHOW_QUESTION", i, 5, qid, 3_000, false);
            app.until("the missed answer", () -> ((List<?>) board(id, app.uid).getOrDefault("wrong", List.of())).contains(qid));
            round(id, "SHOW_ANSWERS", i, 5, qid, 8_000, false);
            app.until("a life offered", () -> shown(app, R.id.use_life) != null);
            app.tap(shown(app, R.id.use_life).findViewById(R.id.continue_with_extra_life_auto));
            // The expected score is capped at 3: for i = 0, 1, 2, 3 it is 1, 2, 3, 3, so the
            // fourth life adds nothing.
            long score = Math.min(i + 1, 3);
            app.until("the lives used by question " + qid, () -> Long.valueOf(score).equals(board(id, app.uid).get("score")));
        }
        app.until("the refusal", () -> dialogSays(app, R.id.dialogTitle, "No more extra lives allowed"));
        app.idle(Duration.ofSeconds(2));
        assertEquals(3L, board(id, app.uid).get("score"));
        // Only three of the five lives are spent, so 2 remain.
        assertEquals(2L, db.collection("Store").document(app.uid).get().getResult().get("lives"));
    }

    @Test
    public void aWinnerClaimsTheRewardsAndIsOfferedTheShareCard() {
        String id = publish("tqlite", 600);
        AppStart app = joined("Nneka Eze", id);
        round(id, "SHOW_QUESTION", 0, 1, "q1", 10_000, false);
        app.tap(option(app, "11"));
        app.until("the answer scored", () -> Long.valueOf(1).equals(board(id, app.uid).get("score")));
        // The show ends: its operator names the winner and writes the rewards.
        Map<String, Object> bounds = Map.of("lower", 0L, "upper", 100L, "level", 2L);
        // The rewards are written onto the player's leaderboard document before the round that
        // ends the show, so the game-over screen can read them.
        db.collection("Leaderboard").document(id + "-" + app.uid).update("rewards", Map.of("coins", 500L, "oldIQ", 2L, "newIQ", 2L,
                "oldQP", 10L, "newQP", 25L, "oldQPBounds", bounds, "newQPBounds", bounds, "extraLives", 0L, "levelUp", false));
        round(id, "SHOW_ANSWERS", 0, 1, "q1", 8_000, true);
        db.collection("Winners").add(new HashMap<>(Map.of("scheduleId", id, "uid", app.uid, "name", "Nneka Eze", "rank", 1L, "amount", 500.0,
                "prize", Map.of("value", 500L, "currency", "COINS"))));

        View over = app.screen(GameOverScreen.class);
        // The first claim step shows the coins won, 500.
        app.until("the coins won", () -> over.findViewById(R.id.claim_prize).isShown() && text(over, R.id.coin_prize).equals("500 coins"));
        app.tap(over.findViewById(R.id.claim_prize));
        // The second step shows the QP gained, newQP 25, with the claim button back for the last
        // tap.
        app.until("the QP won", () -> text(over, R.id.qp_gained).equals("25 QP") && over.findViewById(R.id.claim_prize).isShown());
        app.tap(over.findViewById(R.id.claim_prize));
        View share = over.findViewById(R.id.shareAfterGame);
        // After both claims the share card must be on screen with its text.
        assertTrue(share.isShown());
        assertEquals("I just won on TQ", text(share, R.id.trivial));
        AppStart.seen(share.findViewById(R.id.trivial));
    }
}
