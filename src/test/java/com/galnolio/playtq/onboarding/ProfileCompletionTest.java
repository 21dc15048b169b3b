/*
 * Covers the profile-completion path for a user whose Users document has a phone number but no
 * names. newbieSignedInWithPhone seeds that document, sets a Nigerian SIM and signs in with the
 * number and its code. The test then walks the screens in order: CreateProfile, where the server
 * checks the username; Birthday, where an age of 17 keeps Continue off; ProfilePhoto, which
 * uploads a written PNG; and ShareTQode, which covers the contact sync and the WhatsApp share
 * before Skip leads to MainActivity. step and pick turn the DatePicker's wheels with real touch
 * events, and ProfileRulesTest uses both helpers as well as newbieSignedInWithPhone.
 */
package com.galnolio.playtq.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.feed.view.MainActivity;
import com.galnolio.playtq.onboarding.views.Birthday;
import com.galnolio.playtq.onboarding.views.CreateProfile;
import com.galnolio.playtq.onboarding.views.OTPEntry;
import com.galnolio.playtq.onboarding.views.ProfilePhoto;
import com.galnolio.playtq.onboarding.views.ShareTQode;
import com.galnolio.playtq.onboarding.views.SignUp;
import com.google.firebase.StandInStore;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** A user who signed up but gave no names completes the profile (username checked, under-18 refused, photo uploaded), syncs contacts, shares the TQode and lands home. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {

    /**
     * Reads the Users document at once through getResult and returns its fields; inside an until
     * predicate, each poll rereads it.
     */
    private static Map<String, Object> user(String uid) {
        return FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().getData();
    }

    /** A finger's tap on the row above (earlier) or below (later) the value of one wheel ("year", "month", "day") of the date picker. */
    static void step(AppStart app, DatePicker date, String wheel, boolean later) {
        // The wheel is found by its framework id ("year", "month" or "day") in the android
        // package, not by an app resource.
        NumberPicker picker = date.findViewById(Resources.getSystem().getIdentifier(wheel, "id", "android"));
        // Once turned, a wheel draws its numbers itself and hides its text field, which AppStart.seen reads as showing no
        // word; the picker was seen before its first turn.
        Rect at = new Rect();
        // Hit testing needs the wheel on screen, so a hidden or scrolled-off wheel fails here
        // rather than swallowing the tap.
        assertTrue(wheel + " lies in its window", picker.isShown() && picker.getGlobalVisibleRect(at));
        // One sixth of the wheel's height in from the top or bottom edge lands on the row above or
        // below the middle one. For a wheel 180 px tall the tap goes 30 px inside that edge.
        float y = later ? at.bottom - at.height() / 6f : at.top + at.height() / 6f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap, not a fling; dispatching to the
        // root view lets normal hit testing route it to the wheel.
        picker.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.exactCenterX(), y, 0));
        picker.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.exactCenterX(), y, 0));
        // Polls until the clock is 500 ms past the tap, giving the wheel time to settle before the
        // next value is read.
        long turned = t + 500;
        app.until("the " + wheel + " turned", () -> SystemClock.uptimeMillis() >= turned);
    }

    /** The wheels turned, a row at a time, to this date (month from 0). */
    static void pick(AppStart app, DatePicker date, int year, int month, int day) {
        // Each wheel moves one row per step toward its target, with at most 60 steps per wheel, so
        // a value the picker won't reach ends the loop. The day wheel's range follows the month
        // and year, so it turns last.
        for (int i = 0; i < 60 && date.getYear() != year; i++) step(app, date, "year", date.getYear() < year);
        for (int i = 0; i < 60 && date.getMonth() != month; i++) step(app, date, "month", date.getMonth() < month);
        for (int i = 0; i < 60 && date.getDayOfMonth() != day; i++) step(app, date, "day", date.getDayOfMonth() < day);
    }

    /** A user who signed up with this (Nigerian) number and gave no names, signed in again with the number and its code. */
    static AppStart newbieSignedInWithPhone(String local) {
        // The seeded document has a uid and a phone number but no names; the test later reads this
        // same "newbie-" id for the saved fields.
        Map<String, Object> seed = new HashMap<>();
        seed.put("uid", "newbie-" + local);
        seed.put("phoneNumber", "+234" + local);
        FirebaseFirestore.getInstance().collection("Users").document("newbie-" + local).set(seed);
        // A phone with a Nigerian SIM.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ng");
        // Twelve seconds of idle pass the splash and the app description, which StartTest shows
        // take about five seconds each, to reach sign-up.
        AppStart app = new AppStart().launch();
        app.idle(Duration.ofSeconds(12));
        View signUp = app.screen(SignUp.class);
        app.type(signUp.findViewById(R.id.phone), local);
        app.tap(signUp.findViewById(R.id.sign_up));
        View otp = app.screen(OTPEntry.class);
        // With the SIM country set, the local number is typed without the code. The code to enter
        // is looked up under "+234" plus that number.
        app.type(otp.findViewById(R.id.otp), StandInStore.outbox("+234" + local));
        app.tap(otp.findViewById(R.id.continue_otp));
        return app;
    }

    @Test
    public void profileIsCompletedFromCreateProfileToMainActivity() throws Exception {
        // nextInt(8999999) gives 0 to 8999998, so the tail is always seven digits (1000000 to
        // 9999998), making a ten-digit number such as "8031234567". The random tail keeps uids and
        // usernames apart between runs.
        String local = "803" + (1000000 + new Random().nextInt(8999999));
        String uid = "newbie-" + local;
        // The username of a user made by AppStart.newUser, with its dashes turned to underscores,
        // is expected to be taken already.
        String taken = AppStart.newUser("Taken Name").replace('-', '_');
        AppStart app = newbieSignedInWithPhone(local);

        View profile = app.screen(CreateProfile.class);
        View next = profile.findViewById(R.id.continue_profile);
        TextView check = profile.findViewById(R.id.username_not_available);
        app.type(profile.findViewById(R.id.first_name), "Ada");
        app.type(profile.findViewById(R.id.last_name), "Obi");
        app.type(profile.findViewById(R.id.username), taken);
        // Availability is the server's answer, so the check waits for it; while the name is taken,
        // Continue stays off.
        app.until("the taken username refused", () -> "Username is not available.".equals(check.getText().toString()));
        assertFalse(next.isEnabled());
        app.type(profile.findViewById(R.id.username), "Ada_" + local + "_of_lagos_1"); // 25 characters, of the app's 30
        app.until("the free username accepted", () -> "Username is available.".equals(check.getText().toString()));
        AppStart.seen(check);
        app.tap(profile.findViewById(R.id.female));
        app.tap(next);
        // Continue saves the names and the chosen gender into the seeded document; both are polled
        // there.
        app.until("the names saved", () -> "Ada".equals(user(uid).get("firstName")) && "Female".equals(user(uid).get("gender")));

        View birthday = app.screen(Birthday.class);
        DatePicker date = birthday.findViewById(R.id.date_picker);
        AppStart.seen(date);
        // Exactly seventeen years before today, which the Birthday screen refuses by keeping
        // Continue off.
        Calendar seventeen = Calendar.getInstance();
        seventeen.add(Calendar.YEAR, -17);
        pick(app, date, seventeen.get(Calendar.YEAR), seventeen.get(Calendar.MONTH), seventeen.get(Calendar.DAY_OF_MONTH));
        assertFalse(birthday.findViewById(R.id.continue_create_profile).isEnabled());
        // Calendar.MAY is 4, since months count from 0, matching what pick expects.
        pick(app, date, 1990, Calendar.MAY, 12);
        assertTrue(birthday.findViewById(R.id.continue_create_profile).isEnabled());
        app.tap(birthday.findViewById(R.id.continue_create_profile));
        app.until("the birthday saved", () -> user(uid).get("dob") != null);

        View photo = app.screen(ProfilePhoto.class);
        // Storage permissions are granted before the tap so the photo flow is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 400x300 PNG is written to the cache directory so the upload has bytes to
            // read.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.tap(photo.findViewById(R.id.upload_photo));
        // Hands back an intent whose data is the file's Uri, as a gallery pick would.
        app.result(new Intent().setData(Uri.fromFile(picture)));
        app.until("the photos saved", () -> user(uid).get("photoURL") != null && user(uid).get("largePhotoURL") != null);
        // The stored photoURL is turned back into a path, and the file it names must not be empty.
        assertTrue(new File(Uri.parse((String) user(uid).get("photoURL")).getPath()).length() > 0);

        View share = app.screen(ShareTQode.class);
        // At 360 dp the sw360dp layout binds the username to profile_image and the code to empty_profile_image.
        TextView handle = share.findViewById(R.id.profile_image);
        AppStart.seen(handle);
        // The username is shown lowercased after an "@": "Ada_8031234567_of_lagos_1" becomes
        // "@ada_8031234567_of_lagos_1".
        assertEquals("@ada_" + local + "_of_lagos_1", handle.getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.empty_profile_image)).getDrawable());
        // Contacts permission is granted before the sync offer is waited for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Another dialog may be the latest for a while, so the wait is for one that has a sync
        // button.
        app.until("the contact sync offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sync) != null);
        Dialog sync = ShadowDialog.getLatestDialog();
        app.tap(sync.findViewById(R.id.sync));
        // String.valueOf turns a missing toast into "null" instead of failing, and the sync dialog
        // must be closed as well.
        app.until("the contacts synced", () -> "Contacts Synced.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && !sync.isShowing());
        // The synced phone book lands in a Contacts document under the user's uid.
        app.until("the phone book on the server", () -> FirebaseFirestore.getInstance().collection("Contacts").document(uid).get().getResult().exists());
        app.tap(share.findViewById(R.id.whatsapp));
        // The WhatsApp tap starts a chooser; the targeted share intent is inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", shared.getPackage());
        // The shared stream must be non-empty, so an image goes out with the text.
        assertTrue(AppStart.sharedStream(chooser).length > 0);
        app.tap(share.findViewById(R.id.skip));
        // Four seconds after Skip, the next started activity is MainActivity.
        app.idle(Duration.ofSeconds(4));
        assertTrue(app.next().activity instanceof MainActivity);
    }
}
