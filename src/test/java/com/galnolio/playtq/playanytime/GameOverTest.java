/*
 * Plays one whole random match against a bot through the UI and checks everything that follows the
 * win. The round settings are cut to a single question before the match starts. Play then goes
 * from the home screen's play button to the carousel's random tile, and a right answer ends the
 * match. The test then checks the game-over labels, the prize claim and the coin balance in
 * Firestore, the rating dialog, the LearnMore review with its bookmark, and a rematch. The round
 * settings are the server's live object and are edited in place, so restoreRounds puts the
 * deep-copied values back and unpauses the Choreographer after each test.
 */
package com.galnolio.playtq.playanytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.galnolio.playtq.playanytime.views.LearnMore;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeGameOver;
import com.galnolio.playtq.playanytime.views.Recent;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import gameserver.GameServer;

/** A random match won against a bot ends with the winner, the prizes and the share card; LearnMore reviews its round; a rematch challenges the same opponent again. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    /**
     * The server's own round settings: any edit here changes the rounds the server sends to every
     * screen.
     */
    private final JsonObject round = GameServer.INSTANCE.getData().getAsJsonObject("round");
    /**
     * The snapshot is taken when the test instance is built, before the test body edits round.
     */
    private final JsonObject saved = round.deepCopy();

    @After
    public void restoreRounds() {
        // Each saved entry overwrites the test's value under the same key, so the next test starts
        // from the server's timings.
        for (Map.Entry<String, JsonElement> e : saved.entrySet()) round.add(e.getKey(), e.getValue());
        // Undoes the pause that shortRounds set, so animation frames run on their own again.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void wonMatchShowsWinnerPrizesShareAndLearnMore() {
        // With one question, the first right answer finishes the match.
        SynchronizedMatchTest.shortRounds(round, 1);
        AppStart app = new AppStart().signedIn("Gia Gamer");
        // With the online set empty, the random search finds no human player and the match goes to
        // a bot.
        PlayAnytimeTest.nobodyOnline();
        app.tap(((HomeScreen) app.home().fragment(HomeScreen.Companion.getTAG())).getView().findViewById(R.id.play_fab));
        app.next();
        RecyclerView carousel = ChallengeHubTest.page(app, Recent.class).findViewById(R.id.friends);
        // Row 0 is the random tile; tapping before the carousel has children and has stopped
        // animating would miss it.
        app.until("the random tile", () -> carousel.getChildCount() > 0 && !carousel.isAnimating());
        app.tap(AppStart.row(carousel, 0).findViewById(R.id.play));

        View game = app.screen(PlayAnytime.class);
        // The question text is read before the tap, so the LearnMore review can later be matched
        // against this round.
        TextView right = SynchronizedMatchTest.option(app, game, true);
        String question = ((TextView) game.findViewById(R.id.question_text)).getText().toString();
        app.tap(right);

        View over = app.screen(PlayAnytimeGameOver.class);
        assertEquals("You won!", ((TextView) over.findViewById(R.id.game_won_label)).getText().toString());
        // One right answer out of one question gives a score of 1.
        assertEquals("1", ((TextView) over.findViewById(R.id.player_a_score)).getText().toString());
        View share = over.findViewById(R.id.shareAfterGame);
        View claim = over.findViewById(R.id.claim_prize);
        app.until("the prizes claimed, then the share card", () -> {
            // The claim button is tapped only once it is visible and almost fully faded in; the
            // loop keeps polling, claiming whenever the button is ready, until the share card
            // shows.
            if (claim.getVisibility() == View.VISIBLE && claim.getAlpha() >= 0.99f) {
                app.tap(claim);
                app.idle(Duration.ofSeconds(3)); // the claimed prize's animation
            }
            return share.getVisibility() == View.VISIBLE;
        });
        assertTrue(((TextView) share.findViewById(R.id.hi_there)).getText().toString().startsWith("I just whooped"));
        // The balance after the claims is read from the user's document in the Store collection.
        Object coins = FirebaseFirestore.getInstance().collection("Store").document(app.uid).get().getResult().get("coins");
        assertEquals(520L, ((Number) coins).longValue());

        app.tap(share.findViewById(R.id.cancel));
        // A first win asks for a rating: the prompt is closed before the player goes on.
        app.until("the rating prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rating) != null);
        // The rating dialog's close button is tapped, so the later taps reach the game-over
        // screen.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        // view_all opens the round review in LearnMore.
        app.tap(over.findViewById(R.id.view_all));
        View review = app.screen(LearnMore.class);
        app.until("the round reviewed", () -> ((TextView) review.findViewById(R.id.question_text)) != null
                && ((TextView) review.findViewById(R.id.question_text)).getText().toString().equals(question));
        app.tap(review.findViewById(R.id.save_me));
        assertEquals("Saved", ((TextView) review.findViewById(R.id.save_for_later_label)).getText().toString());
        // The bookmark is written in the background, so the test polls for the user's Bookmarks
        // document.
        app.until("the round's article bookmarked", () -> FirebaseFirestore.getInstance().collection("Bookmarks").document(app.uid).get().getResult().exists());
        // Next, tapped on the match's last (here its only) round, stays on that round.
        app.tap(review.findViewById(R.id.textView35));
        assertEquals(question, ((TextView) review.findViewById(R.id.question_text)).getText().toString());

        app.tap(review.findViewById(R.id.close));
        // The current game screen is kept so that the wait below can tell the rematch's new screen
        // apart from it.
        PlayAnytime first = app.last(PlayAnytime.class);
        app.tap(over.findViewById(R.id.rematch_button));
        app.until("the rematch's game", () -> app.last(PlayAnytime.class) != first && app.last(PlayAnytime.class) != null);
        // Used only to wait until the rematch shows an answerable question; the option it returns
        // is dropped.
        SynchronizedMatchTest.option(app, app.screen(PlayAnytime.class), true);
        // The rematch challenges the match's opponent again (a random search may also have asked someone else first).
        List<DocumentSnapshot> requests = FirebaseFirestore.getInstance().collection("ChallengeRequests").whereEqualTo("from.uid", app.uid).get().getResult().getDocuments();
        // The request with the latest createdAt is taken as the rematch; two requests to its
        // recipient mean the first match and the rematch challenged the same uid.
        DocumentSnapshot rematch = requests.stream().max(Comparator.comparing(r -> (com.google.firebase.Timestamp) r.get("createdAt"))).get();
        assertEquals(2, requests.stream().filter(r -> r.get("to.uid").equals(rematch.get("to.uid"))).count());
        PlayAnytimeTest.closeSocket(app);
    }
}
