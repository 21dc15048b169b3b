package com.galnolio.playtq;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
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
        app.shot(new File(dir, "screen.png"));
        View screen = app.activity.getWindow().getDecorView();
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
