/*
 * Feeds pushes straight into a FirebaseMessageService built by Robolectric while a signed-in user
 * is on home, and checks what each push becomes: an incoming challenge call, a saved token, an
 * in-app banner when the app is in front, or a system notification when the process is reported as
 * cached. Challenges are created and cancelled through GRPCService. Withdrawn and repeated
 * challenges must open nothing, and an upgrade notice must show only for a version above the
 * installed one. Taps on banners and notifications are followed to the activity or fragment they
 * open.
 */
package com.galnolio.playtq.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity;
import com.galnolio.playtq.profile.view.ProfileActivity;
import com.galnolio.playtq.utils.MiscUtils;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Pushes through FirebaseMessageService while the app runs, in front and behind. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /**
     * Every field travels as message data. metaData is a JSON string whose referenceId names the
     * target, such as a user id, a story id or, for challenges, challengeId#senderName.
     */
    private static RemoteMessage push(String id, String type, String title, String metaData) {
        return new RemoteMessage.Builder("server").setData(Map.of("id", id, "type", type, "title", title,
                "body", title + "!", "metaData", metaData)).build();
    }

    /** The app goes behind other apps, on a day whose live show (the store's schedule) is not on. */
    private void behind() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), android.os.Process.myPid(), null);
        // Cached importance makes the process look not in the foreground. The tests below rely on
        // this to get system notifications instead of banners.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        db.collection("Publishers").document("tqlite").set(Map.of("name", "TQ Live", "lastScheduleId", "s0", "config", Map.of("maxAllowableRounds", 12, "appVersionCode", 1, "forceUpgrade", false),
                "schedule", Map.of("scheduleId", "s1", "isLive", false, "isGameChatOpen", false,
                "startTime", new Timestamp(new Date(System.currentTimeMillis() + 3_600_000)), "endTime", new Timestamp(new Date(System.currentTimeMillis() + 7_200_000)))));
    }

    @Test
    public void tokenIsSavedPushesBecomeBannersChallengesOrNotificationsAndBannersRoute() throws Exception {
        AppStart app = new AppStart().signedIn("Push Reader").home();
        Context context = RuntimeEnvironment.getApplication();
        FirebaseMessageService fcm = Robolectric.buildService(FirebaseMessageService.class).create().get();

        // An incoming challenge: another player challenges this user, and its push opens the incoming call.
        String rival = AppStart.newUser("Rival Player");
        // The rival initiates with their own token. getData() of the reply is the new challenge
        // id, which the push then carries as challengeId#Rival Player.
        String challengeId = GRPCService.INSTANCE.initiateChallenge(rival, app.uid, FirebaseAuth.ID_TOKEN_PREFIX + rival).get().getData();
        fcm.onMessageReceived(push("n0", "ANYTIME_CHALLENGE", "Rival Player challenges you", "{\"referenceId\":\"" + challengeId + "#Rival Player\",\"userId\":\"" + rival + "\"}"));
        // peek leaves the intent queued so that the next line can take it.
        app.until("the incoming call", () -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(PlayAnytimeActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(PlayAnytime.Companion.getINCOMING_CALL_SCREEN(), call.getStringExtra(PlayAnytime.Companion.getSCREEN_TO_SHOW()));
        assertTrue(call.getStringExtra(PlayAnytime.Companion.getCHALLENGE_REQUEST()).contains(challengeId));

        // A refreshed token is saved on the user.
        fcm.onNewToken("fcm-token-1");
        // The task's result is read without waiting, so this passes only if the write is visible
        // as soon as onNewToken returns.
        assertEquals("fcm-token-1", db.collection("Users").document(app.uid).get().getResult().get("fcmToken"));

        // In front: a push shows the in-app banner, whose tap routes by its type (a profile opens).
        fcm.onMessageReceived(push("n1", "USER_PROFILE", "Rival Player follows you", "{\"referenceId\":\"" + rival + "\"}"));
        app.idle(Duration.ofMillis(100));
        // The banner is a Dialog, so the latest dialog Robolectric recorded is the one this push
        // showed.
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        TextView title = banner.findViewById(R.id.title_of_notification);
        AppStart.seen(title);
        assertEquals("Rival Player follows you", title.getText().toString());
        app.tap(banner.findViewById(R.id.main_view));
        // The profile extra carries the rival's id, which shows that the tap resolved the push's
        // referenceId.
        Intent profile = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra("profile").contains(rival));

        // Behind: a push posts a system notification whose tap opens home with the push.
        behind();
        fcm.onMessageReceived(push("n2", "SINGLE_NEWS", "A story for you", "{\"referenceId\":\"p1\"}"));
        app.idle(Duration.ofMillis(100));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This push is expected under notification id 1.
        android.app.Notification shown = shadowOf(notifications).getNotification(1);
        assertNotNull(shown);
        assertEquals("A story for you", shadowOf(shown).getContentTitle().toString());
        // The PendingIntent's saved intent is inspected rather than sent. It must target
        // MainActivity and carry the push, including "p1", in its data extra.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("data").contains("\"p1\""));
    }

    @Test
    public void withdrawnOrRepeatedChallengesAndOldUpgradeNoticesAreDropped() throws Exception {
        AppStart app = new AppStart().signedIn("Gate Keeper").home();
        FirebaseMessageService fcm = Robolectric.buildService(FirebaseMessageService.class).create().get();
        String rival = AppStart.newUser("Second Rival");
        String token = FirebaseAuth.ID_TOKEN_PREFIX + rival;

        // A challenge that its sender withdrew before the push came opens nothing.
        String withdrawn = GRPCService.INSTANCE.initiateChallenge(rival, app.uid, token).get().getData();
        // The challenge is cancelled before its push arrives, so the service must find it
        // withdrawn and start nothing.
        GRPCService.INSTANCE.cancelChallenge(rival, withdrawn, token).get();
        fcm.onMessageReceived(push("c1", "ANYTIME_CHALLENGE", "Challenge", "{\"referenceId\":\"" + withdrawn + "#Second Rival\"}"));
        app.idle(Duration.ofMillis(500));
        // getNextStartedActivity consumes what it returns, so null means nothing was started
        // during the half second.
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // A challenge pushed twice opens its call once.
        String open = GRPCService.INSTANCE.initiateChallenge(rival, app.uid, token).get().getData();
        RemoteMessage call = push("c2", "ANYTIME_CHALLENGE", "Challenge", "{\"referenceId\":\"" + open + "#Second Rival\"}");
        fcm.onMessageReceived(call);
        app.until("the incoming call", () -> shadowOf(app.activity).peekNextStartedActivity() != null);
        assertEquals(PlayAnytimeActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        // The same RemoteMessage, with the same id c2, is delivered a second time. Three seconds
        // then pass with no new start.
        fcm.onMessageReceived(call);
        app.idle(Duration.ofSeconds(3));
        assertNull(shadowOf(app.activity).getNextStartedActivity());

        // An upgrade notice for the installed version is dropped; one for a newer version shows, and its tap opens the store.
        long installed = MiscUtils.INSTANCE.getAppVersionCode();
        // The count of shown dialogs is taken before and after, to tell whether the first notice
        // showed anything.
        int dialogs = ShadowDialog.getShownDialogs().size();
        fcm.onMessageReceived(push("u1", "APP_UPDATE", "Update now", "{\"appVersionCode\":" + installed + "}"));
        app.idle(Duration.ofMillis(100));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // installed + 1 is newer than the app, so this notice shows a dialog.
        fcm.onMessageReceived(push("u2", "APP_UPDATE", "Update now", "{\"appVersionCode\":" + (installed + 1) + "}"));
        app.idle(Duration.ofMillis(100));
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.main_view));
        // The tap must start an intent whose market: URI names the app's package.
        assertEquals("market://details?id=" + app.activity.getPackageName(), shadowOf(app.activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerAndNotificationTapsOpenTheStoryTheyName() throws Exception {
        AppStart app = new AppStart().signedIn("Story Reader").home();
        FirebaseMessageService fcm = Robolectric.buildService(FirebaseMessageService.class).create().get();

        // In front: a story's banner opens its comments.
        fcm.onMessageReceived(push("s1", "SINGLE_NEWS", "A story for you", "{\"referenceId\":\"p1\"}"));
        app.idle(Duration.ofMillis(100));
        // In front, tapping the banner of a SINGLE_NEWS push opens CommentScreen with referenceId
        // p1 as its news_id argument.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.main_view));
        app.idle(Duration.ofMillis(500));
        assertEquals("p1", ((Fragment) app.fragment("CommentScreen")).requireArguments().getString("news_id"));

        // Behind: the notification of a story's web view opens home, which opens the web view.
        behind();
        fcm.onMessageReceived(push("s2", "SINGLE_NEWS_DEEP_VIEW", "Read the story", "{\"referenceId\":\"p2\"}"));
        app.idle(Duration.ofMillis(100));
        // Sending the notification's content intent starts home. next() moves the host onto it,
        // and the idle gives home time to open the web view named by p2.
        shadowOf((NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1).contentIntent.send();
        app.next();
        app.idle(Duration.ofSeconds(3));
        assertEquals("p2", ((Fragment) app.fragment("WebviewScreen")).requireArguments().getString("news_id"));
    }
}
