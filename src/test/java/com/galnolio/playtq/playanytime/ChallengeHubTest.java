/*
 * Checks the challenge hub that home's play button opens, page by page. Setup goes through
 * GRPCService: a friend follows the host, and a rival starts and then cancels a challenge, so both
 * show on the Recent page. The contacts tab reads a ContentProvider that FollowListsTest.PhoneBook
 * fills with one contact, syncs it, and lists it once. The Twitter flow builds a share card for a
 * typed handle and shares its picture. page finds a pager page's view once made, and inView
 * decides whether the pager has turned fully to a page.
 */
package com.galnolio.playtq.playanytime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.galnolio.playtq.playanytime.views.InviteFriend;
import com.galnolio.playtq.playanytime.views.NotTQFriends;
import com.galnolio.playtq.playanytime.views.Recent;
import com.galnolio.playtq.playanytime.views.TwitterFlowScreen;
import com.galnolio.playtq.profile.FollowListsTest;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The challenge hub from home's play button: recents, app friends, contacts, the Twitter flow. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeHubTest {
    /** The view of a page of the hub (InviteFriend's pager), once it is made. */
    static View page(AppStart app, Class<? extends Fragment> type) {
        InviteFriend hub = app.last(InviteFriend.class);
        // The fragment list is reread on each poll, since the pager makes pages lazily.
        app.until(type.getSimpleName(), () -> hub.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return hub.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Whether the whole view is in sight: the pager has turned to its page. */
    private static boolean inView(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        // A page only partly paged in has a visible width short of its width. A 1080 px page
        // shifted halfway shows 540, so it fails.
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth();
    }

    @Test
    public void hubListsRecentsFriendsContactsAndSharesATwitterChallenge() throws Exception {
        GRPCService grpc = GRPCService.INSTANCE;
        AppStart app = new AppStart().signedIn("Hub Host");
        String friend = AppStart.newUser("Fay Friend"), rival = AppStart.newUser("Rex Rival");
        // Merge adds the friend's Twitter handle without replacing the rest of the document.
        FirebaseFirestore.getInstance().collection("Users").document(friend).set(Map.of("socialMedia", Map.of("twitter", "@fayf")), SetOptions.merge());
        // The friend follows the host, with the friend's own token.
        assertTrue(grpc.followUser(friend, app.uid, PlayAnytimeTest.token(friend)).get().getStatus());
        // The challenge is started and then cancelled, leaving the rival among the host's recent
        // opponents.
        String request = grpc.initiateChallenge(rival, app.uid, PlayAnytimeTest.token(rival)).get().getData();
        assertTrue(grpc.cancelChallenge(rival, request, PlayAnytimeTest.token(rival)).get().getStatus());

        app.home();
        HomeScreen home = app.fragment(HomeScreen.Companion.getTAG());
        // The play button opens the hub in the next activity.
        app.tap(home.getView().findViewById(R.id.play_fab));
        app.next();

        View recents = page(app, Recent.class);
        RecyclerView recent = recents.findViewById(R.id.recent), friends = recents.findViewById(R.id.friends);
        // The recents list shows the first name only.
        app.until("the recent opponent", () -> AppStart.shows(recent, R.id.name, "Rex"));
        app.until("the friend in the carousel", () -> AppStart.shows(friends, R.id.player_name, "Fay"));
        // The contacts page: no phone book yet, so it offers to add it; once synced, each contact not on the app shows once.
        FollowListsTest.PhoneBook.name = "Nora Nonuser";
        // PhoneBook's static fields are set before the provider is built. It is registered under
        // ContactsContract.AUTHORITY so contact queries reach it.
        FollowListsTest.PhoneBook.number = "+15550001111";
        Robolectric.buildContentProvider(FollowListsTest.PhoneBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TabLayout tabs = app.last(InviteFriend.class).getView().findViewById(R.id.tab_layout);
        // Tab 2 is the contacts page.
        app.tap(tabs.getTabAt(2).view);
        View contactsPage = page(app, NotTQFriends.class);
        // The offer is tapped only once the pager has fully turned to that page.
        app.until("the offer to add the phone book", () -> inView(contactsPage.findViewById(R.id.add_contact)));
        app.tap(contactsPage.findViewById(R.id.add_contact));
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sync));
        RecyclerView contacts = contactsPage.findViewById(R.id.recyclerView);
        // A contact is shown with the last name cut to its initial: "Nora Nonuser" becomes "Nora
        // N.".
        app.until("the contact not on the app", () -> AppStart.shows(contacts, R.id.name, "Nora N."));
        app.until("the contacts synced", () -> "Contacts Synced.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        app.idle(java.time.Duration.ofSeconds(1));
        // After a further second, the list still holds exactly one row, so the sync did not add a
        // duplicate.
        assertEquals(1, contacts.getAdapter().getItemCount());
        app.tap(tabs.getTabAt(0).view);
        // Back on tab 0, the Twitter button must be fully in view before it is tapped.
        app.until("the recents page back", () -> inView(recents.findViewById(R.id.add_twitter)));

        app.tap(recents.findViewById(R.id.add_twitter));
        View twitter = app.screen(TwitterFlowScreen.class);
        app.type(twitter.findViewById(R.id.twitter_username), "@FayF");
        app.tap(twitter.findViewById(R.id.challenge));
        View card = twitter.findViewById(R.id.share_after_game);
        app.until("the share card", () -> card.getVisibility() == View.VISIBLE);
        // The handle typed as "@FayF" appears lowercased as "@fayf" in the card's text.
        assertEquals("I challenge you, @fayf to a TQ showdown #StayHome", ((TextView) card.findViewById(R.id.hi_there)).getText().toString());

        // The card's picture goes out with the challenge through the system's share sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.tap(card.findViewById(R.id.share));
        // The started activity is a chooser; the image share is inside it as EXTRA_INTENT.
        Intent shared = shadowOf(app.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", shared.getType());
        // The text is matched by its start, so anything the share adds after the challenge is
        // allowed.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("I challenge you, @fayf to a TQ showdown"));
    }
}
