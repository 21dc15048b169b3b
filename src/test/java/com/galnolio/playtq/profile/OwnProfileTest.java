/*
 * Checks the signed-in user's profile tab: the card's name and handle, the coin balance read from
 * the Store document, and that the QR code, settings and edit buttons each open their screen. The
 * QR and settings screens are closed through SettingsTest.close, so the profile screen is back on
 * top for the next tap.
 */
package com.galnolio.playtq.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.profile.view.EditProfileScreen;
import com.galnolio.playtq.profile.view.ProfileScreen;
import com.galnolio.playtq.profile.view.SettingsScreen;
import com.galnolio.playtq.profile.view.UserQRCodeScreen;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The profile tab shows the user's card and the coin balance of the store, and opens the QR code, settings and edit. */
@RunWith(RobolectricTestRunner.class)
public class OwnProfileTest {

    @After
    public void end() {
        AppStart.endAll();
    }

    @Test
    public void profileShowsUserAndCoinsAndOpensItsScreens() {
        AppStart app = new AppStart().signedIn("Pat Owner").home();
        // The Store document is written after home loads but before the profile tab is opened.
        Map<String, Object> store = new HashMap<>();
        store.put("coins", 1250L);
        store.put("lives", 3L);
        FirebaseFirestore.getInstance().collection("Store").document(app.uid).set(store);

        app.tap(app.activity.findViewById(R.id.profileMenu));
        View screen = app.screen(ProfileScreen.class);
        RecyclerView card = screen.findViewById(R.id.recyclerView);
        app.until("the user's card", () -> AppStart.shows(card, R.id.name, "Pat O."));
        // The handle is @ followed by the uid with each hyphen turned into an underscore; a uid
        // a-b shows as @a_b.
        assertEquals("@" + app.uid.replace('-', '_'), ((TextView) AppStart.row(card, 0).findViewById(R.id.username)).getText().toString());
        // 1250 coins show as 1.2K, so 1.25 thousand is not rounded half up to 1.3K.
        app.until("the coin balance", () -> "1.2K".equals(((TextView) screen.findViewById(R.id.coins_balance)).getText().toString()));

        app.tap(screen.findViewById(R.id.qr_code));
        SettingsTest.close(app, app.screen(UserQRCodeScreen.class));
        app.tap(screen.findViewById(R.id.option));
        SettingsTest.close(app, app.screen(SettingsScreen.class));
        // Edit sits on the card's row rather than on the screen, and its screen is only checked to
        // open.
        app.tap(AppStart.row(card, 0).findViewById(R.id.edit_profile));
        assertNotNull(app.screen(EditProfileScreen.class));
    }
}
