package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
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

/** Job 11's other rules: a comment's like reaches the server, and only the user's own comment swipes away to be deleted. */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {

    /** A finger's swipe from right to left across the row. */
    private static void swipeLeft(AppStart app, RecyclerView list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int x = 950, i = 1; x >= 50; x -= 50, i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, y, 0));
        app.idle(Duration.ofSeconds(1));
    }

    private static List<DocumentSnapshot> mine(String uid) {
        return FirebaseFirestore.getInstance().collection("Conversations").whereEqualTo("userId", uid).get().getResult().getDocuments();
    }

    @Test
    public void likeReachesTheServerAndOnlyOwnCommentsAreDeleted() {
        AppStart app = new AppStart().signedIn("Comment Keeper").home();
        RecyclerView feed = app.fragment("HomeScreen").getView().findViewById(R.id.news_feed_list);
        app.until("the feed", () -> feed.getAdapter().getItemCount() >= 25);
        app.tap(AppStart.row(feed, 0).findViewById(R.id.chat_reaction));
        app.idle(Duration.ofMillis(500));
        View screen = app.fragment("CommentScreen").getView();
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        app.until("the post's comments", () -> comments.getAdapter() != null && AppStart.shows(comments, R.id.comment_message, "What a finish!"));

        TextView likes = AppStart.find(comments, R.id.comment_message, "What a finish!").findViewById(R.id.like_count);
        app.tap(likes);
        assertEquals("4", likes.getText().toString());
        app.until("the comment's like on the server", () -> Long.valueOf(4).equals(FirebaseFirestore.getInstance()
                .collection("FeedReactions").document(app.uid + "-c1").get().getResult().get("verb")));

        app.type(screen.findViewById(R.id.comment), "Delete me soon");
        app.tap(screen.findViewById(R.id.send_comment));
        app.until("the comment on the server", () -> mine(app.uid).size() == 1);
        app.until("the comment in the list", () -> AppStart.shows(comments, R.id.comment_message, "Delete me soon"));

        swipeLeft(app, comments, AppStart.find(comments, R.id.comment_message, "What a finish!"));
        assertNull("no delete offered for another's comment", ShadowDialog.getLatestDialog());

        swipeLeft(app, comments, AppStart.find(comments, R.id.comment_message, "Delete me soon"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("the delete confirmation", confirm);
        app.tap(confirm.findViewById(R.id.delete));
        app.until("the comment unpublished", () -> Boolean.FALSE.equals(mine(app.uid).get(0).get("published")));
        app.idle(Duration.ofSeconds(1));
        assertFalse(AppStart.shows(comments, R.id.comment_message, "Delete me soon"));
    }
}
