package com.galnolio.playtq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.data.local.TQDatabase;
import com.galnolio.playtq.utils.Prefs;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * The app from its start, as the system runs it: the stand-in servers running, the launcher
 * activity of the manifest started, and each activity the app starts next started in turn.
 * signedIn() makes the user that sign-in and onboarding leave behind, so Splash routes to home.
 */
public final class AppStart {
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();
    public String uid;
    public Activity activity;
    private Bitmap frame;

    public AppStart() {
        // Android creates the providers of the manifest before the app runs; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FileProvider.class);
        // The device's storage has a size, as a phone's has (Robolectric's reports none): 16 GB, half of it free.
        for (File dir : RuntimeEnvironment.getApplication().getExternalFilesDirs(null))
            ShadowStatFs.registerStats(dir, 4_000_000, 2_000_000, 2_000_000);
        newProcess();
        GameServer.INSTANCE.start();
    }

    /** Each start is a new process, whose singletons begin empty; Robolectric keeps the classes across tests. */
    public static void newProcess() {
        endAll();
        try {
            for (java.lang.reflect.Field single : new java.lang.reflect.Field[] {
                    Prefs.class.getDeclaredField("prefsInstance"), TQDatabase.class.getDeclaredField("instance")}) {
                single.setAccessible(true);
                single.set(null, null);
            }
            // Lottie's loads still running for an earlier test read that test's closed assets.
            java.lang.reflect.Field lottieTasks = com.airbnb.lottie.LottieCompositionFactory.class.getDeclaredField("taskCache");
            lottieTasks.setAccessible(true);
            ((Map<?, ?>) lottieTasks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A signed-in, onboarded user, remembered in Prefs as sign-in leaves it. */
    public AppStart signedIn(String name) {
        uid = newUser(name);
        FirebaseAuth.getInstance().signInWithCustomToken(FirebaseAuth.CUSTOM_TOKEN_PREFIX + uid);
        Prefs prefs = Prefs.Companion.with(RuntimeEnvironment.getApplication());
        prefs.setUserId(uid);
        prefs.setAccessToken(FirebaseAuth.ID_TOKEN_PREFIX + uid);
        prefs.setCurrentUserName(name);
        prefs.setHasOnboarded(true);
        return this;
    }

    /** What an app picked in this share chooser reads from the shared stream. */
    public static byte[] sharedStream(Intent chooser) throws IOException {
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            return in.readAllBytes();
        }
    }

    /** A user of the app: a Users document with a name, and a username made from it. */
    public static String newUser(String name) {
        String uid = name.toLowerCase().replace(' ', '-') + "-" + UUID.randomUUID().toString().substring(0, 6);
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        user.put("username", uid.replace('-', '_'));
        user.put("isNewbie", false);
        user.put("signupTime", new java.util.Date());
        FirebaseFirestore.getInstance().collection("Users").document(uid).set(user);
        return uid;
    }

    /** Starts the launcher activity of the manifest with this intent's data, action and extras. */
    public AppStart launch(Intent extra) {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest's launcher", launcher);
        if (extra != null) launcher.setAction(extra.getAction()).setDataAndType(extra.getData(), extra.getType()).putExtras(extra);
        activity = start(launcher);
        return this;
    }

    public AppStart launch() {
        return launch(null);
    }

    /** The launcher, then past Splash's five seconds to the activity it opens. */
    public AppStart home() {
        launch();
        idle(Duration.ofSeconds(6));
        return next();
    }

    /** Starts the activity that the current one started last. */
    public AppStart next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity started by " + activity.getClass().getSimpleName(), intent);
        activity = start(intent);
        return this;
    }

    /** Runs the activity the current one started for a result (an account picker, a cropper) and hands its result back;
     *  what that activity asks of others in turn (a picked file) is answered with these intents, in order. */
    public AppStart result(Intent... answers) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("an activity started for a result by " + activity.getClass().getSimpleName(), asked);
        Activity started = start(asked.intent);
        for (Intent answer : answers) {
            org.robolectric.shadows.ShadowActivity.IntentForResult inner = shadowOf(started).getNextStartedActivityForResult();
            shadowOf(started).receiveResult(inner.intent, Activity.RESULT_OK, answer);
        }
        shadowOf(activity).receiveResult(asked.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Destroys the activities started so far, as the system does with a closed app, so that their screens
     * stop following the store (which outlives a test) in the tests that come after.
     */
    public static void endAll() {
        for (ActivityController<? extends Activity> controller : STARTED) {
            try {
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            } catch (IllegalStateException e) {
                // An activity of an earlier test is destroyed after its window went with that test.
            }
        }
        STARTED.clear();
    }

    /** Runs the main looper while the servers answer on their threads, until the condition holds. */
    public void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for " + what);
            idle(Duration.ofMillis(100));
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Draws the screen once, as the device does each frame while a person watches: scrollers (a pager's page turn) move on. */
    private void frame() {
        View screen = activity.getWindow().getDecorView();
        if (screen.getWidth() == 0 || screen.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != screen.getWidth() || frame.getHeight() != screen.getHeight())
            frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        draw(screen, frame);
    }

    /** Draws the window at the present time, as its frame would: view animations (a screen fading in) move on with the clock. */
    private static void draw(View root, Bitmap into) {
        try {
            java.lang.reflect.Field attached = View.class.getDeclaredField("mAttachInfo");
            attached.setAccessible(true);
            Object info = attached.get(root);
            if (info != null) {
                java.lang.reflect.Field time = info.getClass().getDeclaredField("mDrawingTime");
                time.setAccessible(true);
                time.setLong(info, SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        root.draw(new Canvas(into));
    }

    public void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** A finger's tap where the view is drawn (see seen), through its window, then the wait that tells it from a double tap. */
    public void tap(View view) {
        Rect at = seen(view);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        idle(Duration.ofMillis(400));
    }

    /** Text typed into a field that a person can see and reach. */
    public void type(View field, String text) {
        seen(field);
        ((TextView) field).setText(text);
    }

    /**
     * The part of its window where a person sees the view, once scrolled to, as a person scrolls: the view is shown,
     * lies in the window with a size, is drawn on top at its centre, shows a word or a picture, and its words are
     * readable against what is drawn behind them. Fails where a person could not see it.
     */
    public static Rect seen(View view) {
        String name = name(view);
        settle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        // A person looks once the view has come in: its own and its parents' view animations have run their course.
        Bitmap frame = null;
        for (int i = 0; i < 100 && animating(view); i++) {
            View root = view.getRootView();
            if (frame == null) frame = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            draw(root, frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(name + " is shown", view.isShown());
        Rect at = new Rect();
        View root = view.getRootView();
        assertTrue(name + " lies in its window with a size", view.getGlobalVisibleRect(at)
                && at.intersect(0, 0, root.getWidth(), root.getHeight()) && at.width() > 0 && at.height() > 0);
        View top = drawnAt(root, at.centerX(), at.centerY(), view);
        for (View v = top; v != view; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            assertTrue(name + " is drawn on top at " + at.centerX() + "," + at.centerY() + " of its window, not "
                    + (top != null && isAncestor(top, view) ? "hidden (transparent or clipped: " + hider(view) + ")" : "under " + name(top)), v != null);
        }
        assertTrue(name + " shows a word or a picture", shows(view));
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        draw(root, screen);
        readable(view, screen);
        return at;
    }

    /** Whether the view or a parent runs a view animation, or a parent still draws a view going out (a screen leaving). */
    private static boolean animating(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getAnimation() != null && !v.getAnimation().hasEnded()) return true;
            if (v instanceof ViewGroup) {
                try {
                    java.lang.reflect.Field leaving = ViewGroup.class.getDeclaredField("mDisappearingChildren");
                    leaving.setAccessible(true);
                    List<?> going = (List<?>) leaving.get(v);
                    if (going != null && !going.isEmpty()) return true;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return false;
    }

    /** Lets the window lay out what changed. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }

    /** The view that is drawn last at this point of the group, among those that draw something there (and the target). */
    private static View drawnAt(View view, int x, int y, View target) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0 || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            children.sort(Comparator.comparing(View::getZ)); // as Android orders the drawing of raised children
            for (int i = children.size() - 1; i >= 0; i--) {
                View child = children.get(i);
                View found = drawnAt(child, x + view.getScrollX() - child.getLeft() - (int) child.getTranslationX(),
                        y + view.getScrollY() - child.getTop() - (int) child.getTranslationY(), target);
                if (found != null) return found;
            }
        }
        return draws(view) || view == target ? view : null;
    }

    private static String hider(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v.getAlpha() == 0) return "alpha 0 on " + name(v);
        return "clipped by a parent";
    }

    private static boolean isAncestor(View ancestor, View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == ancestor) return true;
        return false;
    }

    private static boolean draws(View view) {
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) return true;
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup || view.getClass() == View.class || view.getWidth() == 0 || view.getHeight() == 0) return false;
        // Another view (confetti, a player) draws something when it has pixels that are not transparent.
        Bitmap drawing = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawing));
        for (int y = 0; y < drawing.getHeight(); y += 4) for (int x = 0; x < drawing.getWidth(); x += 4) if (Color.alpha(drawing.getPixel(x, y)) != 0) return true;
        return false;
    }

    /** A word (a text) or a picture (an image, a custom view) that is shown in the view or in its children. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (!(view instanceof ViewGroup)) return view.getClass() != View.class;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /** Each text shown in the view stands out from the colour that most of its box shows, as readable text does (3:1 at least). */
    private static void readable(View view, Bitmap screen) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) readable(((ViewGroup) view).getChildAt(i), screen);
        }
        if (!(view instanceof TextView) || ((TextView) view).getText().length() == 0) return;
        Rect box = new Rect();
        if (!view.getGlobalVisibleRect(box) || !box.intersect(0, 0, screen.getWidth(), screen.getHeight())) return;
        Map<Integer, Integer> counts = new HashMap<>();
        int behind = 0, most = 0;
        for (int y = box.top; y < box.bottom; y += 2) {
            for (int x = box.left; x < box.right; x += 2) {
                int n = counts.merge(screen.getPixel(x, y), 1, Integer::sum);
                if (n > most) { most = n; behind = screen.getPixel(x, y); }
            }
        }
        int text = ((TextView) view).getCurrentTextColor();
        double lighter = Math.max(luminance(text), luminance(behind)), darker = Math.min(luminance(text), luminance(behind));
        assertTrue(name(view) + " \"" + ((TextView) view).getText() + "\" is readable: #" + Integer.toHexString(text)
                + " on #" + Integer.toHexString(behind), (lighter + 0.05) / (darker + 0.05) >= 3);
    }

    private static double luminance(int color) {
        double[] c = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The screen of the current activity as a picture in this PNG file, for a person to look at. */
    public void shot(File file) {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        draw(screen, picture);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view of the screen of this class added last, once it is made. */
    public View screen(Class<? extends Fragment> type) {
        until(type.getSimpleName(), () -> last(type) != null && last(type).getView() != null);
        return last(type).getView();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T last(Class<T> type) {
        Fragment found = null;
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) if (type.isInstance(f)) found = f;
        return (T) found;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T fragment(String tag) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row of the list, scrolled into view, that shows this text in its view with this id. */
    public static View find(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View row = row(list, i);
            View view = row == null ? null : row.findViewById(id);
            if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return row;
        }
        return null;
    }

    public static boolean shows(RecyclerView list, int id, String text) {
        return find(list, id, text) != null;
    }

    /** The row view of the list at this position, scrolled into view as a person scrolls to it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) return null;
        holder.itemView.requestRectangleOnScreen(new Rect(0, 0, holder.itemView.getWidth(), holder.itemView.getHeight()), true);
        settle();
        return holder.itemView;
    }
}
