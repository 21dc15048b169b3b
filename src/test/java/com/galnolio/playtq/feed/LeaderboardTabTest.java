/*
 * Seeds Firestore with a friend, a champion whose wins are raised to 9999, and a SocialConnections
 * follow from the signed-in player to the friend, and only then opens home so the tab's first load
 * can see them. The test taps the leaderboard menu, waits for the friends list to show the friend,
 * then taps the segmented group's second child and expects the global list to be visible and to
 * show the champion.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The leaderboard tab shows the user's friends and, on its second tab, all players. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTabTest {

    @Test
    public void tabShowsFriendsAndGlobalWinners() {
        AppStart app = new AppStart().signedIn("Board Player");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        String friend = AppStart.newUser("Fola Friend");
        String champion = AppStart.newUser("Zed Champion");
        // The raised wins are all that sets the champion apart from the friend, and the global
        // list is expected to show this name.
        db.collection("Users").document(champion).update("wins", 9999L);
        Map<String, Object> follow = new HashMap<>();
        follow.put("fromUser", Collections.singletonMap("uid", app.uid));
        follow.put("toUser", Collections.singletonMap("uid", friend));
        follow.put("timestamp", new Date());
        // The document id joins the two uids with "-to-", and each side of the follow carries only
        // a uid.
        db.collection("SocialConnections").document(app.uid + "-to-" + friend).set(follow);
        app.home();

        app.tap(app.activity.findViewById(R.id.leaderboardMenu));
        // Both checks are needed: the fragment can be found by its tag before its view exists, and
        // getView() would return null then.
        app.until("the tab", () -> app.fragment("HomeLeaderboardScreen") != null && app.fragment("HomeLeaderboardScreen").getView() != null);
        View tab = app.fragment("HomeLeaderboardScreen").getView();
        RecyclerView friends = tab.findViewById(R.id.friends);
        app.until("the friends", () -> AppStart.shows(friends, R.id.name, "Fola"));

        // Child 0 is the friends tab, so child 1 is the all-players tab that shows the global
        // list.
        app.tap(((ViewGroup) tab.findViewById(R.id.leaderboardTabSegmentedGroup)).getChildAt(1));
        RecyclerView global = tab.findViewById(R.id.global);
        assertEquals(View.VISIBLE, global.getVisibility());
        app.until("the global winners", () -> AppStart.shows(global, R.id.name, "Zed"));
    }
}
