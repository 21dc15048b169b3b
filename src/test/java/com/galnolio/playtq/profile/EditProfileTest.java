/*
 * Drives the edit-profile screen from the profile tab and checks what is written to the user's
 * Users document. The first test moves from a taken username to a free one, checks that the
 * birthday picker stops at 18 years ago, and saves a bio and birthday. It then reopens the screen
 * and feeds a generated PNG through the cropper activity, so the photo uploads, shows, and is
 * served at the app's image address. The second test walks the username rules and an invalid
 * email, each refused with a toast, before a valid save. AppStart.endAll runs after each test.
 */
package com.galnolio.playtq.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.profile.view.EditProfileScreen;
import com.galnolio.playtq.profile.view.ProfileScreen;
import com.galnolio.playtq.utils.Utils;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Map;

/** A taken username is refused, the birthday can't be under 18, the edit is saved, and a new photo uploads and shows. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @After
    public void end() {
        AppStart.endAll();
    }

    private static Map<String, Object> user(String uid) {
        // The whole Users document as a map, fetched again on each call so polls see fresh values.
        return FirebaseFirestore.getInstance().collection("Users").document(uid).get().getResult().getData();
    }

    @Test
    public void editRefusesTakenNameAndMinorAndSavesWithNewPhoto() throws Exception {
        // A fresh user's default username is its uid with dashes turned into underscores (checked
        // in the second test), so this gives a name that is already taken.
        String taken = AppStart.newUser("Taken Name").replace('-', '_');
        AppStart app = new AppStart().signedIn("Eve Editor").home();
        app.tap(app.activity.findViewById(R.id.profileMenu));
        RecyclerView card = app.screen(ProfileScreen.class).findViewById(R.id.recyclerView);
        // The card shows the first name and the last initial.
        app.until("the user's card", () -> AppStart.shows(card, R.id.name, "Eve E."));
        app.tap(AppStart.row(card, 0).findViewById(R.id.edit_profile));
        View edit = app.screen(EditProfileScreen.class);
        TextView username = edit.findViewById(R.id.username), check = edit.findViewById(R.id.username_not_available);

        app.type(username, taken);
        // The availability check answers in the background, so the label is polled.
        app.until("the server's answer", () -> check.getText().toString().equals("Username is not available."));
        app.tap(edit.findViewById(R.id.update_profile));
        // The save is refused with a toast while the name is taken.
        assertEquals("Username is not available.", ShadowToast.getTextOfLatestToast());
        app.type(username, "eve_edits");
        app.until("the server's answer", () -> check.getText().toString().equals("Username is available."));

        app.tap(edit.findViewById(R.id.birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        // Both dates are compared in whole days since the epoch (86,400,000 ms each), so the cap
        // must be the day 18 years before today, whatever its time of day.
        assertEquals(adult.getTimeInMillis() / 86_400_000L, picker.getDatePicker().getMaxDate() / 86_400_000L);
        assertEquals(adult.get(Calendar.YEAR), picker.getDatePicker().getYear());
        // Accepting keeps the picker's default date, so the saved birthday's year is the capped
        // year.
        app.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        app.idle(java.time.Duration.ofMillis(100));
        app.type(edit.findViewById(R.id.bio), "Quiz fan");
        app.tap(edit.findViewById(R.id.update_profile));
        // The save is asynchronous, so the test waits for the new username to land.
        app.until("the saved profile", () -> "eve_edits".equals(user(app.uid).get("username")));
        assertEquals("Quiz fan", user(app.uid).get("bio"));
        Calendar dob = Calendar.getInstance();
        dob.setTime(((Timestamp) user(app.uid).get("dob")).toDate());
        assertEquals(adult.get(Calendar.YEAR), dob.get(Calendar.YEAR));

        // The profile card's list is still live behind the edit screen, so its edit button reopens
        // the screen.
        app.tap(AppStart.row(card, 0).findViewById(R.id.edit_profile));
        View again = app.screen(EditProfileScreen.class);
        // Both storage permissions are granted before the photo tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.tap(again.findViewById(R.id.change_profile));
        app.idle(java.time.Duration.ofMillis(500));
        crop(app, picture());
        app.until("both photos in the profile", () -> user(app.uid).get("photoURL") != null && user(app.uid).get("largePhotoURL") != null);
        // photoURL is a file URI here, and its file must hold data.
        assertTrue(new File(Uri.parse((String) user(app.uid).get("photoURL")).getPath()).length() > 0);
        assertNotNull(((ImageView) again.findViewById(R.id.user_image)).getDrawable());
        // The address the app loads the user's picture from serves the new photo.
        try (java.io.InputStream served = new java.net.URL(Utils.Companion.getImageUrlOf(app.uid)).openStream()) {
            // The served bytes must equal the uploaded file's bytes exactly.
            assertArrayEquals(java.nio.file.Files.readAllBytes(new File(Uri.parse((String) user(app.uid).get("photoURL")).getPath()).toPath()), served.readAllBytes());
        }
    }

    @Test
    public void usernameAndEmailRulesBlockTheSave() {
        AppStart app = new AppStart().signedIn("Rae Rules").home();
        app.tap(app.activity.findViewById(R.id.profileMenu));
        RecyclerView card = app.screen(ProfileScreen.class).findViewById(R.id.recyclerView);
        app.until("the user's card", () -> AppStart.shows(card, R.id.name, "Rae R."));
        app.tap(AppStart.row(card, 0).findViewById(R.id.edit_profile));
        View edit = app.screen(EditProfileScreen.class);
        TextView username = edit.findViewById(R.id.username), check = edit.findViewById(R.id.username_not_available);
        // Each pair is an input and its expected message: "ab" has 2 characters against a minimum
        // of 3, and the last input has 31 against a maximum of 30.
        String[][] cases = {{"ab", "At least 3 characters is required."}, {"rae..rules", "Only a-z, period and numbers are allowed."},
                {".rae", "Only a-z, period and numbers are allowed."}, {"r234567890123456789012345678901", "Max of 30 characters is allowed."}};
        for (String[] c : cases) {
            app.type(username, c[0]);
            // The message is checked at once, with no wait for the server, and the input doubles
            // as the assertion's message.
            assertEquals(c[0], c[1], check.getText().toString());
            app.tap(edit.findViewById(R.id.update_profile));
            // Every broken name gets the same toast as a taken one.
            assertEquals("Username is not available.", ShadowToast.getTextOfLatestToast());
        }
        app.type(username, "rae.rules_2");
        app.until("the server's answer", () -> check.getText().toString().equals("Username is available."));
        app.type(edit.findViewById(R.id.email), "rae@");
        app.tap(edit.findViewById(R.id.update_profile));
        assertEquals("Email address is not valid.", ShadowToast.getTextOfLatestToast());
        // After the refused save, the stored username is still the default one built from the uid.
        assertEquals(app.uid.replace('-', '_'), user(app.uid).get("username"));
        app.type(edit.findViewById(R.id.email), "rae@mail.example");
        app.tap(edit.findViewById(R.id.update_profile));
        app.until("the saved profile", () -> "rae.rules_2".equals(user(app.uid).get("username")));
        assertEquals("rae@mail.example", user(app.uid).get("email"));
    }

    private static Uri picture() throws Exception {
        // A 400×300 solid blue bitmap, written as a PNG into the app's cache directory to serve as
        // the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The cropper the screen started, its picker answered with this picture, and its result handed back. */
    static void crop(AppStart app, Uri picked) {
        // Takes the activity that the edit screen started for result; its intent opens the
        // cropper.
        ShadowActivity.IntentForResult asked = shadowOf(app.activity).getNextStartedActivityForResult();
        // Building the cropper with that intent and running setup makes it start its own picker
        // for result.
        Activity cropper = org.robolectric.Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, asked.intent).setup().get();
        // Answers the cropper's picker with RESULT_OK and the picked file's URI.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Hands the cropper's result code and intent back to the app's activity as the answer to
        // its request.
        shadowOf(app.activity).receiveResult(asked.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Gives the crop result time to be handled before the test polls for the upload.
        app.idle(java.time.Duration.ofMillis(500));
    }
}
