package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Plain stand-in for Google Play Billing's BillingClient, which no registry here serves. It
 * connects, answers SKU details for the subscription SKUs it knows, and answers every purchase
 * unpaid (ERROR): a purchase goes through only after a test calls {@link #setNextPurchasePaid}.
 * Listeners run on the main thread, as with the real library.
 */
public final class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
    }

    private static final String[][] SUBSCRIPTIONS = {
            {"one_month", "US$2.99", "P1M"}, {"three_months", "US$7.49", "P3M"}, {"one_year", "US$19.99", "P1Y"}};
    private static boolean serviceAvailable = true;
    private static boolean nextPurchasePaid;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Tests only: whether Play's billing service can be reached (it can by default). */
    public static void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    /** Tests only: the next launched purchase is paid; every other one is answered unpaid. */
    public static void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready is set at once, before the callback runs; in Play Billing, isReady turns true only
        // once the asynchronous connection completes.
        ready = serviceAvailable;
        main.post(() -> {
            if (ready) {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            } else {
                stateListener.onBillingServiceDisconnected();
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * No purchase screen is shown: the answer is chosen from the flags and posted to the listener,
     * and OK is returned whenever the client is ready.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result;
        List<Purchase> purchases = null;
        if (!ready) {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        } else if (nextPurchasePaid) {
            nextPurchasePaid = false;
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = new ArrayList<>();
            purchases.add(new Purchase("GPA.stand-in." + UUID.randomUUID(), params.skuDetails.getSku(),
                    "token-" + UUID.randomUUID()));
        } else {
            result = new BillingResult(BillingResponseCode.ERROR, "not paid");
        }
        List<Purchase> update = purchases;
        main.post(() -> listener.onPurchasesUpdated(result, update));
        return ready ? new BillingResult(BillingResponseCode.OK, "") : result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(new BillingResult(code, "")));
    }

    /**
     * Details come from the fixed three-row table rather than from Play.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!ready) {
            main.post(() -> detailsListener.onSkuDetailsResponse(
                    new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String[] s : SUBSCRIPTIONS) {
            if ("subs".equals(params.type) && params.skus.contains(s[0])) {
                details.add(new SkuDetails(s[0], s[1], s[2]));
            }
        }
        main.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A null listener is accepted, where Play Billing's build throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
