package com.galnolio.playtq;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The README's start command: the app in its host, Robolectric, from the manifest's launcher, with the
 * stand-in servers running. The host starts each activity the app asks for, lets the app run for
 * playtq.run.seconds (default 10) of its time, then writes the screen it reached to
 * target/start/screen.png and the texts on it to target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws IOException {
        AppStart app = new AppStart().launch();
        long seconds = Long.getLong("playtq.run.seconds", 10);
        for (long s = 0; s < seconds; s++) {
            app.idle(Duration.ofSeconds(1));
            if (shadowOf(app.activity).peekNextStartedActivity() != null) app.next();
        }
        File dir = new File(System.getProperty("user.dir"), "target/start");
        dir.mkdirs();
        View screen = app.activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "screen.txt"), "UTF-8")) {
            out.println(app.activity.getClass().getName());
            texts(screen, out);
        }
        System.out.println("The app reached " + app.activity.getClass().getSimpleName() + "; see " + dir);
    }

    /** The texts of the shown text views, in layout order. */
    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
