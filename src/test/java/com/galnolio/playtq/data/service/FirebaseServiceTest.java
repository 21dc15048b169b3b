/*
 * Runs FirebaseService under Robolectric against the Firebase singletons and checks two flows. The
 * first test opens the shouldRate query the way the app does and writes a rating request document.
 * It then submits a rating and checks both the listener's snapshots and the stored document. The
 * second test asks PhoneAuthProvider to send a code and reads it back with StandInStore.outbox. It
 * checks that a different code is refused and that the sent code signs in and becomes the current
 * user. After each step that queues listener or callback work, the main looper is idled so that
 * work runs before the next check.
 */
package com.galnolio.playtq.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galnolio.playtq.models.Rating;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.StandInStore;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** FirebaseService against the Firebase stand-in: what a write does to the app's live queries; phone sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseServiceTest {

    @Test
    public void submittedRatingLeavesTheShouldRateQueryTheAppListensTo() {
        FirebaseService service = new FirebaseService();
        // Collects each snapshot the listener delivers, in arrival order; the final assertions
        // count them and look at each by index.
        List<List<Rating>> seen = new ArrayList<>();
        // As RatingRepository.shouldRate listens.
        service.shouldRate("rater").addSnapshotListener((snapshot, e) -> seen.add(snapshot.toObjects(Rating.class)));
        Map<String, Object> ask = new HashMap<>();
        ask.put("userId", "rater");
        ask.put("toRate", true);
        // Writes the request straight into the Rating collection, with the user's id as the
        // document id, so the query sees a toRate document that did not come through the service.
        FirebaseFirestore.getInstance().collection("Rating").document("rater").set(ask);
        // Runs the main looper so the snapshot listener fires for this write before the rating is
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();

        Rating rating = new Rating();
        rating.setUserId("rater");
        rating.setNoOfStar(4f);
        service.submitRating(rating);
        shadowOf(Looper.getMainLooper()).idle();

        // Three snapshots are expected: the first empty result, then the written request with
        // toRate true, then empty again once submitRating has set toRate to false.
        assertEquals(3, seen.size());
        assertTrue(seen.get(0).isEmpty());
        assertEquals(Boolean.TRUE, seen.get(1).get(0).getToRate());
        assertTrue(seen.get(2).isEmpty());
        // getResult is read at once with no listener or wait, so the returned task must already be
        // complete here.
        DocumentSnapshot stored = service.getUserRating("rater").getResult();
        assertEquals(false, stored.get("toRate"));
        List<?> ratings = (List<?>) stored.get("ratings");
        // noOfStar was set as 4f but is read back from the stored map as a Double, hence the cast
        // and the 1e-6 tolerance.
        assertEquals(4.0, (Double) ((Map<?, ?>) ratings.get(0)).get("noOfStar"), 1e-6);
    }

    @Test
    public void wrongPhoneCodeIsRefusedAndTheSentOneSignsIn() {
        String phone = "+2348000000001";
        // A one-element array lets the anonymous callback store the id, since a local variable it
        // captures must be effectively final.
        String[] verificationId = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override public void onVerificationCompleted(PhoneAuthCredential credential) {}
                    @Override public void onVerificationFailed(FirebaseException e) {}
                    @Override public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        String code = StandInStore.outbox(phone);

        Task<AuthResult> refused = FirebaseAuth.getInstance()
                .signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], code.equals("000000") ? "111111" : "000000"));
        // The failure is read straight from the returned task, so this sign-in completes without
        // idling the looper.
        assertTrue(refused.getException() instanceof FirebaseAuthInvalidCredentialsException);

        AuthResult signedIn = FirebaseAuth.getInstance()
                .signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], code)).getResult();
        assertEquals(phone, signedIn.getUser().getPhoneNumber());
        // Same instance, not just an equal user: the successful sign-in also sets FirebaseAuth's
        // current user.
        assertSame(signedIn.getUser(), FirebaseAuth.getInstance().getCurrentUser());
    }
}
