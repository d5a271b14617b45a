package com.dorrolia.tordara.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrolia.tordara.shop.billing.GoogleBillingModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop's jobs and billing rules, through the app's classes, the billing stand-in and the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @After
    public void tearDown() {
        BillingClient.setServiceAvailable(true);
        BillingClient.setNextPurchasePaid(false);
    }

    /** Runs the main looper until done holds, for at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void billingStopsAfterAFailedConnectionAndHandsThePurchaseListOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new CopyOnWriteArrayList<>();
        GoogleBillingModel billing = new GoogleBillingModel(activity.getApplication());
        GoogleBillingModel.PurchaseListener listener = new GoogleBillingModel.PurchaseListener() {
            public void onPurchasesUpdated(List<? extends Purchase> purchases) {
                calls.add("purchases " + purchases.size());
            }

            public void onItemAlreadyOwned() {
                calls.add("owned");
            }

            public void onUserCanceled() {
                calls.add("canceled");
            }

            public void onError(int code, String message) {
                calls.add("error " + code);
            }
        };
        BillingClient.setServiceAvailable(false);
        billing.launchPurchaseFlow(activity, new SkuDetails("one_month", "US$2.99", "P1M"), listener);
        await(() -> !calls.isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("error -100"), calls);

        calls.clear();
        billing.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Arrays.asList(
                new Purchase("a", "one_month", "t1"), new Purchase("b", "one_year", "t2")));
        assertEquals(Collections.singletonList("purchases 2"), calls);
    }
}
