package com.android.billingclient.api;

/** Plain stand-in for billing-ktx's ConsumeResult (not served here); only named as a type. */
public final class ConsumeResult {
}
