/*
 * Tests challenge requests end to end, through the UI and through the stubbed server's gRPC calls
 * and Firestore documents. In the first test an incoming challenge is declined by a swipe, and a
 * challenge sent to a followed friend is cancelled by that friend. The screen then moves on to a
 * random match, where a bot is checked on the board. In the second test the back key cancels a
 * challenge that is still waiting. The static helpers are shared with the other playanytime tests:
 * they build tokens, read ChallengeRequests, empty the server's online set, send touches and close
 * the activity's socket. Each test ends by closing the socket, so no rounds reach later tests'
 * screens.
 */
package com.galnolio.playtq.playanytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.galnolio.playtq.playanytime.viewmodel.PlayAnytimeViewModel;
import com.galnolio.playtq.playanytime.views.InitiatePlay;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeIncoming;
import com.galnolio.playtq.playanytime.views.Recent;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import gameserver.GameServer;

/** An incoming challenge declined; a challenge sent from the hub, declined, then a random opponent; one cancelled. */
@RunWith(RobolectricTestRunner.class)
public class PlayAnytimeTest {
    /**
     * The app's gRPC client, which the test also calls directly to act as other users.
     */
    private final GRPCService grpc = GRPCService.INSTANCE;

    static String token(String uid) {
        // A token is the uid behind FirebaseAuth's ID_TOKEN_PREFIX, which lets the test make gRPC
        // calls as any user it created.
        return FirebaseAuth.ID_TOKEN_PREFIX + uid;
    }

    static DocumentSnapshot request(String id) {
        // Fetches the document again on each call, so polling loops see the latest expired and
        // accepted fields.
        return FirebaseFirestore.getInstance().collection("ChallengeRequests").document(id).get().getResult();
    }

    /** The ChallengeRequests document that one user sent to another, as the server wrote it. */
    static String requestId(String from, String to) {
        // Returns the id of the first document that matches both uids, or null while none exists;
        // callers poll this to wait for a send.
        for (DocumentSnapshot d : FirebaseFirestore.getInstance().collection("ChallengeRequests").whereEqualTo("from.uid", from)
                .whereEqualTo("to.uid", to).get().getResult().getDocuments()) return d.getId();
        // Null means the request hasn't been written yet.
        return null;
    }

    /** Nobody is online for a random match: sockets that earlier tests' screens left open don't count. */
    static void nobodyOnline() {
        // The clear runs inside the server object's monitor, so it doesn't interleave with other
        // code that synchronizes on the same object.
        synchronized (GameServer.INSTANCE) {
            GameServer.INSTANCE.getOnline().clear();
        }
    }

    /** The activity's socket closed, so that no rounds reach this test's screens once it is over. */
    static void closeSocket(AppStart app) {
        // A ViewModelProvider scoped to the activity returns the same PlayAnytimeViewModel the
        // screens use, so this closes their socket; the short idle then lets the disconnect run.
        new ViewModelProvider((FragmentActivity) app.activity).get(PlayAnytimeViewModel.class).disconnectTQSocketConnection();
        app.idle(Duration.ofMillis(100));
    }

    /** A finger's swipe through the window from where the view is drawn, down for a positive distance. */
    static void swipe(AppStart app, View view, float dy) {
        // The touches start at the centre of the rectangle that AppStart.seen gives for the view.
        Rect at = AppStart.seen(view);
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        // Down, then a move to half the distance, then up at the full distance, 30 ms apart and
        // all sharing the down time t; for dy = 400 the y position goes centre, centre + 200,
        // centre + 400.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, at.exactCenterX(), at.exactCenterY() + dy / 2, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY() + dy, 0));
        app.idle(Duration.ofMillis(100));
    }

