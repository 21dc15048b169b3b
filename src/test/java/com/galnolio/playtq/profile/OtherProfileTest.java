/*
 * Checks another user's profile, reached through search: a follow and an unfollow are confirmed in
 * the Firestore documents they change, then the message and play buttons are checked for the
 * screen or activity they start. The doc, openProfile and text helpers are also used by the other
 * profile tests. doc returns a document's data, which is null when the document does not exist,
 * and that null is what the waits test for.
 */
package com.galnolio.playtq.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity;
import com.galnolio.playtq.profile.view.OtherUserProfileScreen;
import com.galnolio.playtq.views.fragments.DirectMessageScreen;
import com.galnolio.playtq.views.fragments.SearchScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** Another user's profile, found by search, follows and unfollows through the server, opens a message and a game with them. */
@RunWith(RobolectricTestRunner.class)
public class OtherProfileTest {

    @After
    public void end() {
        AppStart.endAll();
    }

    static Map<String, Object> doc(String path) {
        // The path must be a collection and a document id, as in Users/uid; segments past the
        // second are ignored. getResult is read at once, so the task must already be complete when
        // get returns.
        String[] at = path.split("/");
        return FirebaseFirestore.getInstance().collection(at[0]).document(at[1]).get().getResult().getData();
    }

    /** From home, the search tab, the user found by name, and their profile in ProfileActivity. */
    static RecyclerView openProfile(AppStart app, String name) {
        app.tap(app.activity.findViewById(R.id.searchMenu));
        View search = app.screen(SearchScreen.class);
        // Typing the name starts the account search, and the results arrive later, hence the wait
        // below.
        app.type(search.findViewById(R.id.search_account), name);
        RecyclerView found = search.findViewById(R.id.search_account_list);
        app.until("the user found", () -> AppStart.shows(found, R.id.name, name));
        // The row tapped is the one whose name field shows the searched text.
        app.tap(AppStart.find(found, R.id.name, name));
        app.next();
        RecyclerView card = app.screen(OtherUserProfileScreen.class).findViewById(R.id.recyclerView);
        app.until("the profile's card", () -> AppStart.row(card, 0) != null);
        return card;
    }

    static String text(RecyclerView card, int id) {
        // Reads a text field of the card's first row, which must already exist, as openProfile
        // ensures.
        return ((TextView) AppStart.row(card, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void otherProfileFollowsUnfollowsMessagesAndPlays() {
        String other = AppStart.newUser("Olu Other");
        AppStart app = new AppStart().signedIn("Sam Seeker").home();
        FirebaseFirestore.getInstance().collection("GameProperties").document(app.uid).set(Collections.singletonMap("energy", 5L));
        RecyclerView card = openProfile(app, "Olu");
        // The follow's document id: Sam is following, so his uid comes before -to- and the other
        // user's uid.
        String link = "SocialConnections/" + app.uid + "-to-" + other;

        app.tap(AppStart.row(card, 0).findViewById(R.id.follow));
        app.until("the follow on the server", () -> doc(link) != null);
        // The card takes the user as a change to its drawn row (not scrolled away); here the stand-in answers before the first frame, so the follow's change fills it.
        app.until("the user and the follower counted", () -> text(card, R.id.name_other).equals("Olu O.") && text(card, R.id.followers_count_other).equals("1"));

        app.tap(AppStart.row(card, 0).findViewById(R.id.unfollow));
        // Unfollow asks for confirmation; the dialog's button has the same id as the card's, and
        // this second tap hits the dialog's.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.unfollow));
        // doc returns null once the connection document is deleted.
        app.until("the unfollow on the server", () -> doc(link) == null);
        // The other user's followers field must return to 0; Long.valueOf(0).equals keeps a
        // missing or non-Long value from matching.
        app.until("the follower uncounted", () -> Long.valueOf(0).equals(doc("Users/" + other).get("followers")));
        app.until("the follow button back", () -> AppStart.row(card, 0).findViewById(R.id.follow).getVisibility() == View.VISIBLE);

        app.tap(AppStart.row(card, 0).findViewById(R.id.dm));
        // The message screen is closed again so the card is back on top for the next tap.
        SettingsTest.close(app, app.screen(DirectMessageScreen.class));

        app.tap(AppStart.row(card, 0).findViewById(R.id.playWithFriend));
        // The started intent is read from the activity's shadow, so PlayAnytimeActivity is checked
        // without being run.
        Intent play = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(PlayAnytimeActivity.class.getName(), play.getComponent().getClassName());
        // The PLAY_WITH extra must contain the other user's uid.
        assertTrue(play.getStringExtra(PlayAnytime.Companion.getPLAY_WITH()).contains(other));
    }
}
