/*
 * Drives the signed-in app from home into the first post's comments and checks two comment rules
 * through both the UI and Firestore. First it taps the like on another user's comment, checks the
 * shown count, and waits for the FeedReactions document keyed by the user's uid plus the comment
 * id. Then it posts its own comment and swipes left on both rows. It expects a delete dialog only
 * for its own comment, whose confirm button marks the Conversations document unpublished and drops
 * it from the list. DetailScreensTest also uses swipe, to turn a pager.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Comments' other rules: a comment's like reaches the server, and only the user's own comment swipes away to be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {

    /** A finger's swipe through the window, from one point to another, in a tenth of a second. */
    static void swipe(View root, float x0, float y0, float x1, float y1) {
        // Every event shares this down time, and each move is offset by its step number times ten
        // milliseconds, so the gesture runs 110 milliseconds from down to up.
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten evenly spaced moves, with step i lying i tenths of the way along; for example, going
        // from x 300 to x 100, the fifth move is at x 200.
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A finger's swipe from right to left across the row, where it is drawn. */
    private static void swipeLeft(AppStart app, View row) {
        // Uses the row's on-screen bounds and insets 20 pixels from each side, so the touch both
        // starts and ends inside the row.
        Rect at = AppStart.seen(row);
        swipe(row.getRootView(), at.right - 20, at.exactCenterY(), at.left + 20, at.exactCenterY());
        // The one-second idle lets the swipe animation, and any dialog it opens, settle before the
        // caller checks the result.
        app.idle(Duration.ofSeconds(1));
    }

    private static List<DocumentSnapshot> mine(String uid) {
        // Filters Conversations by author, so only comments this user wrote are returned;
        // getResult is read without waiting.
        return FirebaseFirestore.getInstance().collection("Conversations").whereEqualTo("userId", uid).get().getResult().getDocuments();
    }

    @Test
    public void likeReachesTheServerAndOnlyOwnCommentsAreDeleted() {
        AppStart app = new AppStart().signedIn("Comment Keeper").home();
        RecyclerView feed = app.fragment("HomeScreen").getView().findViewById(R.id.news_feed_list);
        // Waits until the feed holds at least 25 rows before tapping the first row's comment
        // button.
        app.until("the feed", () -> feed.getAdapter().getItemCount() >= 25);
        app.tap(AppStart.row(feed, 0).findViewById(R.id.chat_reaction));
        app.idle(Duration.ofMillis(500));
        View screen = app.fragment("CommentScreen").getView();
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        app.until("the post's comments", () -> comments.getAdapter() != null && AppStart.shows(comments, R.id.comment_message, "What a finish!"));

        TextView likes = AppStart.find(comments, R.id.comment_message, "What a finish!").findViewById(R.id.like_count);
        app.tap(likes);
        // The count already reads 4 right after the tap, before the server write is checked.
        assertEquals("4", likes.getText().toString());
        // The reaction document id joins the user's uid and the comment id c1, and its verb field
        // is expected to hold 4 as a Long.
        app.until("the comment's like on the server", () -> Long.valueOf(4).equals(FirebaseFirestore.getInstance()
                .collection("FeedReactions").document(app.uid + "-c1").get().getResult().get("verb")));

        app.type(screen.findViewById(R.id.comment), "Delete me soon");
        app.tap(screen.findViewById(R.id.send_comment));
        app.until("the comment on the server", () -> mine(app.uid).size() == 1);
        app.until("the comment in the list", () -> AppStart.shows(comments, R.id.comment_message, "Delete me soon"));

        swipeLeft(app, AppStart.find(comments, R.id.comment_message, "What a finish!"));
        // getLatestDialog would also return any dialog shown earlier in the test, so this relies
        // on none having been opened before this swipe.
        assertNull("no delete offered for another's comment", ShadowDialog.getLatestDialog());

        swipeLeft(app, AppStart.find(comments, R.id.comment_message, "Delete me soon"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("the delete confirmation", confirm);
        app.tap(confirm.findViewById(R.id.delete));
        // Deleting keeps the document and sets published to false; the list is then expected to
        // stop showing the comment.
        app.until("the comment unpublished", () -> Boolean.FALSE.equals(mine(app.uid).get(0).get("published")));
        app.idle(Duration.ofSeconds(1));
        assertFalse(AppStart.shows(comments, R.id.comment_message, "Delete me soon"));
    }
}
