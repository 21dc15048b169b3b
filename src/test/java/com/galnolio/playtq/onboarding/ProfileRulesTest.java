/*
 * Checks the rules CreateProfile applies and how the Birthday screen treats a future date. The
 * test reuses ProfileCompletionTest's sign-in helper and its wheel step. Local checks answer at
 * once, so their messages are read straight after typing. The server's username check is awaited
 * with until, and Continue is read after each. The birthday part taps the year wheel earlier once
 * and later twice, and expects the date to stop at the current year.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.Birthday;
import com.galnolio.playtq.onboarding.views.CreateProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Random;

/** Profile completion's rules: what CreateProfile takes as a name and a username, and a birthday in the future. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @Test
    public void badNamesAndUsernamesKeepContinueOffAndAFutureBirthdayFallsBackToToday() {
        // The "805" prefix keeps these numbers apart from ProfileCompletionTest's "803" ones.
        String local = "805" + (1000000 + new Random().nextInt(8999999));
        AppStart app = ProfileCompletionTest.newbieSignedInWithPhone(local);
        View profile = app.screen(CreateProfile.class);
        View next = profile.findViewById(R.id.continue_profile);
        EditText first = profile.findViewById(R.id.first_name);
        EditText username = profile.findViewById(R.id.username);
        TextView check = profile.findViewById(R.id.username_not_available);

        app.type(first, "Ada1");
        // A digit in the first name is refused at once, with no wait.
        assertEquals("Only alphabets are allowed.", ((TextView) profile.findViewById(R.id.name_not_available)).getText().toString());
        app.type(profile.findViewById(R.id.last_name), "Obi");
        app.type(username, "ada" + local);
        app.until("the username accepted", () -> "Username is available.".equals(check.getText().toString()));
        // The username is free, yet Continue stays off while the first name is invalid; fixing the
        // name turns it on.
        assertFalse(next.isEnabled());
        app.type(first, "Ada");
        assertTrue(next.isEnabled());

        // Each pair holds a typed username and its exact message. "ab" is one short of 3
        // characters, and the last entry is 31 characters, one over 30. A doubled period, a space
        // and a leading period all get the character-set message.
        String[][] refused = {{"ab", "At least 3 characters is required."}, {"ada..obi", "Only a-z, period and numbers are allowed."},
                {"ada obi", "Only a-z, period and numbers are allowed."}, {".ada", "Only a-z, period and numbers are allowed."},
                {"a234567890123456789012345678901", "Max of 30 characters is allowed."}};
        for (String[] name : refused) {
            app.type(username, name[0]);
            // Using the typed name as the assertion message tells which case failed.
            assertEquals(name[0], name[1], check.getText().toString());
            assertFalse(name[0], next.isEnabled());
        }
        // Within the app's rule, but another user's: the server's answer decides.
        app.type(username, AppStart.newUser("Ada Taken").replace('-', '_'));
        app.until("the taken username refused", () -> "Username is not available.".equals(check.getText().toString()));
        assertFalse(next.isEnabled());

        // A single period inside the name is accepted.
        app.type(username, "ada." + local);
        app.until("the username accepted", () -> "Username is available.".equals(check.getText().toString()));
        app.tap(next);
        View birthday = app.screen(Birthday.class);
        DatePicker date = birthday.findViewById(R.id.date_picker);
        // Today is read before any turn, to compute the expected years.
        Calendar today = Calendar.getInstance();
        AppStart.seen(date);
        ProfileCompletionTest.step(app, date, "year", false);
        // One earlier step from the picker's start gives the previous year, so the picker opens on
        // the current year.
        assertEquals(today.get(Calendar.YEAR) - 1, date.getYear());
        ProfileCompletionTest.step(app, date, "year", true);
        ProfileCompletionTest.step(app, date, "year", true);
        // From the previous year, two later steps would reach next year. The date falls back
        // instead, so the year reads as this year, not this year plus one.
        assertEquals(today.get(Calendar.YEAR), date.getYear());
        // Even at today's date, Continue stays off.
        assertFalse(birthday.findViewById(R.id.continue_create_profile).isEnabled());
    }
}
