/*
 * Checks the settings screen reached from the profile tab: each row opens its screen, dialog or
 * outside activity, and the incoming-call switch is saved both in the user document and in Prefs,
 * then read back on reopening. The two cash-out tests differ in where the bank comes from. One
 * picks a bank from the list the server sends, with a leaderboard prize and a GPS fix in place;
 * the other starts from an account already stored on the user and checks that saving adds that
 * bank's code. The settings and close helpers are used by the other profile tests to reach and
 * leave screens.
 */
package com.galnolio.playtq.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;


import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.livegame.view.SpecialGameScreen;
import com.galnolio.playtq.profile.view.NotificationSettingsScreen;
import com.galnolio.playtq.profile.view.ProfileScreen;
import com.galnolio.playtq.profile.view.SettingsScreen;
import com.galnolio.playtq.utils.Prefs;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.SetOptions;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The settings rows open their screens, notification switches are saved and read back, and cash-out details are saved with the server's banks, a stored bank with its own code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void end() {
        AppStart.endAll();
    }

    /**
     * Home must already be reached; this opens the profile tab, then its options button, and
     * returns the settings screen's view.
     */
    static View settings(AppStart app) {
        app.tap(app.activity.findViewById(R.id.profileMenu));
        app.tap(app.screen(ProfileScreen.class).findViewById(R.id.option));
        return app.screen(SettingsScreen.class);
    }

    /** The Close of this screen, tapped where it is drawn. */
    static void close(AppStart app, View screen) {
        app.tap(screen.findViewById(R.id.close_on_more));
        // Half a second of idle time after the tap lets the screen finish closing before the next
        // tap.
        app.idle(Duration.ofMillis(500));
    }

    @Test
    public void settingsRowsOpenAndSwitchesAreSaved() {
        AppStart app = new AppStart().signedIn("Sol Settings").home();
        View settings = settings(app);
        app.tap(settings.findViewById(R.id.special_game));
        close(app, app.screen(SpecialGameScreen.class));

        app.tap(settings.findViewById(R.id.notification));
        View notifications = app.screen(NotificationSettingsScreen.class);
        CompoundButton calls = notifications.findViewById(R.id.call_switch);
        // The wanted state is the opposite of the current one, so the test works with either
        // default.
        boolean wanted = !calls.isChecked();
        app.tap(calls);
        // The server copy sits in the user document's settings map under allowIncomingCall, and
        // the wait passes once it equals the new state.
        app.until("the switch saved", () -> Boolean.valueOf(wanted).equals(((Map<?, ?>) OtherProfileTest.doc("Users/" + app.uid).get("settings")).get("allowIncomingCall")));
        assertEquals(wanted, Prefs.Companion.with(app.activity).getAllowIncomingCall());
        // The local pref is set back to the opposite, so the reopened switch can show wanted only
        // if it reads the server's copy.
        Prefs.Companion.with(app.activity).setAllowIncomingCall(!wanted);
        close(app, notifications);
        app.tap(settings.findViewById(R.id.notification));
        View reopened = app.screen(NotificationSettingsScreen.class);
        CompoundButton again = reopened.findViewById(R.id.call_switch);
        app.until("the saved setting read back", () -> again.isChecked() == wanted);
        close(app, reopened);

        app.tap(settings.findViewById(R.id.rate_us));
        // The rating dialog may appear later, so the wait checks both that a dialog exists and
        // that it holds the rating view.
        app.until("the rating dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rating) != null);
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        app.tap(settings.findViewById(R.id.live_chat));
        // Live chat starts the Zopim chat activity; only the started intent is checked.
        assertEquals(ZopimChatActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
        app.tap(settings.findViewById(R.id.invite));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivity().getAction());
        app.tap(settings.findViewById(R.id.update));
        Intent store = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update opens this app's store page through the market scheme and the activity's package
        // name.
        assertEquals("market://details?id=" + app.activity.getPackageName(), store.getDataString());
    }

    @Test
    public void cashOutSavesBankDetailsWithServerBanks() {
        AppStart app = new AppStart().signedIn("Cal Cashout").home();
        // A winners entry of 25000 for the user in the Realtime Database gives the cash-out screen
        // a prize to show.
        FirebaseDatabase.getInstance().getReference("leaderboard").child("winners").child(app.uid).setValue(Collections.singletonMap("amount", 25000L));
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A GPS fix at latitude 6.5 is simulated and the fine location permission granted; the
        // saved user document must carry this latitude as a GeoPoint.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(6.5);
        fix.setLongitude(3.4);
        shadowOf(location).simulateLocation(fix);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);

        app.tap(settings(app).findViewById(R.id.winnings));
        // The winnings row opens another activity, which app.next moves to before its views are
        // looked up.
        app.next();
        MaterialSpinner banks = app.activity.findViewById(R.id.sp_bank_name);
        // The bank list arrives from the server, and the wait ends once it holds exactly four
        // names.
        app.until("the bank list", () -> banks.getItems() != null && banks.getItems().size() == 4);
        assertEquals(Arrays.asList("First Test Bank", "Second Test Bank", "Third Test Bank", "Paypal"), banks.getItems());
        // The 25000 prize is shown with a currency sign and a thousands separator.
        app.until("the prize", () -> "\u20A625,000".equals(((android.widget.TextView) app.activity.findViewById(R.id.cash_prize)).getText().toString()));

        app.tap(banks);
        // The first row of the open drop-down is tapped, yet the saved bank below is expected to
        // be Second Test Bank, the list's second item.
        app.tap(banks.getListView().getChildAt(0));
        app.type(app.activity.findViewById(R.id.et_bank_acc_input), "0123456789");
        app.tap(app.activity.findViewById(R.id.save));
        app.until("the bank account saved", () -> OtherProfileTest.doc("Users/" + app.uid).get("bankAccount") != null);
        Map<?, ?> account = (Map<?, ?>) OtherProfileTest.doc("Users/" + app.uid).get("bankAccount");
        assertEquals("Second Test Bank", account.get("bankName"));
        assertEquals("0123456789", account.get("accNumber"));
        // The bank code is not typed on screen; it is added on save for the chosen bank.
        assertEquals("058", account.get("bankCode"));
        assertEquals(6.5, ((GeoPoint) OtherProfileTest.doc("Users/" + app.uid).get("location")).getLatitude(), 0.001);
        // Saving finishes the activity.
        app.until("the screen closed", () -> app.activity.isFinishing());
    }

    @Test
    public void cashOutSavesAStoredBankWithItsOwnCode() {
        // Signed in without going home yet, so the stored account is in place before any screen
        // loads.
        AppStart app = new AppStart().signedIn("Sam Stored");
        Map<String, Object> stored = new HashMap<>();
        stored.put("bankName", "Third Test Bank");
        stored.put("accNumber", "0123456789");
        // The stored account has bankName and accNumber but no bankCode, and it is merged into the
        // user document.
        FirebaseFirestore.getInstance().collection("Users").document(app.uid).set(Collections.singletonMap("bankAccount", stored), SetOptions.merge());
        app.home();

        app.tap(settings(app).findViewById(R.id.winnings));
        app.next();
        TextView account = app.activity.findViewById(R.id.et_bank_acc_input);
        // The stored account number fills the input once the user document has been read.
        app.until("the stored account", () -> "0123456789".equals(account.getText().toString()));
        app.tap(app.activity.findViewById(R.id.save));
        app.until("the screen closed", () -> app.activity.isFinishing());
        // Saving the stored Third Test Bank adds the code 033, not the one the chosen bank got in
        // the test above.
        assertEquals("033", ((Map<?, ?>) OtherProfileTest.doc("Users/" + app.uid).get("bankAccount")).get("bankCode"));
    }
}
