/*
 * Creates a user to be found and signs in a different one. The search tab must list that user
 * after part of the name is typed, and tapping the result must start ProfileActivity with that
 * user's uid in the profile extra. The test then taps the scan entry and expects
 * TQodeScannerActivity. It feeds back a scan result holding the app URL and a second user's code,
 * and expects that user's profile to open.
 */
package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.models.User;
import com.galnolio.playtq.profile.view.ProfileActivity;
import com.galnolio.playtq.profile.view.TQodeScannerActivity;
import com.galnolio.playtq.utils.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The search tab finds a user by name, or by a scanned code, and opens that user's profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFindsAUserAndOpensTheProfile() {
        AppStart app = new AppStart().signedIn("Search Seeker");
        String found = AppStart.newUser("Quillon Seekable");
        app.home();

        app.tap(app.activity.findViewById(R.id.searchMenu));
        // Gives the tab switch time to run before SearchScreen is looked up by its tag.
        app.idle(java.time.Duration.ofMillis(300));
        // Only a prefix of the name is typed, so the search must match on part of a name.
        app.type(app.fragment("SearchScreen").getView().findViewById(R.id.search_account), "Quillon");
        RecyclerView results = app.fragment("SearchScreen").getView().findViewById(R.id.search_account_list);
        app.until("the user found", () -> AppStart.shows(results, R.id.name, "Quillon"));

        app.tap(AppStart.find(results, R.id.name, "Quillon"));
        Intent profile = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra(User.Companion.getPROFILE()).contains(found));

        // The scan entry starts the scanner; its answer, another user's code, opens that user's profile.
        String scanned = AppStart.newUser("Scanna Other");
        app.tap(app.fragment("SearchScreen").getView().findViewById(R.id.qr_code));
        // The scanner is started for a result; the recorded intent is used below to send its
        // answer back.
        ShadowActivity.IntentForResult scan = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(TQodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanned code is the app URL, "user/", and the uid with every "-" turned into "_".
        // The assertion below still looks for the uid exactly as newUser returned it.
        shadowOf(app.activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", Common.INSTANCE.getAppUrl() + "user/" + scanned.replace('-', '_')));
        // The profile opens only after the scanned code is resolved, so the test waits with peek,
        // which leaves the intent in place, before consuming it.
        app.until("the scanned user's profile", () -> shadowOf(app.activity).peekNextStartedActivity() != null);
        Intent other = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), other.getComponent().getClassName());
        assertTrue(other.getStringExtra(User.Companion.getPROFILE()).contains(scanned));
    }
}
