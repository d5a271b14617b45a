/*
 * Declares the billing operations. Each method that takes a Continuation is a Kotlin suspending
 * function seen from Java: it returns either its result or a suspension marker, which is why it
 * returns a nullable Object. launchBillingFlow and queryPurchases return directly.
 * setBillingCallback registers the IGoogleBillingCallback whose methods report purchase,
 * acknowledge and consume events.
 */
package com.dorrolia.tordara.google.api;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

@Keep
public interface IGoogleBillingApi {

    void startGoogleAuthSimpleFragment();

    void startGoogleBillingSimpleFragment();

    @Nullable
    Object connectBillingSystem(@NonNull Continuation<? super Bundle> continuation);

    /**
     * The Continuation is a bare wildcard, so the result type is not fixed by this declaration.
     * Unlike productCodeList, skuType is not marked NonNull.
     */
    @Nullable
    Object querySkuDetailsFromGooglePlay(@NonNull List<String> productCodeList,
            String skuType,
            @NonNull Continuation<?> continuation);

    /**
     * Returns at once with the BillingResult of starting the flow. The purchase outcome is not
     * part of this value.
     */
    BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull SkuDetails product);

    /**
     * Completes with Unit, while acknowledgePurchaseAsync completes with the BillingResult, so
     * only the Async form lets the caller inspect the response.
     */
    @Nullable
    Object acknowledgePurchase(
            @NonNull Purchase purchase,
            @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object acknowledgePurchaseAsync(
            @NonNull Purchase purchase,
            @NonNull Continuation<? super BillingResult> continuation);

    /**
     * Completes with Unit, while consumePurchaseAsync delivers the ConsumeResult; the continuation
     * here is not marked NonNull.
     */
    @Nullable
    Object consumePurchase(@NonNull Purchase purchase, Continuation<? super Unit> continuation);

    @Nullable
    Object consumePurchaseAsync(@NonNull Purchase purchase,
            Continuation<? super ConsumeResult> continuation);

    /**
     * Returns the list directly instead of suspending, filtered by skuType.
     */
    List<Purchase> queryPurchases(String skuType);

    void setBillingCallback(@NonNull IGoogleBillingCallback callback);
}
