package com.android.billingclient.api;

import java.util.List;

/** Plain stand-in for Play Billing's PurchasesUpdatedListener (not served here). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
