/*
 * Checks presence for a signed-in user end to end. The game server must see the user's socket
 * open, and the home banner must follow a simulated loss and return of connectivity. Opening play
 * anytime must then write "online" under the user's status in the Realtime Database. The helper
 * reads that status once by flushing the main looper so that the single-value listener fires.
 */
package com.galnolio.playtq.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.MyApplication;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import gameserver.GameServer;

/** A signed-in user's app counts them online, shows the offline and back-online banner, and writes their presence. */
@RunWith(RobolectricTestRunner.class)
public class PresenceTest {

    private static Object presence(String uid) {
        // A one-element array lets the anonymous listener store the value. It stays null if no
        // data event arrives during the idle.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference("/userPresence/" + uid + "/status").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Without this flush the listener has not run yet, so null would be returned and until()
        // would keep polling.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    @Test
    public void theUserIsOnlineSeesConnectivityChangesAndHasPresence() {
        AppStart app = new AppStart().signedIn("Online Player");
        // The app's process starts with this user signed in (Robolectric made the application before the test signed in).
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        app.home();
        app.until("the user's socket open on the server", () -> {
            // Holding the server's monitor keeps this read consistent with any code that changes
            // the online set under the same lock.
            synchronized (GameServer.INSTANCE) {
                return GameServer.INSTANCE.getOnline().contains(app.uid);
            }
        });

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original infos and the active network are kept so that connectivity can be restored
        // exactly as it was.
        NetworkInfo[] connected = network.getAllNetworkInfo();
        NetworkInfo active = network.getActiveNetworkInfo();
        // Every known network type is marked DISCONNECTED and the active network is cleared, so
        // the device looks fully offline.
        for (NetworkInfo info : connected)
            shadowOf(network).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(network).setActiveNetworkInfo(null);
        // The app gets 11 seconds of its own time to notice the loss before the banner is read.
        app.idle(Duration.ofSeconds(11));
        TextView banner = app.activity.findViewById(R.id.online_status_text);
        assertEquals("No connection", banner.getText().toString());
        AppStart.seen(banner);
        for (NetworkInfo info : connected) shadowOf(network).setNetworkInfo(info.getType(), info);
        shadowOf(network).setActiveNetworkInfo(active);
        app.idle(Duration.ofSeconds(10));
        assertEquals("You're back online", banner.getText().toString());
        AppStart.seen(banner);

        // Opening play anytime from home marks the user present.
        app.tap(((HomeScreen) app.fragment(HomeScreen.Companion.getTAG())).getView().findViewById(R.id.play_fab));
        app.next();
        // until() repeats the single read until the stored status is "online".
        app.until("the user's presence", () -> "online".equals(presence(app.uid)));
    }
}
