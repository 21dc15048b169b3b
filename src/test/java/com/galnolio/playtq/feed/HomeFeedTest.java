package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 9: the home feed shows the server's posts, pages on, and a like and an unlike stick. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static Map<String, Object> reaction(String uid, String postId) {
        return FirebaseFirestore.getInstance().collection("FeedReactions").document(uid + "-" + postId).get().getResult().getData();
    }

    @Test
    public void feedShowsPostsPagesOnAndLikesStick() {
        AppStart app = new AppStart().signedIn("Home Reader").home();
        HomeScreen home = app.fragment(HomeScreen.Companion.getTAG());
        RecyclerView list = home.getView().findViewById(R.id.news_feed_list);
        app.until("the first page", () -> list.getAdapter().getItemCount() >= 25);

        View first = AppStart.row(list, 0);
        TextView caption = first.findViewById(R.id.caption);
        AppStart.seen(caption);
        assertEquals("Local side wins the cup after a late goal", caption.getText().toString());

        TextView like = first.findViewById(R.id.like_reaction);
        app.tap(like);
        app.until("the like on the server", () -> Long.valueOf(4).equals(reaction(app.uid, "p1").get("verb")));
        assertEquals("13", like.getText().toString());

        app.tap(like);
        app.until("the unlike on the server", () -> Long.valueOf(0).equals(reaction(app.uid, "p1").get("verb")));
        assertEquals("12", like.getText().toString());

        int firstPage = list.getAdapter().getItemCount();
        list.scrollToPosition(firstPage - 1);
        app.until("the second page", () -> list.getAdapter().getItemCount() > firstPage + 1);
    }
}
