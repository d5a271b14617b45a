package com.android.billingclient.api;

/** Plain stand-in for Play Billing's SkuDetails (not served here): SKU, price text, period; not final. */
public class SkuDetails {
    private final String sku;
    private final String price;
    private final String subscriptionPeriod;

    public SkuDetails(String sku, String price, String subscriptionPeriod) {
        this.sku = sku;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    @Override
    public String toString() {
        return "SkuDetails(" + sku + ", " + price + ", " + subscriptionPeriod + ")";
    }
}
