package com.android.billingclient.api;

import java.util.List;

/** Plain stand-in for Play Billing's SkuDetailsResponseListener (not served here). */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
