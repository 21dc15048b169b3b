package com.galnolio.playtq.playanytime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnolio.playtq.data.service.GRPCService;
import com.galnolio.playtq.playanytime.views.PlayAnytime;
import com.galnolio.playtq.playanytime.views.PlayAnytimeActivity;
import com.galnolio.playtq.utils.Prefs;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/** Play anytime (jobs 20-23) as a signed-in, onboarded user reaches it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PlayAnytimeTest {
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final GRPCService grpc = GRPCService.INSTANCE;

    private static String token(String uid) {
        return FirebaseAuth.ID_TOKEN_PREFIX + uid;
    }

    /** Signs "ada" in as the app does: Firebase user, then Prefs' id, token and onboarding flag. */
    @Before
    public void signIn() {
        // Android installs a library's provider at process start; Robolectric only on request.
        Robolectric.setupContentProvider(PicassoProvider.class);
        GameServer.INSTANCE.start();
        for (String[] u : new String[][] {{"ada", "Ada Lovelace"}, {"ben", "Ben Franklin"}, {"cal", "Cal Ripken"}})
            db.collection("Users").document(u[0]).set(Map.of("uid", u[0], "name", u[1], "username", u[0]));
        FirebaseAuth.getInstance().signInWithCustomToken(FirebaseAuth.CUSTOM_TOKEN_PREFIX + "ada");
        Prefs prefs = Prefs.Companion.with(RuntimeEnvironment.getApplication());
        prefs.setUserId("ada");
        prefs.setAccessToken(token("ada"));
        prefs.setHasOnboarded(true);
    }

    /** The intent the app's callers (BaseScreen.showFriendsScreen, BaseActivity's challenge listener...) start the activity with. */
    private static Intent screen(String screen) {
        return new Intent(RuntimeEnvironment.getApplication(), PlayAnytimeActivity.class)
                .putExtra(PlayAnytime.Companion.getSCREEN_TO_SHOW(), screen);
    }

    /** Runs the main looper until the condition holds, giving the server's threads real time. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** A ChallengeRequests document that one user sent to another, as the server wrote it. */
    private String requestId(String from, String to) {
        for (DocumentSnapshot d : db.collection("ChallengeRequests").whereEqualTo("from.uid", from).whereEqualTo("to.uid", to).get().getResult().getDocuments())
            return d.getId();
        return null;
    }

    @Test
    public void aDirectChallengeReachesTheServerAndTheSenderSeesItDeclined() throws Exception {
        ActivityController<PlayAnytimeActivity> sender = Robolectric.buildActivity(PlayAnytimeActivity.class, screen(PlayAnytime.Companion.getINITIATE_SCREEN())
                .putExtra(PlayAnytime.Companion.getPLAY_WITH(), "{\"uid\":\"ben\",\"name\":\"Ben Franklin\"}")).setup();
        until(() -> requestId("ada", "ben") != null);
        assertTrue(grpc.cancelChallenge("ben", requestId("ada", "ben"), token("ben")).get().getStatus());
        until(() -> shows(sender.get().getWindow().getDecorView(), "Your challenger declined"));
    }
}
