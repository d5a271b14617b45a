package com.android.billingclient.api;

/** Plain stand-in for Play Billing's AcknowledgePurchaseResponseListener (not served here). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
