/*
 * Opens the comment screen from home's first feed row and checks a seeded comment's age label,
 * then posts comments as the signed-in user. A blank comment must leave the server count at zero.
 * A real comment must reach Conversations and appear in the list. A mention picked from the
 * suggestion box must be completed in the input and stored with the mentioned user's id. postedBy
 * counts this user's comments and is polled between steps.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A post's comments show, a comment is posted and shows, and an empty one is not sent. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private static int postedBy(String uid) {
        // The query result is read at once with getResult, so each call reflects the server state
        // at that moment.
        QuerySnapshot all = FirebaseFirestore.getInstance().collection("Conversations").whereEqualTo("userId", uid).get().getResult();
        return all.getDocuments().size();
    }

    @Test
    public void commentIsPostedAndShownButAnEmptyOneIsNotSent() {
        AppStart app = new AppStart().signedIn("Comment Writer").home();
        RecyclerView feed = app.fragment("HomeScreen").getView().findViewById(R.id.news_feed_list);
        app.until("the feed", () -> feed.getAdapter().getItemCount() >= 25);
        app.tap(AppStart.row(feed, 0).findViewById(R.id.chat_reaction));
        app.idle(Duration.ofMillis(500));

        RecyclerView comments = app.fragment("CommentScreen").getView().findViewById(R.id.recyclerView);
        app.until("the post's comments", () -> comments.getAdapter() != null && AppStart.shows(comments, R.id.comment_message, "What a finish!"));
        TextView age = AppStart.find(comments, R.id.comment_message, "What a finish!").findViewById(R.id.comment_time);
        // The age must be digits followed by m or h, as in 5m or 2h; if it is not, the failure
        // message shows the actual text.
        assertTrue(age.getText().toString(), age.getText().toString().matches("\\d+[mh]"));
        EditText input = app.fragment("CommentScreen").getView().findViewById(R.id.comment);

        app.type(input, "   ");
        app.tap(app.fragment("CommentScreen").getView().findViewById(R.id.send_comment));
        // A fixed one-second idle replaces a condition wait here, because the expected outcome is
        // that nothing gets written.
        app.idle(Duration.ofSeconds(1));
        assertEquals(0, postedBy(app.uid));

        app.type(input, "Great match");
        app.tap(app.fragment("CommentScreen").getView().findViewById(R.id.send_comment));
        app.until("the comment on the server", () -> postedBy(app.uid) == 1);
        app.until("the comment in the list", () -> AppStart.shows(comments, R.id.comment_message, "Great match"));

        // A mention picked from the suggestions is stored with the user's id.
        app.type(input, "Well said @Ad");
        app.tap(AppStart.row(app.fragment("CommentScreen").getView().findViewById(R.id.suggestion_box), 0));
        // Picking the first suggestion replaces the typed @Ad with the full name and adds a
        // trailing space.
        assertEquals("Well said @Ada B. ", input.getText().toString());
        app.tap(app.fragment("CommentScreen").getView().findViewById(R.id.send_comment));
        app.until("the mention on the server", () -> postedBy(app.uid) == 2);
        // The query text has no trailing space, so it only matches if the sent comment was stored
        // trimmed.
        QuerySnapshot mine = FirebaseFirestore.getInstance().collection("Conversations").whereEqualTo("text", "Well said @Ada B.").get().getResult();
        // mentionedEntities is a list of maps, and the first entry's id must be bot-ada.
        assertEquals("bot-ada", ((Map<?, ?>) ((List<?>) mine.getDocuments().get(0).get("mentionedEntities")).get(0)).get("id"));
    }
}
