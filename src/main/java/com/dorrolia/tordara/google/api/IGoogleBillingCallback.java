/*
 * Base class for billing event listeners. Every method has an empty body, so a subclass overrides
 * only the events it needs and the rest do nothing. It is abstract and cannot be created directly,
 * though it declares no abstract methods.
 */
package com.dorrolia.tordara.google.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResult;
import com.android.billingclient.api.Purchase;

@Keep
public abstract class IGoogleBillingCallback {

    public void onPurchaseResult(Purchase purchase) {
    }

    public void onPurchaseError(int resCode, @NonNull String debugMessage) {
    }

    public void onPurchaseCanceled() {

    }

    public void onAcknowledgeResult(BillingResult resCode) {
    }

    public void onConsumeResult(ConsumeResult resCode) {
    }
}
