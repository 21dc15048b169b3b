/*
 * Takes a signed-in user into a live show whose media is marked to float, and checks the two
 * services the app asks the system to start. Robolectric records start requests without running
 * the services, so the test builds each one from its recorded intent and drives its lifecycle by
 * hand. The foreground service must post its notification. The floating layout service must show
 * the video. Closing the floating view must request a stop, and only destroying the service clears
 * the waiting screen's floating layout.
 */
package com.galnolio.playtq.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.ForeGroundService;
import com.galnolio.playtq.R;
import com.galnolio.playtq.livegame.view.LiveGameActivity;
import com.galnolio.playtq.livegame.view.WaitingScreen;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Date;
import java.util.Map;

import io.hamed.floatinglayout.FloatingLayoutService;

/** In a live game ForeGroundService runs in the foreground, and the show's video floats in FloatingLayout until closed. */
@RunWith(RobolectricTestRunner.class)
public class InGameServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /** The service of this class that the app asked the system to start, once it has. */
    private Intent started(AppStart app, Class<?> type) {
        // A one-slot array lets the lambda, which can capture only effectively final locals, hand
        // back the match.
        Intent[] found = new Intent[1];
        app.until(type.getSimpleName() + " started", () -> {
            // If the same class was started more than once, the loop keeps overwriting the match,
            // so the last recorded intent is used.
            for (Intent i : shadowOf(context).getAllStartedServices())
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void inALiveGameTheServiceRunsAndTheVideoFloatsUntilClosed() {
        AppStart app = new AppStart().signedIn("Live Viewer");
        long now = System.currentTimeMillis();
        // A live show whose video floats, as its operator publishes it.
        FirebaseFirestore.getInstance().collection("Publishers").document("tqlite").set(Map.of("name", "Evening show", "lastScheduleId", "earlier",
                "config", Map.of("maxAllowableRounds", 3L, "appVersionCode", 1L, "forceUpgrade", false),
                "embedMedia", Map.of("mediaType", "video", "float", true, "mediaURI", "https://youtu.be/abcdefghijk"),
                "schedule", Map.of("scheduleId", "show-float", "isLive", true, "isGameChatOpen", true,
                        "startTime", new Timestamp(new Date(now + 600_000)), "endTime", new Timestamp(new Date(now + 3_600_000)))));
        ShadowSettings.setCanDrawOverlays(true); // the user lets the app draw over other apps
        app.home();
        // isLive is true even though the start time is ten minutes ahead. The idle gives home time
        // to read the publisher document before next() follows the activity it started.
        app.idle(Duration.ofSeconds(4));
        app.next();
        assertTrue(app.activity instanceof LiveGameActivity);

        // The service is created and given one start command (flags 0, start id 1). After that, it
        // must be in the foreground under notification id 101.
        ForeGroundService service = Robolectric.buildService(ForeGroundService.class, started(app, ForeGroundService.class)).create().startCommand(0, 1).get();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        WaitingScreen waiting = (WaitingScreen) app.last(WaitingScreen.class);
        // The controller is kept so that the test can destroy the floating service itself later,
        // as the system would after the stop request.
        ServiceController<FloatingLayoutService> floating = Robolectric.buildService(FloatingLayoutService.class, started(app, FloatingLayoutService.class)).create().startCommand(0, 1);
        app.idle(Duration.ofMillis(100));
        assertTrue(waiting.getFloatingLayout$playtq().isShow());
        assertNotNull(waiting.getYoutubePlayer$playtq());

        // The close button is in the floating view that the service holds on its companion, not in
        // the activity's hierarchy.
        app.tap(FloatingLayoutService.Companion.getMFloatingView().findViewById(R.id.action_close));
        app.idle(Duration.ofMillis(100));
        // Robolectric only records the stop request. The service is not destroyed until the test
        // calls destroy() next.
        assertEquals(FloatingLayoutService.class.getName(), shadowOf(context).getNextStoppedService().getComponent().getClassName());
        floating.destroy();
        app.idle(Duration.ofMillis(100));
        assertNull(waiting.getFloatingLayout$playtq());
    }
}
