package com.galnolio.playtq.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.models.User;
import com.galnolio.playtq.profile.view.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the search tab finds a user by name and opens that user's profile. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFindsAUserAndOpensTheProfile() {
        AppStart app = new AppStart().signedIn("Search Seeker");
        String found = AppStart.newUser("Quillon Seekable");
        app.home();

        ((BottomNavigationView) app.activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.searchMenu);
        app.idle(java.time.Duration.ofMillis(300));
        ((EditText) app.fragment("SearchScreen").getView().findViewById(R.id.search_account)).setText("Quillon");
        RecyclerView results = app.fragment("SearchScreen").getView().findViewById(R.id.search_account_list);
        app.until("the user found", () -> AppStart.shows(results, R.id.name, "Quillon"));

        AppStart.find(results, R.id.name, "Quillon").performClick();
        Intent profile = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra(User.Companion.getPROFILE()).contains(found));
    }
}
