/*
 * Checks the share flows that report which app was picked in the system chooser. Sharing a feed
 * post raises the post's share count in FeedStats and on its row, and sharing an invite from the
 * energy dialog earns an energy reward. pickApp plays the user's part: it takes the chooser the
 * activity started and fires the intent sender the chooser carries, naming a WhatsApp share
 * activity as the chosen component.
 */
package com.galnolio.playtq.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.HomeScreen;
import com.galnolio.playtq.playanytime.views.InviteFriend;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** The share chooser reports the chosen app to ShareActionReceiver: a post's share is counted, an invite asks for its reward. */
@RunWith(RobolectricTestRunner.class)
public class ShareActionReceiverTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();

    /** The user picks an app in the chooser that the activity started: the chooser tells the app's intent sender. */
    private static void pickApp(AppStart app) throws IntentSender.SendIntentException {
        // Must be called right after the tap that shares, since the next started activity has to
        // be the chooser.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        IntentSender sender = chooser.getParcelableExtra("android.intent.extra.CHOOSER_RESULT_INTENT_SENDER"); // where createChooser puts it on SDK 35
        // The sent intent carries only EXTRA_CHOSEN_COMPONENT, the extra the chooser fills in for
        // the picked app.
        sender.sendIntent(app.activity, 0, new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.whatsapp", "com.whatsapp.ShareActivity")), null, null);
    }

    @Test
    public void aPostShareIsCountedAndAnInviteShareAsksForItsReward() throws Exception {
        AppStart app = new AppStart().signedIn("Share Sender");
        // Energy all spent, its refill an hour away (as the server sets it).
        db.collection("GameProperties").document(app.uid).set(Map.of("energy", 0, "energyRechargeTime", System.currentTimeMillis() / 1000 + 3600));
        // Home is reached only after energy is emptied, so the later play tap sees 0 energy, with
        // a recharge time in Unix seconds 3600 s from now.
        app.home();
        HomeScreen home = app.fragment(HomeScreen.Companion.getTAG());
        RecyclerView list = home.getView().findViewById(R.id.news_feed_list);
        // The feed must hold more than one item before its first row is used.
        app.until("the feed", () -> list.getAdapter().getItemCount() > 1);

        TextView share = AppStart.row(list, 0).findViewById(R.id.share_reaction);
        // The count shown before the tap must parse as an integer for the check below.
        String before = share.getText().toString();
        app.tap(share);
        pickApp(app);
        // The first post's counters are read from FeedStats/p1, and its shares must reach exactly
        // 1.
        app.until("the share counted on the server", () -> {
            Map<String, Object> stats = db.collection("FeedStats").document("p1").get().getResult().getData();
            return stats != null && Long.valueOf(1).equals(stats.get("shares"));
        });
        // The row then shows the old count plus one; 0 becomes 1.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), ((TextView) AppStart.row(list, 0).findViewById(R.id.share_reaction)).getText().toString());

        // With no energy left, playing a random player offers the energy dialog; inviting a friend there earns energy.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.tap(home.getView().findViewById(R.id.play_fab));
        // The play button opens InviteFriend in another activity.
        app.next();
        app.screen(InviteFriend.class);
        Fragment[] recent = new Fragment[1];
        // The recents page is the pager's first page, found by the tag ViewPager's
        // FragmentPagerAdapter gives it: android:switcher:, the pager id, then position 0. The
        // one-slot array carries the fragment out of the lambda.
        app.until("the recents tab", () -> (recent[0] = app.last(InviteFriend.class).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0")) != null && recent[0].getView() != null);
        RecyclerView friends = recent[0].getView().findViewById(R.id.friends);
        app.until("the random player", () -> friends.getAdapter().getItemCount() > 0);
        app.tap(AppStart.row(friends, 0));
        // With no energy, tapping the first listed player offers the energy dialog, given a second
        // to show.
        app.idle(Duration.ofSeconds(1));
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.invite_friend));
        // The invite must share a non-empty picture stream; peek leaves the intent in place for
        // pickApp to take.
        assertTrue(AppStart.sharedStream(shadowOf(app.activity).peekNextStartedActivity()).length > 0);
        pickApp(app);
        // The reward raises energy in GameProperties from 0 to 5.
        app.until("the energy reward", () -> Long.valueOf(5).equals(db.collection("GameProperties").document(app.uid).get().getResult().get("energy")));
    }
}
