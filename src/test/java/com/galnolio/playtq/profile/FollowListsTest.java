/*
 * Drives the app through Robolectric to check the follow screens. The first test has a second user
 * follow the signed-in user outside the UI, follows back from the followers page, then checks the
 * following page and the other user's followers page. The second test fills a contacts provider
 * with one entry and checks that syncing the phone book finds that user and lists them among the
 * followings. The list and child helpers find one page of the follow pager among the child
 * fragments of the follow screen shown last, waiting until that page's view exists.
 */
package com.galnolio.playtq.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

/** The own followers and following lists change with a follow back, and another user's followers list shows its followers. */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    /**
     * Called after each test, whether it passed or failed, so whatever AppStart.endAll tears down
     * is handled in one place.
     */
    @After
    public void end() {
        AppStart.endAll();
    }

    /** The list of this page of the follow screen shown last (its pages are its child fragments). */
    static RecyclerView list(AppStart app, Class<? extends Fragment> page) {
        // The FollowMainScreen shown last is the one the preceding tap opened; its pages are
        // looked up among its own child fragments, not the activity's.
        Fragment main = app.last(FollowMainScreen.class);
        // The pager creates its page fragments and their views after the main screen appears, so
        // this waits until both the fragment and its view exist; without the wait the findViewById
        // below could run on a null view. The page's simple class name labels the wait.
        app.until(page.getSimpleName(), () -> child(main, page) != null && child(main, page).getView() != null);
        // The page is looked up again rather than kept from the wait, and the RecyclerView with
        // this id in its layout is returned.
        return child(main, page).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first child fragment of parent that is an instance of type, subclasses included,
     * or null while none is attached; list relies on that null to keep waiting.
     */
    static Fragment child(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    @Test
    public void followerListsChangeWithFollows() throws Exception {
        // Ann is created before Fay signs in, so she exists on the server when Fay's home screen
        // loads.
        String ann = AppStart.newUser("Ann Alpha");
        AppStart app = new AppStart().signedIn("Fay Follows").home();
        // Ann, on her own phone, follows Fay.
        GRPCService.INSTANCE.followUser(ann, app.uid, FirebaseAuth.ID_TOKEN_PREFIX + ann).get();

        app.tap(app.activity.findViewById(R.id.profileMenu));
        RecyclerView card = app.screen(ProfileScreen.class).findViewById(R.id.recyclerView);
        // The follow was made outside the UI, so the card's follower count must read 1 before the
        // followers list is opened.
        app.until("one follower on the card", () -> AppStart.shows(card, R.id.followers_count, "1"));
        app.tap(AppStart.row(card, 0).findViewById(R.id.followers));
        View lists = app.screen(FollowMainScreen.class);
        RecyclerView followers = list(app, FollowersScreen.class);
        // Names are shown as the first name and the initial of the last, so Ann Alpha appears as
        // Ann A.
        app.until("Ann among the followers", () -> AppStart.shows(followers, R.id.name, "Ann A."));

        // The row is found by its shown name, not its position, and its follow button follows Ann
        // back.
        app.tap(AppStart.find(followers, R.id.name, "Ann A.").findViewById(R.id.follow));
        // A follow is stored under the document id follower uid, then -to-, then followed uid; Fay
        // is the one following here, so her uid comes first.
        app.until("the follow back on the server", () -> OtherProfileTest.doc("SocialConnections/" + app.uid + "-to-" + ann) != null);
        // Once the server document exists, Ann's row must show its following state.
        assertEquals(View.VISIBLE, AppStart.find(followers, R.id.name, "Ann A.").findViewById(R.id.following).getVisibility());
        // The lists load once; the following list made beside this one is read again from the card.
        SettingsTest.close(app, lists);
        // After the follow screen is closed, the card's following count must reach 1 before the
        // following list is opened from it.
        app.until("the follow back counted on the card", () -> AppStart.shows(card, R.id.following_count, "1"));
        app.tap(AppStart.row(card, 0).findViewById(R.id.following));
        // The following label opens the same pager screen on its second page, index 1, rather than
        // the first.
        assertEquals(1, ((ViewPager) app.screen(FollowMainScreen.class).findViewById(R.id.pager)).getCurrentItem());
        RecyclerView following = list(app, FollowingScreen.class);
        app.until("Ann among the followings", () -> AppStart.shows(following, R.id.name, "Ann A."));

        app.tap(AppStart.find(following, R.id.name, "Ann A.").findViewById(R.id.name));
        // Ann's profile opens in another activity, so app.next is needed before its views are
        // looked up, as in OtherProfileTest.openProfile.
        app.next();
        RecyclerView other = app.screen(OtherUserProfileScreen.class).findViewById(R.id.recyclerView);
        app.until("Ann's card", () -> AppStart.row(other, 0) != null);
        // Another user's card has its own followers id, and it opens the follow screen with an
        // OtherFollowersScreen page instead of FollowersScreen.
        app.tap(AppStart.row(other, 0).findViewById(R.id.followers_other));
        assertNotNull(app.screen(FollowMainScreen.class));
        RecyclerView annFollowers = list(app, OtherFollowersScreen.class);
        // Fay's follow back makes her one of Ann's followers, shown as Fay F.
        app.until("Fay among Ann's followers", () -> AppStart.shows(annFollowers, R.id.name, "Fay F."));
    }

    /** The device's phone book: one contact, as the contacts provider answers. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Set by the test before the provider is built; every query answers with one row holding
         * these two values.
         */
        public static String name, number;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns and addRow needs exactly as
            // many values, so a query must ask for two columns, the name first and then the
            // number.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{name, number});
            return cursor;
        }
        /**
         * Nothing is written: type lookups and inserts return null, and deletes and updates report
         * 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void findFriendsUploadsThePhoneBookAndFindsUsers() {
        String ann = AppStart.newUser("Ann Alpha");
        // Ann's user document gets a phone number in international form, merged so the other
        // fields of her document stay.
        FirebaseFirestore.getInstance().collection("Users").document(ann).set(Collections.singletonMap("phoneNumber", "+254700111222"), SetOptions.merge());
        // Kept in the phone book in the local form of a country of nine-digit numbers.
        PhoneBook.name = "Ann";
        // Finding Ann depends on matching 0700 111 222 against the +254700111222 stored above;
        // both end in the same nine digits, 700111222.
        PhoneBook.number = "0700 111 222";
        // Registered under the contacts authority, so the app's contact queries reach PhoneBook.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppStart app = new AppStart().signedIn("Fay Finder").home();
        app.tap(app.activity.findViewById(R.id.profileMenu));
        RecyclerView card = app.screen(ProfileScreen.class).findViewById(R.id.recyclerView);
        app.until("the user's card", () -> AppStart.shows(card, R.id.name, "Fay F."));
        // The following page is opened and waited for through list; its return value is not kept
        // because the page's root view is needed for its find_friends button.
        app.tap(AppStart.row(card, 0).findViewById(R.id.following));
        app.screen(FollowMainScreen.class);
        list(app, FollowingScreen.class);
        View page = child(app.last(FollowMainScreen.class), FollowingScreen.class).getView();
        app.tap(page.findViewById(R.id.find_friends));
        // The find-friends tap shows a dialog, and its sync button starts the upload.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.sync));
        // The Contacts document of the signed-in user must name Ann's uid in its friends field;
        // String.valueOf turns a missing field into the text null, which does not match.
        app.until("Ann found among the contacts", () -> {
            Map<String, Object> contacts = OtherProfileTest.doc("Contacts/" + app.uid);
            return contacts != null && String.valueOf(contacts.get("friends")).contains(ann);
        });
        // The following page hides its shimmer once it reloads, so its rows are checked only after
        // the list is shown again.
        app.until("the following list shown again", () -> page.findViewById(R.id.shimmer).getVisibility() == View.GONE);
        app.until("Ann, found, among the followings", () -> AppStart.shows(page.findViewById(R.id.recyclerView), R.id.name, "Ann A."));
    }
}
