/*
 * Drives phone sign-in through the whole onboarding UI under Robolectric. The steps are the
 * default country code, the country picker's search, the sign-up button's check on the number, the
 * OTP screen's resend timer, and then a wrong code and the right one. One AppStart carries the app
 * through every step, and each screen is fetched with app.screen only after the tap that leads to
 * it. The right code is read from StandInStore.outbox under the full international number. The
 * last wait polls the new user's Users document until it holds that number.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.onboarding.views.InterestPicker;
import com.galnolio.playtq.onboarding.views.OTPEntry;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.google.firebase.StandInStore;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A new user signs in with a phone number and the code sent to it; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Test
    public void phoneNumberAndCodeSignInAndWrongCodeIsRefused() {
        AppStart app = new AppStart().launch();
        app.idle(Duration.ofSeconds(10));
        View signUp = app.screen(SignUp.class);
        // The host's phone has no SIM, so no country: the default code is shown and takes the number.
        assertEquals("+234", ((TextView) signUp.findViewById(R.id.code)).getText().toString());
        // A local number with its leading zero is accepted with the default code alone, so the
        // button turns on before any country is picked.
        app.type(signUp.findViewById(R.id.phone), "08031234567");
        assertTrue(signUp.findViewById(R.id.sign_up).isEnabled());

        // ShadowDialog.getLatestDialog returns the most recently shown dialog, so it must be read
        // after this tap has opened the picker.
        app.tap(signUp.findViewById(R.id.country_picker_edit));
        Dialog picker = ShadowDialog.getLatestDialog();
        app.type(picker.findViewById(R.id.search_country), "Nigeria");
        RecyclerView countries = picker.findViewById(R.id.countries);
        // The search narrows the list to exactly one row, so row 0 is the only country the next
        // tap can pick.
        assertEquals(1, countries.getAdapter().getItemCount());
        app.tap(AppStart.row(countries, 0));
        AppStart.seen(signUp.findViewById(R.id.code));
        // After a pick the field shows the country's letters as well, "NG +234", where the default
        // showed only "+234".
        assertEquals("NG +234", ((TextView) signUp.findViewById(R.id.code)).getText().toString());

        app.type(signUp.findViewById(R.id.phone), "12345");
        // Five digits are too few, so the button turns off; retyping the full number below turns
        // it on again.
        assertTrue(!signUp.findViewById(R.id.sign_up).isEnabled());
        app.type(signUp.findViewById(R.id.phone), "08031234567");
        app.tap(signUp.findViewById(R.id.sign_up));
        View otp = app.screen(OTPEntry.class);
        // The country code plus the local number without its leading zero: "08031234567" becomes
        // "+2348031234567", the key under which the sent code and the user's phoneNumber are
        // checked.
        String phone = "+2348031234567";

        // Sixty-two seconds of idle let the countdown run out, so the timer view reads "Resend
        // Code"; trim allows spaces around the label.
        app.idle(Duration.ofSeconds(62));
        TextView resend = otp.findViewById(R.id.count_down_timer);
        assertEquals("Resend Code", resend.getText().toString().trim());
        app.tap(resend);
        app.until("a new code", () -> "OTP Resent".equals(ShadowToast.getTextOfLatestToast()));

        // This always types a code that differs from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000". The refusal path therefore runs whatever code was sent.
        app.type(otp.findViewById(R.id.otp), StandInStore.outbox(phone).equals("000000") ? "111111" : "000000");
        app.tap(otp.findViewById(R.id.continue_otp));
        app.until("the wrong code refused", () -> "Invalid code supplied".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must leave nobody signed in.
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());

        app.type(otp.findViewById(R.id.otp), StandInStore.outbox(phone));
        app.tap(otp.findViewById(R.id.continue_otp));
        // A number with no account routes to the interest picker, where the uid can be read.
        app.screen(InterestPicker.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The document can appear later than the screen, so the read is repeated until phoneNumber
        // equals the full number.
        app.until("the new user's document", () -> phone.equals(FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().get("phoneNumber")));
    }
}
