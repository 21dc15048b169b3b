/*
 * Writes four personal Notifications documents, one per routing type, before home() so that the
 * tab loads them. For each title, tapAndBack opens the notifications tab, taps the entry with that
 * title and reads the name of the newest back stack entry. It then closes that screen with its
 * close button, so the next call starts again from the tab. An empty back stack after the tap
 * means no screen opened, and null is returned.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A tap on a notification routes by its type: a comment to the post's comments, a curation to the list, a DM to the conversations; a single post without a reference opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRoutingTest {

    /**
     * The document id and its "id" field are both "title-uid", so each title must be unique for a
     * user; writing the same title again overwrites the earlier notification.
     */
    private static void notification(String uid, String title, String type, String referenceId) {
        Map<String, Object> meta = new HashMap<>();
        meta.put("userId", uid);
        // With no reference id, metaData holds only the userId, which is how the last case gets a
        // notification without a reference.
        if (referenceId != null) meta.put("referenceId", referenceId);
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", title + "-" + uid);
        doc.put("title", title);
        doc.put("body", title);
        doc.put("type", type);
        doc.put("isPersonal", true);
        doc.put("metaData", meta);
        doc.put("createdAt", new Date());
        FirebaseFirestore.getInstance().collection("Notifications").document(title + "-" + uid).set(doc);
    }

    /** Taps the notification with this title on the tab and returns the screen it adds, or null. */
    private static String tapAndBack(AppStart app, String title) {
        FragmentActivity activity = (FragmentActivity) app.activity;
        app.tap(activity.findViewById(R.id.notificationMenu));
        // Lets the tab switch run before NotificationScreen is looked up by its tag.
        app.idle(Duration.ofMillis(300));
        RecyclerView list = app.fragment("NotificationScreen").getView().findViewById(R.id.notification_list);
        app.until(title, () -> AppStart.shows(list, R.id.notificationTitle, title));
        app.tap(AppStart.find(list, R.id.notificationTitle, title));
        app.idle(Duration.ofMillis(500));
        FragmentManager fm = activity.getSupportFragmentManager();
        // An empty back stack means the tap opened no screen, which is the expected result for a
        // single post without a reference.
        if (fm.getBackStackEntryCount() == 0) return null;
        // The name of the top entry is what the test compares, for example "CommentScreen" for a
        // comment notification.
        String opened = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
        // The screen it opened, added last, is closed with its own button.
        List<Fragment> screens = fm.getFragments();
        // The last fragment in the manager's list is taken as the screen the tap opened.
        app.tap(screens.get(screens.size() - 1).getView().findViewById(R.id.close_on_more));
        return opened;
    }

    @Test
    public void tapRoutesByType() {
        AppStart app = new AppStart().signedIn("Route Reader");
        // The reference ids come in different shapes per type: a post and comment joined by "#", a
        // plain list name, and "DM#" followed by a conversation id.
        notification(app.uid, "Ada replied to you", "POST_COMMENT_ACTION", "p1#c1");
        notification(app.uid, "Your morning picks", "NEWS_CURATION", "morning");
        notification(app.uid, "Dami sent you a message", "DIRECT_MESSAGE", "DM#" + app.uid + "-to-dami");
        notification(app.uid, "A post without a link", "SINGLE_NEWS", null);
        app.home();

        // The order of these calls does not matter, because each call reopens the notifications
        // tab before it taps.
        assertEquals("CommentScreen", tapAndBack(app, "Ada replied to you"));
        assertEquals("MorningCoffee", tapAndBack(app, "Your morning picks"));
        assertEquals("DmActiveConversationScreen", tapAndBack(app, "Dami sent you a message"));
        assertNull(tapAndBack(app, "A post without a link"));
    }
}
