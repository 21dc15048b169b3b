package com.galnolio.playtq.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.galnolio.playtq.AppStart;
import com.galnolio.playtq.R;
import com.galnolio.playtq.wallet.views.PaymentInterface;
import com.galnolio.playtq.wallet.views.PaystackWebview;
import com.galnolio.playtq.onboarding.OnboardingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import gameserver.GameServer;

/** Coins bought through Play Billing (verified by iap_verify) and Paystack (saved card, new card's web page). */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {
    /** The app's activities end with the test, so that they stop following the store. */
    @After
    public void endApp() {
        AppStart.endAll();
    }


    private static long coins(String uid) {
        return (Long) FirebaseFirestore.getInstance().collection("Store").document(uid).get().getResult().get("coins");
    }

    /** The home screen's coin opens the dialog; its first pack is tapped once the packs are listed. */
    private static Dialog openAndPickFirstPack(AppStart app) {
        app.tap(app.activity.findViewById(R.id.coin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView packs = dialog.findViewById(R.id.recyclerView);
        app.until("the coin packs", () -> packs.getAdapter().getItemCount() == 3);
        app.tap(AppStart.row(packs, 0).findViewById(R.id.price));
        app.idle(java.time.Duration.ofSeconds(1));
        return dialog;
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.orderConfirmationTitle)).getText().toString();
    }

    @Test
    public void playBillingAndPaystackCreditOnlyPaidPurchases() throws Exception {
        AppStart app = new AppStart().signedIn("Coin Buyer").home();
        FirebaseFirestore.getInstance().collection("Store").document(app.uid).set(Map.of("coins", 40L, "lives", 0L));

        // Play Billing: the user does not pay, so nothing is verified and no coins arrive.
        Dialog play = openAndPickFirstPack(app);
        assertEquals(40, coins(app.uid));
        // Paid: iap_verify accepts the token, the purchase is consumed and 100 coins arrive.
        BillingClient.testOnlyPayNextPurchase();
        app.tap(AppStart.row(play.findViewById(R.id.recyclerView), 0).findViewById(R.id.price));
        app.until("the verified coins", () -> coins(app.uid) == 140);
        app.until("the success view", () -> title(play).equals("Coins Purchase Successful"));
        app.tap(play.findViewById(R.id.btn_close));

        // Paystack (Nigeria): a saved card is charged through api/payment/charge; unpaid, no coins.
        shadowOf((TelephonyManager) app.activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ng");
        FirebaseFirestore.getInstance().collection("Payment").document(app.uid).set(Map.of("paymentAuthorizations",
                Collections.singletonList(Map.of("authorization_code", "AUTH_test1", "cardType", "visa", "last4", "4081"))));
        Dialog card = openAndPickFirstPack(app);
        TextView saved = (TextView) ((android.view.ViewGroup) card.findViewById(R.id.cardListLayout)).getChildAt(0);
        assertEquals("Pay with Visa ending in 4081", saved.getText().toString());
        app.tap(saved);
        app.until("the charge's answer", () -> title(card).equals("Coins Purchase Failed"));
        assertEquals(140, coins(app.uid));

        // A new card: the server's payment page opens in the web view; unpaid, it stays open.
        app.tap(card.findViewById(R.id.continueButton));
        app.tap(AppStart.row(card.findViewById(R.id.recyclerView), 0).findViewById(R.id.price));
        app.tap(card.findViewById(R.id.btn_pay_with_new_card));
        View page = app.screen(PaystackWebview.class);
        WebView web = page.findViewById(R.id.webview);
        String link = shadowOf(web).getLastLoadedUrl();
        assertTrue(link, read(link).contains("has not been made"));
        assertEquals(140, coins(app.uid));
        // Once paid, the page credits the coins and closes itself through Android.closeFragment (the host's WebView
        // runs no page script, so the page's call is made here).
        GameServer.INSTANCE.markPaid(link.substring(link.lastIndexOf('/') + 1));
        assertTrue(read(link).contains("Android.closeFragment"));
        ((PaymentInterface) shadowOf(web).getJavascriptInterface("Android")).closeFragment("Payment successful");
        app.idle(java.time.Duration.ofSeconds(1));
        assertEquals(240, coins(app.uid));
        assertEquals("Coins Purchase Successful", title(ShadowDialog.getLatestDialog()));
        assertEquals(null, app.last(PaystackWebview.class));

        // A saved card's charge that a test's own call says is paid: its coins arrive, once.
        app.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close));
        Dialog paid = openAndPickFirstPack(app);
        GameServer.INSTANCE.payNextCharge();
        app.tap(((android.view.ViewGroup) paid.findViewById(R.id.cardListLayout)).getChildAt(0));
        app.until("the paid charge", () -> title(paid).equals("Coins Purchase Successful"));
        app.idle(java.time.Duration.ofSeconds(1));
        assertEquals(340, coins(app.uid));
    }

    private static String read(String link) throws Exception {
        try (InputStream in = new URL(link).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void aPaidPurchaseIsConsumedOnlyOnceVerifiedAndNoFirebaseUserGoesToOnboarding() {
        AppStart app = new AppStart().signedIn("Careful Buyer");
        FirebaseFirestore.getInstance().collection("Store").document(app.uid).set(Map.of("coins", 0L, "lives", 0L));
        app.home();

        // Paid, but the server no longer sells the pack and refuses it: not consumed, no coins.
        app.tap(app.activity.findViewById(R.id.coin));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView packs = dialog.findViewById(R.id.recyclerView);
        app.until("the coin packs", () -> packs.getAdapter().getItemCount() == 3);
        JsonObject coins = GameServer.INSTANCE.getData().getAsJsonObject("pricing").getAsJsonObject("COINS");
        for (String currency : coins.keySet()) coins.getAsJsonArray(currency).get(0).getAsJsonObject().addProperty("productId", "coins_100_withdrawn");
        try {
            BillingClient.testOnlyPayNextPurchase();
            app.tap(AppStart.row(packs, 0).findViewById(R.id.price));
            app.until("the refused verification", () -> title(dialog).equals("Coins Purchase Failed"));
        } finally {
            for (String currency : coins.keySet()) coins.getAsJsonArray(currency).get(0).getAsJsonObject().addProperty("productId", "coins_100");
        }
        assertEquals(0, coins(app.uid));
        // The next try finds the purchase still owned and verifies it again: now it counts, once.
        app.tap(dialog.findViewById(R.id.continueButton));
        app.tap(AppStart.row(dialog.findViewById(R.id.recyclerView), 0).findViewById(R.id.price));
        app.until("the verified coins", () -> coins(app.uid) == 100);
        app.until("the success view", () -> title(dialog).equals("Coins Purchase Successful"));
        app.tap(dialog.findViewById(R.id.btn_close));

        // Without a Firebase user the dialog signs out and sends the user to onboarding.
        FirebaseAuth.getInstance().signOut();
        app.tap(app.activity.findViewById(R.id.coin));
        assertEquals(OnboardingActivity.class.getName(), shadowOf(app.activity).getNextStartedActivity().getComponent().getClassName());
    }
}