    /** The device's ringtone, which the incoming call screen plays. */
    static void ringtone() {
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // Robolectric's media player shadow can only prepare a data source that has MediaInfo
        // registered for it, so the ringtone is registered before the incoming screen plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone), new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void incomingDeclinedSentDeclinedThenARandomOpponentPlays() throws Exception {
        // The ringtone is registered before any challenge arrives, because the incoming screen
        // plays it when it opens.
        ringtone();
        AppStart app = new AppStart().signedIn("Sam Sender");
        nobodyOnline();
        String ben = AppStart.newUser("Ben Busy"), cal = AppStart.newUser("Cal Caller");
        // The follow makes the first new user appear among the sender's friends in the hub's
        // carousel later on.
        grpc.followUser(ben, app.uid, token(ben)).get();
        // Kept because app.next moves app.activity to the incoming screen; it is restored below to
        // reach home again.
        Activity main = app.home().activity;
        app.idle(Duration.ofSeconds(3)); // home listens for challenges 2 s after it starts

        // The returned data is the id of the new ChallengeRequests document.
        String call = grpc.initiateChallenge(cal, app.uid, token(cal)).get().getData();
        app.idle(Duration.ofMillis(500));
        app.next();
        View incoming = app.screen(PlayAnytimeIncoming.class);
        // A 400-pixel downward swipe on the answer control; the wait below treats this as a
        // decline, which the server marks expired and not accepted.
        swipe(app, incoming.findViewById(R.id.answer), 400);
        app.until("the incoming challenge declined", () -> Boolean.TRUE.equals(request(call).get("expired")));
        assertEquals(false, request(call).get("accepted"));

        // Switches back to the kept home activity, since app.activity still points at the incoming
        // screen.
        app.activity = main;
        app.tap(((HomeScreen) app.fragment(HomeScreen.Companion.getTAG())).getView().findViewById(R.id.play_fab));
        app.next();
        RecyclerView friends = ChallengeHubTest.page(app, Recent.class).findViewById(R.id.friends);
        app.until("the friend in the carousel", () -> AppStart.shows(friends, R.id.player_name, "Ben"));
        app.tap(AppStart.find(friends, R.id.player_name, "Ben").findViewById(R.id.play));
        View initiate = app.screen(InitiatePlay.class);
        // The request must exist before the recipient can cancel it by its id.
        app.until("the challenge sent", () -> requestId(app.uid, ben) != null);
        // The recipient cancels through gRPC with its own token, which the sender's screen shows
        // as a decline.
        grpc.cancelChallenge(ben, requestId(app.uid, ben), token(ben)).get();
        TextView status = initiate.findViewById(R.id.status);
        app.until("the sender sees it declined", () -> status.getText().toString().equals("Your challenger declined"));

        View game = app.screen(PlayAnytime.class);
        // The notice of the random match is acknowledged, then the opponent is seen on the board.
        app.until("the notice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        app.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        AppStart.seen(game.findViewById(R.id.player_b_name));
        // The bot's name is chosen by which bot uid has a request from the sender, since either
        // bot may have been asked.
        String bot = requestId(app.uid, "bot-ada") != null ? "Ada" : "Tunde";
        assertTrue(((TextView) game.findViewById(R.id.player_b_name)).getText().toString().contains(bot));
        closeSocket(app);
    }

    @Test
    public void senderPressingBackWhileWaitingCancelsTheChallenge() throws Exception {
        AppStart app = new AppStart().signedIn("Cora Canceller");
        // Clearing the online set keeps the waiting challenge from being matched with a leftover
        // socket.
        nobodyOnline();
        String dan = AppStart.newUser("Dan Dawdler");
        grpc.followUser(dan, app.uid, token(dan)).get();
        app.tap(((HomeScreen) app.home().fragment(HomeScreen.Companion.getTAG())).getView().findViewById(R.id.play_fab));
        app.next();
        RecyclerView friends = ChallengeHubTest.page(app, Recent.class).findViewById(R.id.friends);
        app.until("the friend in the carousel", () -> AppStart.shows(friends, R.id.player_name, "Dan"));
        app.tap(AppStart.find(friends, R.id.player_name, "Dan").findViewById(R.id.play));
        app.screen(InitiatePlay.class);
        app.until("the challenge sent", () -> requestId(app.uid, dan) != null);
        String sent = requestId(app.uid, dan);

        // The back key, through the window as the system delivers it.
        View window = app.activity.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Cancelling is seen on the server as the same expired-and-not-accepted state as a
        // decline.
        app.until("the challenge cancelled on the server", () -> Boolean.TRUE.equals(request(sent).get("expired")));
        assertEquals(false, request(sent).get("accepted"));
        // Null means no InitiatePlay screen is left after the back key.
        assertEquals(null, app.last(InitiatePlay.class));
        closeSocket(app);
    }
}
