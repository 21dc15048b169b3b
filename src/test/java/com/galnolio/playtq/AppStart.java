package com.galnolio.playtq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.ArrayList;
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

    public AppStart() {
        // Android creates the providers of the manifest before the app runs; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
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

    /** A user of the app: a Users document with a name, and a username made from it. */
    public static String newUser(String name) {
        String uid = name.toLowerCase().replace(' ', '-') + "-" + UUID.randomUUID().toString().substring(0, 6);
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("name", name);
        user.put("username", uid.replace('-', '_'));
        user.put("newbie", false);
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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** A finger's tap, then the wait that tells it from a double tap. */
    public void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(Duration.ofMillis(400));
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

    /** The row views a list has laid out, after laying it out again at the current scroll. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
