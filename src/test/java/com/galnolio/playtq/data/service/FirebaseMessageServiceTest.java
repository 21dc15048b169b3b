package com.galnolio.playtq.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity;
import com.galnolio.playtq.profile.view.ProfileActivity;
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

/** Job 34: pushes through FirebaseMessageService while the app runs, in front and behind. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static RemoteMessage push(String id, String type, String title, String metaData) {
        return new RemoteMessage.Builder("server").setData(Map.of("id", id, "type", type, "title", title,
                "body", title + "!", "metaData", metaData)).build();
    }

    @Test
    public void tokenIsSavedPushesBecomeBannersChallengesOrNotificationsAndBannersRoute() throws Exception {
        AppStart app = new AppStart().signedIn("Push Reader").home();
        Context context = RuntimeEnvironment.getApplication();
        FirebaseMessageService fcm = Robolectric.buildService(FirebaseMessageService.class).create().get();

        // An incoming challenge: another player challenges this user, and its push opens the incoming call.
        String rival = AppStart.newUser("Rival Player");
        String challengeId = GRPCService.INSTANCE.initiateChallenge(rival, app.uid, FirebaseAuth.ID_TOKEN_PREFIX + rival).get().getData();
        fcm.onMessageReceived(push("n0", "ANYTIME_CHALLENGE", "Rival Player challenges you", "{\"referenceId\":\"" + challengeId + "#Rival Player\",\"userId\":\"" + rival + "\"}"));
        app.until("the incoming call", () -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(PlayAnytimeActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(PlayAnytime.Companion.getINCOMING_CALL_SCREEN(), call.getStringExtra(PlayAnytime.Companion.getSCREEN_TO_SHOW()));
        assertTrue(call.getStringExtra(PlayAnytime.Companion.getCHALLENGE_REQUEST()).contains(challengeId));

        // A refreshed token is saved on the user.
        fcm.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", db.collection("Users").document(app.uid).get().getResult().get("fcmToken"));

        // In front: a push shows the in-app banner, whose tap routes by its type (a profile opens).
        fcm.onMessageReceived(push("n1", "USER_PROFILE", "Rival Player follows you", "{\"referenceId\":\"" + rival + "\"}"));
        app.idle(Duration.ofMillis(100));
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        assertEquals("Rival Player follows you", ((TextView) banner.findViewById(R.id.title_of_notification)).getText().toString());
        banner.findViewById(R.id.main_view).performClick();
        Intent profile = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra("profile").contains(rival));

        // Behind: a push posts a system notification whose tap opens home with the push.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
        db.collection("Publishers").document("tqlite").set(Map.of("name", "TQ Live", "lastScheduleId", "s0", "config", Map.of("maxAllowableRounds", 12, "appVersionCode", 1, "forceUpgrade", false),
                "schedule", Map.of("scheduleId", "s1", "isLive", false, "isGameChatOpen", false,
                "startTime", new Timestamp(new Date(System.currentTimeMillis() + 3_600_000)), "endTime", new Timestamp(new Date(System.currentTimeMillis() + 7_200_000)))));
        fcm.onMessageReceived(push("n2", "SINGLE_NEWS", "A story for you", "{\"referenceId\":\"p1\"}"));
        app.idle(Duration.ofMillis(100));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(notifications).getNotification(1);
        assertNotNull(shown);
        assertEquals("A story for you", shadowOf(shown).getContentTitle().toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("data").contains("\"p1\""));
    }
}
