package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

/** The home feed shows the server's posts, pages on, and a like and an unlike stick. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static Map<String, Object> reaction(String uid, String postId) {
        return FirebaseFirestore.getInstance().collection("FeedReactions").document(uid + "-" + postId).get().getResult().getData();
    }

    @Test
    public void feedShowsPostsPagesOnAndLikesStick() throws Exception {
        AppStart app = new AppStart().signedIn("Home Reader").home();
        HomeScreen home = app.fragment(HomeScreen.Companion.getTAG());
        RecyclerView list = home.getView().findViewById(R.id.news_feed_list);
        app.until("the first page", () -> list.getAdapter().getItemCount() >= 25);

        // A friend follows the reader; pulled down, the strip shows the random-play tile and the friend, once.
        String friend = AppStart.newUser("Fola Friend");
        GRPCService.INSTANCE.followUser(friend, app.uid, FirebaseAuth.ID_TOKEN_PREFIX + friend).get();
        RecyclerView strip = home.getView().findViewById(R.id.friends);
        SwipeRefreshLayout swipe = home.getView().findViewById(R.id.swipe);
        Rect at = new Rect();
        list.getGlobalVisibleRect(at);
        CommentRulesTest.swipe(list.getRootView(), at.exactCenterX(), at.top + 20, at.exactCenterX(), at.top + 620);
        assertTrue(swipe.isRefreshing());
        // The spinner tells its listener from the view's onAnimationEnd, which this host never calls (Robolectric runs
        // view animations by itself), so the listener is told here, as the spinner's end would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        app.until("the friend in the strip, once", () -> strip.getAdapter().getItemCount() == 2);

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

        // Scrolled away row by row and back, the videos show once each.
        int videos = ((RecyclerView) AppStart.find(list, R.id.section_title, "Videos").findViewById(R.id.videos)).getAdapter().getItemCount();
        int firstPage = list.getAdapter().getItemCount();
        for (int i = 0; i < firstPage; i++) AppStart.row(list, i);
        assertEquals(videos, ((RecyclerView) AppStart.find(list, R.id.section_title, "Videos").findViewById(R.id.videos)).getAdapter().getItemCount());
        list.scrollToPosition(firstPage - 1);
        app.until("the second page", () -> list.getAdapter().getItemCount() > firstPage + 1);
    }
}
