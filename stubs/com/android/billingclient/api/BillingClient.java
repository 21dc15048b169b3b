// Stand-in for Google Play Billing's BillingClient (an app store's billing is not rebuilt here).
// It answers unpaid: a purchase flow ends with the user not paying (USER_CANCELED, no purchase).
// Only a test's own call to testOnlyPayNextPurchase() makes the next flow end in a paid purchase.
// Purchases the account owns stay owned, in this process, until they are consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Owned purchases and paid tokens sit in static fields shared by every client in the process, so
 * one client sees purchases made through another. Results reach the listeners by a post to the
 * main looper, after the calling method has returned.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final List<Purchase> owned = new ArrayList<>();
    private static final Set<String> paidTokens = new HashSet<>();
    private static boolean payNextPurchase;

    /** For tests only: the next purchase flow ends with the user having paid. */
    public static synchronized void testOnlyPayNextPurchase() {
        payNextPurchase = true;
    }

    /** Whether this token belongs to a purchase that was paid (consumed or not). */
    public static synchronized boolean isPaidPurchaseToken(String purchaseToken) {
        return paidTokens.contains(purchaseToken);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connection always succeeds at once, and onBillingServiceDisconnected is never called, unlike
     * Play Billing, which binds to the Play Store service and can fail or drop.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        final BillingResult result;
        final List<Purchase> purchases;
        synchronized (BillingClient.class) {
            if (ownedPurchase(params.getSku()) != null) {
                result = new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Consume it first");
                purchases = null;
            } else if (payNextPurchase) {
                payNextPurchase = false;
                Purchase purchase = new Purchase(params.getSku(), UUID.randomUUID().toString(),
                        "GPA." + UUID.randomUUID(), System.currentTimeMillis());
                owned.add(purchase);
                paidTokens.add(purchase.getPurchaseToken());
                result = new BillingResult(BillingResponseCode.OK, "");
                purchases = new ArrayList<>();
                purchases.add(purchase);
            } else {
                result = new BillingResult(BillingResponseCode.USER_CANCELED, "The user did not pay");
                purchases = null;
            }
        }
        main.post(() -> listener.onPurchasesUpdated(result, purchases));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        final int code;
        synchronized (BillingClient.class) {
            Purchase purchase = null;
            for (Purchase p : owned) if (p.getPurchaseToken().equals(params.getPurchaseToken())) purchase = p;
            code = owned.remove(purchase) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        }
        main.post(() -> consumeListener.onConsumeResponse(new BillingResult(code, ""), params.getPurchaseToken()));
    }

    /**
     * The sku type is ignored, so in-app and subscription purchases come back together, whereas
     * Play Billing returns only those of the requested type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(BillingResponseCode.SERVICE_DISCONNECTED, null);
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(BillingResponseCode.OK, new ArrayList<>(owned));
        }
    }

    private static Purchase ownedPurchase(String sku) {
        for (Purchase p : owned) if (p.getSku().equals(sku)) return p;
        return null;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
