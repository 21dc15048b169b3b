package com.galnolio.playtq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Extra lives and an energy refill bought with coins (BuyItem), too few coins open the buy-coins dialog
 *  (the energy dialog's invite, which earns energy, is ShareActionReceiverTest's). */
@RunWith(RobolectricTestRunner.class)
public class SpendCoinsTest {
    /** The app's activities end with the test, so that they stop following the store. */
    @After
    public void endApp() {
        AppStart.endAll();
    }

    private static final FirebaseFirestore db = FirebaseFirestore.getInstance();

    private static com.google.firebase.firestore.DocumentReference doc(String path) {
        return db.collection(path.split("/")[0]).document(path.split("/")[1]);
    }

    private static long num(String path, String field) {
        return (Long) doc(path).get().getResult().get(field);
    }

    /** The home strip's random-play tile: with no energy left it opens the energy dialog, the refill due in this many seconds. */
    private static Dialog energyDialog(AppStart app, long refillIn) {
        doc("GameProperties/" + app.uid).set(Map.of("energy", 0L, "energyRechargeTime", System.currentTimeMillis() / 1000 + refillIn));
        app.idle(Duration.ofMillis(200));
        RecyclerView strip = app.activity.findViewById(R.id.friends);
        app.until("the random-play tile", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        app.tap(AppStart.row(strip, 0));
        app.idle(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.invite_friend));
        return dialog;
    }

    @Test
    public void livesAndEnergyAreBoughtWithCoins() {
        AppStart app = new AppStart().signedIn("Coin Spender");
        doc("Store/" + app.uid).set(Map.of("coins", 100L, "lives", 0L, "winnings", 0L));
        app.home().idle(Duration.ofSeconds(3));

        // Extra lives: one for 50 coins; then 3 for 130 is more than is left, so the buy-coins dialog opens.
        app.tap(app.activity.findViewById(R.id.extra_lives_layout));
        Dialog lives = ShadowDialog.getLatestDialog();
        app.until("the life packs", () -> ((TextView) lives.findViewById(R.id.coins_value)).getText().toString().equals("50"));
        app.tap(lives.findViewById(R.id.purchase_item_1));
        app.until("the life bought", () -> num("Store/" + app.uid, "lives") == 1);
        assertEquals(50, num("Store/" + app.uid, "coins"));
        app.tap(lives.findViewById(R.id.purchase_item_2));
        Dialog buyCoins = ShadowDialog.getLatestDialog();
        assertEquals(app.activity.getString(R.string.not_enough_coins), ((TextView) buyCoins.findViewById(R.id.dialogContent)).getText().toString());
        assertEquals(50, num("Store/" + app.uid, "coins"));
        app.tap(buyCoins.findViewById(R.id.btn_close));
        app.tap(lives.findViewById(R.id.close));

        // Energy: at none, a refill of 5 for 30 coins.
        app.tap(energyDialog(app, 3600).findViewById(R.id.buy));
        app.until("the refill", () -> num("GameProperties/" + app.uid, "energy") == 5);
        assertEquals(20, num("Store/" + app.uid, "coins"));
        // Another refill costs more than the 20 left: the buy-coins dialog opens and nothing is spent.
        app.tap(energyDialog(app, 3600).findViewById(R.id.buy));
        assertEquals(app.activity.getString(R.string.not_enough_coins_for_enery),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogContent)).getText().toString());
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close));
        assertEquals(0, num("GameProperties/" + app.uid, "energy"));

        // The dialog counts down to the refill time; once it has passed, the server gives the energy back.
        Dialog counting = energyDialog(app, 3600);
        TextView refill = counting.findViewById(R.id.time);
        assertTrue(refill.getText().toString(), refill.getText().toString().matches("00:59:\\d\\d"));
        doc("GameProperties/" + app.uid).update("energyRechargeTime", System.currentTimeMillis() / 1000 + 1);
        app.until("the energy back", () -> num("GameProperties/" + app.uid, "energy") == 5);
        app.tap(counting.findViewById(R.id.close));

        // A refill time already past (the device's clock ahead of the server's): the dialog closes by itself.
        assertFalse(energyDialog(app, -60).isShowing());
    }
}
