/*
 * Seeds a personal USER_PROFILE notification whose reference is a new follower, and a general
 * INFORMATIONAL one. It marks the personal one unread in the local database and then opens home.
 * The test expects both titles in the notifications tab with a "New" section header. Tapping the
 * follow notification must start ProfileActivity with a profile extra that contains the follower's
 * uid.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.data.local.TQDatabase;
import com.galnolio.playtq.data.local.entity.UnreadNotification;
import com.galnolio.playtq.profile.view.ProfileActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** The notifications tab lists the user's and the general notifications, the unread under New, and a tap routes by type. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * createdAt is minutesAgo × 60,000 ms before now; for example 5 gives 300,000 ms earlier, so
     * the general notice is older than the one-minute-old follow.
     */
    private static void notification(String id, String title, String type, boolean personal, Map<String, Object> metaData, long minutesAgo) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("id", id);
        doc.put("title", title);
        doc.put("body", title);
        doc.put("type", type);
        doc.put("isPersonal", personal);
        doc.put("metaData", metaData);
        doc.put("createdAt", new Date(System.currentTimeMillis() - minutesAgo * 60_000));
        FirebaseFirestore.getInstance().collection("Notifications").document(id).set(doc);
    }

    @Test
    public void tabListsNotificationsAndATapRoutes() throws InterruptedException {
        AppStart app = new AppStart().signedIn("Alert Reader");
        String follower = AppStart.newUser("Nadia Follower");
        Map<String, Object> meta = new HashMap<>();
        meta.put("userId", app.uid);
        meta.put("referenceId", follower);
        notification("follow-" + app.uid, "Nadia followed you", "USER_PROFILE", true, meta, 1);
        // isPersonal false and an empty metaData, with no userId, make this a general notification
        // rather than one addressed to the reader.
        notification("general-" + app.uid, "A new quiz tonight", "INFORMATIONAL", false, new HashMap<>(), 5);
        UnreadNotification unread = new UnreadNotification();
        unread.notificationId = "follow-" + app.uid;
        // The insert runs on its own thread because Room by default rejects database access on the
        // main thread. The join below ensures the unread row exists before home() loads the tab.
        Thread save = new Thread(() -> TQDatabase.getDatabase(RuntimeEnvironment.getApplication()).unreadNotificationDao().insertUnreadNotification(unread));
        save.start();
        save.join();
        app.home();

        app.tap(app.activity.findViewById(R.id.notificationMenu));
        RecyclerView list = app.fragment("NotificationScreen").getView().findViewById(R.id.notification_list);
        app.until("the notifications", () -> AppStart.shows(list, R.id.notificationTitle, "Nadia followed you")
                && AppStart.shows(list, R.id.notificationTitle, "A new quiz tonight"));
        // The "New" header is expected because the follow notification's id was stored as unread.
        assertTrue(AppStart.shows(list, R.id.sectionTitle, "New"));

        app.tap(AppStart.find(list, R.id.notificationTitle, "Nadia followed you"));
        // getNextStartedActivity consumes the recorded intent and returns null if the tap started
        // nothing, in which case the next line would throw.
        Intent profile = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The extra is a string holding the whole profile; the test only checks that it contains
        // the follower's uid.
        assertTrue(profile.getStringExtra("profile").contains(follower));
    }
}
