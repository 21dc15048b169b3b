package com.galnolio.playtq.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.profile.view.OtherUserProfileScreen;
import com.galnolio.playtq.profile.view.ProfileScreen;
import com.galnolio.playtq.profile.view.TQodeScannerActivity;
import com.galnolio.playtq.profile.view.UserQRCodeScreen;
import com.galnolio.playtq.utils.Common;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The QR code renders the user's link, is saved and shared, and a scanned code or a picture of one opens that user's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture of a code is a PNG that the app decodes to pixels
public class QRCodeTest {

    @After
    public void end() {
        AppStart.endAll();
    }

    static String decode(Bitmap b) throws Exception {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void qrRendersSavesSharesAndScansToProfiles() throws Exception {
        String qi = AppStart.newUser("Qi Quinn");
        AppStart app = new AppStart().signedIn("Rex Render").home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.tap(app.activity.findViewById(R.id.profileMenu));
        View profile = app.screen(ProfileScreen.class);
        app.until("the user loaded", () -> ((TextView) profile.findViewById(R.id.username)).getText().length() > 0);
        app.tap(profile.findViewById(R.id.qr_code));
        View qr = app.screen(UserQRCodeScreen.class);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.download_image_button)).getDrawable()).getBitmap();
        // A photo of the screen's code: the code with the screen around it, at a camera's scale.
        // ZXing's plain reader, as the app uses it, misses a few codes at any one scale, so the
        // camera steps back until a photo reads, as a person does.
        Bitmap screen = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        screen.setPixels(pixels, 0, code.getWidth(), 100, 100, code.getWidth(), code.getHeight());
        Bitmap photo = null;
        String read = null;
        for (int size = 480; read == null && size >= 320; size -= 20) {
            photo = Bitmap.createScaledBitmap(screen, size, size, true);
            try {
                read = decode(photo);
            } catch (NotFoundException e) {
                // not read at this distance
            }
        }
        assertEquals(Common.INSTANCE.getAppUrl() + "user/" + app.uid.replace('-', '_'), read);

        app.tap(qr.findViewById(R.id.imageButton4));
        assertEquals("TQode saved!", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.startsWith("TQode_") && name.endsWith(".png"));
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
        app.tap(qr.findViewById(R.id.imageButton6));
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared picture is written in the app's own folder, and the picked app reads it.
        File written = new File(app.activity.getExternalFilesDir(null), "TQode_temporary_file.png");
        assertTrue(written.length() > 0);
        assertEquals(written.length(), AppStart.sharedStream(chooser).length);

        // A scan of Qi's code: the camera's answer to the scanner the screen started.
        app.tap(qr.findViewById(R.id.imageButton5));
        ShadowActivity.IntentForResult scan = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(TQodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(app.activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", Common.INSTANCE.getAppUrl() + "user/" + qi.replace('-', '_')));
        Activity home = app.activity;
        app.until("Qi's profile opened", () -> shadowOf(home).peekNextStartedActivity() != null);
        app.next();
        assertEquals("Qi Q.", ((TextView) app.screen(OtherUserProfileScreen.class).findViewById(R.id.user_name)).getText().toString());

        // A picture of a code, uploaded in the scanner: here the user's own code, which opens their own profile.
        app.activity = home;
        Activity scanner = Robolectric.buildActivity(TQodeScannerActivity.class, scan.intent).setup().get();
        app.tap(scanner.findViewById(R.id.upload_from_device));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        app.activity = scanner;
        app.until("the profile opened from the picture", () -> shadowOf(scanner).peekNextStartedActivity() != null);
        app.next();
        assertNotNull(app.screen(ProfileScreen.class));
    }
}
