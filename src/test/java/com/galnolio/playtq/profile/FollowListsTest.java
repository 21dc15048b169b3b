package com.galnolio.playtq.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.profile.view.FollowMainScreen;
import com.galnolio.playtq.profile.view.FollowersScreen;
import com.galnolio.playtq.profile.view.FollowingScreen;
import com.galnolio.playtq.profile.view.OtherFollowersScreen;
import com.galnolio.playtq.profile.view.OtherUserProfileScreen;
import com.galnolio.playtq.profile.view.ProfileScreen;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 27: the own followers and following lists change with a follow back, and another user's followers list shows its followers. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    /** The list of this page of the follow screen shown last (its pages are its child fragments). */
    static RecyclerView list(AppStart app, Class<? extends Fragment> page) {
        Fragment main = app.last(FollowMainScreen.class);
        app.until(page.getSimpleName(), () -> child(main, page) != null && child(main, page).getView() != null);
        return child(main, page).getView().findViewById(R.id.recyclerView);
    }

    static Fragment child(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    @Test
    public void followerListsChangeWithFollows() throws Exception {
        String ann = AppStart.newUser("Ann Alpha");
        AppStart app = new AppStart().signedIn("Fay Follows").home();
        // Ann, on her own phone, follows Fay.
        GRPCService.INSTANCE.followUser(ann, app.uid, FirebaseAuth.ID_TOKEN_PREFIX + ann).get();

        ((BottomNavigationView) app.activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.profileMenu);
        RecyclerView card = app.screen(ProfileScreen.class).findViewById(R.id.recyclerView);
        app.until("one follower on the card", () -> AppStart.shows(card, R.id.followers_count, "1"));
        AppStart.row(card, 0).findViewById(R.id.followers).performClick();
        app.screen(FollowMainScreen.class);
        RecyclerView followers = list(app, FollowersScreen.class);
        app.until("Ann among the followers", () -> AppStart.shows(followers, R.id.name, "Ann Alpha"));

        AppStart.find(followers, R.id.name, "Ann Alpha").findViewById(R.id.follow).performClick();
        app.until("the follow back on the server", () -> OtherProfileTest.doc("SocialConnections/" + app.uid + "-to-" + ann) != null);
        assertEquals(View.VISIBLE, AppStart.find(followers, R.id.name, "Ann Alpha").findViewById(R.id.following).getVisibility());
        // The lists load once; the following list made beside this one is read again from the card.
        ((FragmentActivity) app.activity).getOnBackPressedDispatcher().onBackPressed();
        app.idle(Duration.ofMillis(500));
        AppStart.row(card, 0).findViewById(R.id.following).performClick();
        assertEquals(1, ((ViewPager) app.screen(FollowMainScreen.class).findViewById(R.id.pager)).getCurrentItem());
        RecyclerView following = list(app, FollowingScreen.class);
        app.until("Ann among the followings", () -> AppStart.shows(following, R.id.name, "Ann Alpha"));

        AppStart.find(following, R.id.name, "Ann Alpha").findViewById(R.id.name).performClick();
        app.next();
        RecyclerView other = app.screen(OtherUserProfileScreen.class).findViewById(R.id.recyclerView);
        app.until("Ann's card", () -> AppStart.row(other, 0) != null);
        AppStart.row(other, 0).findViewById(R.id.followers_other).performClick();
        assertNotNull(app.screen(FollowMainScreen.class));
        RecyclerView annFollowers = list(app, OtherFollowersScreen.class);
        app.until("Fay among Ann's followers", () -> AppStart.shows(annFollowers, R.id.name, "Fay Follows"));
    }
}
