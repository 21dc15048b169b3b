/*
 * Drives the rating dialog through three rounds, each started by setting toRate in Rating/{uid}. A
 * round waits for the "TAG" dialog, taps stars with real touch events, submits, and waits until
 * the app sets toRate back to false. It then checks the newest entry the save appended to the
 * ratings array. The value of hasRatedOnPlaystore, together with the star count, decides whether
 * the save is a written review, a set of predefined issues, or a trip to the store page.
 */
package com.galnolio.playtq.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The rating dialog opens when Rating/{uid} asks, and saves the stars and the message. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /** The app's activities end with the test, so that they stop following the store. */
    @After
    public void endApp() {
        AppStart.endAll();
    }


    /** The dialog that Rating/{uid} opens, once its view is made. */
    private static View dialog(AppStart app) {
        // All three checks are needed: the fragment can exist before its view is made, and getView
        // would then give null to the caller.
        app.until("the rating dialog", () -> app.fragment("TAG") != null && app.fragment("TAG").getView() != null
                && ((DialogFragment) app.fragment("TAG")).getDialog().isShowing());
        return app.fragment("TAG").getView();
    }

    /** A finger's tap on the bar's n-th star, where the bar draws it. */
    private static void star(AppStart app, View dialog, int n) {
        RatingBar bar = dialog.findViewById(R.id.rating);
        Rect at = AppStart.seen(bar);
        // Each star's width is the bar's inner width divided by its star count. For example, a
        // 250-pixel bar with no padding and 5 stars gives 50 pixels per star, so star 5 is tapped
        // at x = left + 4.5 × 50 = left + 225, the middle of the fifth star.
        float width = (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getNumStars();
        float x = at.left + bar.getPaddingLeft() + (n - 0.5f) * width, y = at.exactCenterY();
        long now = SystemClock.uptimeMillis();
        // Dispatching from the root view sends the events through the window's touch routing to
        // whatever lies at (x, y), as a finger would. The UP follows 50 ms after the DOWN at the
        // same point, which makes a tap rather than a drag.
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle(Duration.ofMillis(400));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastRating(DocumentReference doc, int count) {
        // Asserting the size checks that each submission appended exactly one entry; count − 1
        // then picks the newest, so count must be at least 1.
        List<Map<String, Object>> ratings = (List<Map<String, Object>>) doc.get().getResult().get("ratings");
        assertEquals(count, ratings.size());
        return ratings.get(count - 1);
    }

    @Test
    public void theAskedRatingSavesStarsAndMessage() {
        AppStart app = new AppStart().signedIn("Star Giver");
        DocumentReference doc = FirebaseFirestore.getInstance().collection("Rating").document(app.uid);
        // toRate true asks for the dialog, hasRatedOnPlaystore true leads a five-star rating to a
        // written review, and message becomes the dialog's question.
        doc.set(Map.of("userId", app.uid, "toRate", true, "hasRatedOnPlaystore", true, "message", "Enjoying the quiz?"));
        app.home();

        // Five stars from one who has rated on the store: a written review.
        View view = dialog(app);
        assertEquals("Enjoying the quiz?", ((TextView) view.findViewById(R.id.rating_content)).getText().toString());
        star(app, view, 5);
        app.type(view.findViewById(R.id.post_review), "Great questions");
        app.tap(view.findViewById(R.id.rating_submit_button));
        // toRate turning false is the sign that the save has finished; the entry is read only
        // after that.
        app.until("the saved rating", () -> Boolean.FALSE.equals(doc.get().getResult().get("toRate")));
        Map<String, Object> five = lastRating(doc, 1);
        assertEquals(5.0, ((Number) five.get("noOfStar")).doubleValue(), 0);
        assertEquals("Great questions", five.get("message"));
        assertEquals("PLAYSTORE_CUSTOM", five.get("type"));
        assertEquals("Enjoying the quiz?", five.get("question"));

        // Asked again: two stars and two of the listed issues, joined.
        doc.update("toRate", true);
        View again = dialog(app);
        star(app, again, 2);
        app.tap(again.findViewById(R.id.connection_issue));
        app.tap(again.findViewById(R.id.answer_wrong));
        app.tap(again.findViewById(R.id.rating_submit_button));
        app.until("the second rating", () -> Boolean.FALSE.equals(doc.get().getResult().get("toRate")));
        Map<String, Object> two = lastRating(doc, 2);
        assertEquals(2.0, ((Number) two.get("noOfStar")).doubleValue(), 0);
        // The tapped issues are saved as their string resources joined by " ; " in tap order,
        // typed as PREDEFINED.
        assertEquals(app.activity.getString(R.string.connection_issues) + " ; " + app.activity.getString(R.string.answer_wrong), two.get("message"));
        assertEquals("PREDEFINED", two.get("type"));

        // Asked by one who has not rated on the store: five stars open the store's page, and that is recorded.
        doc.update("hasRatedOnPlaystore", false);
        // toRate is written after hasRatedOnPlaystore, so the flag is already false when the
        // dialog is asked for.
        doc.update("toRate", true);
        View store = dialog(app);
        star(app, store, 5);
        app.tap(store.findViewById(R.id.rating_submit_button));
        // The store intent is checked right after submit, before the save is awaited.
        Intent page = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("market://details?id=" + app.activity.getPackageName(), page.getDataString());
        app.until("the third rating", () -> Boolean.FALSE.equals(doc.get().getResult().get("toRate")));
        assertEquals("PLAYSTORE", lastRating(doc, 3).get("type"));
        // Sending the user to the store page also records that they have rated there.
        assertEquals(true, doc.get().getResult().get("hasRatedOnPlaystore"));
    }
}
