/*
 * Wraps a Play Billing BillingClient for querying products, buying them and acknowledging
 * purchases. fetchSkuDetails and launchPurchaseFlow post work to an IO task and make sure the
 * client is connected through checkConnection. They then query products or open the purchase
 * screen. The purchase outcome comes back later in onPurchasesUpdated, which forwards it to the
 * listener saved by launchPurchaseFlow, so results reach only a caller who went through that
 * method. Each step logs and sends a statistics event.
 */
package com.dorrolia.tordara.shop.billing

import android.app.Activity
import android.content.Context

import app.device.task.ThreadUtil
import app.device.task.queue.PriorityTask
import app.statistics.StatisticsUtil

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum

class GoogleBillingModel(context: Context) : PurchasesUpdatedListener {

    /**
     * Set only by launchPurchaseFlow and replaced on each call, so only the latest caller hears
     * results; while it is null, onPurchasesUpdated still logs but notifies no one.
     */
    private var purchaseListener: PurchaseListener? = null

    /**
     * Built on first access to billingClient, with this class as the purchases listener; the log
     * records how long the build took.
     */
    private val billingClient: BillingClient by lazy {
        val start = System.currentTimeMillis()
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
            .apply {
                FMLog.debugWithTag(
                    TAG, "duration=${System.currentTimeMillis() - start}"
                )
            }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        FMLog.debugWithTag(
            TAG,
            "onPurchasesUpdated code=${billingResult.responseCode},"
                    + " debugMsg=${billingResult.debugMessage},"
                    + " size=${purchases?.size}"
        )
        StatisticsUtil.INSTANCE.onEventWithLabel("billing_purchases_updated", "${billingResult.responseCode}-${purchases?.size}")
        // An OK code with a null or empty list does not match the first branch and falls to else,
        // so onError receives the OK code with its debug message.
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && purchases != null
                    && purchases.isNotEmpty() -> {
                purchases.forEach {
                    FMLog.debug(
                        "Purchase orderId=${it.orderId}, PackageName=${it.packageName}, PurchaseState=${it.purchaseState}"
                    )
                }
                purchaseListener?.onPurchasesUpdated(purchases)
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                purchaseListener?.onItemAlreadyOwned()
            }
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                purchaseListener?.onUserCanceled()
            }
            else -> {
                purchaseListener?.onError(
                    billingResult.responseCode,
                    billingResult.debugMessage
                )
            }
        }
    }

    /**
     * Only the purchase token is sent. The listener gets a plain boolean, true only for OK, and
     * the exact code goes only to the log and statistics.
     */
    fun acknowledgePurchase(purchase: Purchase, listener: AcknowledgeListener) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
            val code = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            FMLog.debugWithTag(
                TAG,
                "acknowledgePurchaseAsync code=$code msg=$debugMessage"
            )
            StatisticsUtil.INSTANCE.onEventWithLabel("billing_acknowledge_purchase",billingResult.responseCode.toString())
            listener.onAcknowledgeResult(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
        }
    }

    fun checkConnection(callback: (Boolean) -> Unit) {
        FMLog.debugWithTag(TAG, "checkConnection isReady=${billingClient.isReady}")
        // When the client is already connected, the callback runs at once on the calling thread;
        // otherwise it runs later from the connection listener.
        if (billingClient.isReady) {
            callback.invoke(true)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    FMLog.debugWithTag(
                        TAG,
                        "checkConnection success "
                                + "msg=${billingResult.debugMessage}, "
                                + "code=${billingResult.responseCode}"
                    )
                    callback.invoke(true)
                    StatisticsUtil.INSTANCE.onEvent("billing_setup_finished")
                }

                override fun onBillingServiceDisconnected() {
                    FMLog.debugWithTag(TAG, "checkConnection onBillingServiceDisconnected")
                    callback.invoke(false)
                    StatisticsUtil.INSTANCE.onEvent("billing_service_disconnected")
                }
            })
        }
    }

    fun endConnection() {
        // Ending is skipped when the client is not ready, so calling this before any connection
        // does nothing.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * The listener here is used only for a failed connection, reported as code -100 with "connect
     * failed"; the purchase outcome comes through onPurchasesUpdated and purchaseListener instead.
     */
    fun launchBillingFlow(activity: Activity, skuDetail: SkuDetails, listener: PurchaseListener) {
        ThreadUtil.postTask(object : PriorityTask(NGRunnableEnum.IO) {
            override fun run() {
                FMLog.debugWithTag(TAG, "launchBillingFlow skuDetail=$skuDetail")
                checkConnection { isSuccess ->
                    FMLog.debugWithTag(TAG, "launchBillingFlow checkConnection=$isSuccess")
                    if (!isSuccess) {
                        listener.onError(-100, "connect failed")
                        return@checkConnection
                    }
                    val flowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetail).build()
                    // The returned result is logged and counted but not passed to any listener.
                    val billingResult = billingClient.launchBillingFlow(activity, flowParams)
                    StatisticsUtil.INSTANCE.onEventWithLabel("billing_launch_billing_flow", billingResult.responseCode.toString())
                    FMLog.debugWithTag(
                        TAG, "billingResult "
                                + "code=${billingResult.responseCode}, "
                                + "msg=${billingResult.debugMessage}"
                    )
                }
            }
        })
    }

    fun launchPurchaseFlow(
        activity: Activity,
        skuDetails: SkuDetails,
        listener: PurchaseListener
    ) {
        // Saved before launching, because onPurchasesUpdated runs asynchronously after the flow
        // and needs the listener already in place.
        purchaseListener = listener
        launchBillingFlow(activity, skuDetails, listener)
    }

    /**
     * A failed connection reaches listener.onError with -100. Once connected, even a failed query
     * is reported through onSkuDetailsResponse with its BillingResult.
     */
    fun fetchSkuDetails(skuType: String, skuIdList: List<String>, listener: SkuDetailsListener) {
        ThreadUtil.postTask(object : PriorityTask(NGRunnableEnum.IO) {
            override fun run() {
                FMLog.debugWithTag(
                    TAG, "getSkuDetails "
                            + "skuType=$skuType, "
                            + "skus=${skuIdList.toString()}"
                )
                checkConnection { isSuccess ->
                    FMLog.debugWithTag(
                        TAG,
                        "getSkuDetails checkConnection=$isSuccess"
                    )
                    if (!isSuccess) {
                        listener.onError(-100, "connect failed")
                        return@checkConnection
                    }
                    querySkuDetails(skuType, skuIdList, listener)
                }
            }
        })
    }

    private fun querySkuDetails(
        skuType: String,
        skuIdList: List<String>,
        listener: SkuDetailsListener
    ) {
        val skuDetailParams = SkuDetailsParams.newBuilder()
            .setType(skuType)
            .setSkusList(skuIdList)
            .build()
        // The list may be null; statistics then record 0, and the listener receives the null as
        // is, together with the result.
        billingClient.querySkuDetailsAsync(skuDetailParams) { result, skuDetailList ->
            StatisticsUtil.INSTANCE.onEventWithLabel("billing_query_sku_details_async", (skuDetailList?.size ?: 0).toString())
            FMLog.debugWithTag(
                TAG,
                "sku size=${skuDetailList?.size}, result=$result"
            )

            listener.onSkuDetailsResponse(result, skuDetailList)

        }
    }

    /**
     * onError covers only the connection step, while query outcomes, good or bad, arrive in
     * onSkuDetailsResponse.
     */
    interface SkuDetailsListener {

        fun onSkuDetailsResponse(billingResult: BillingResult, skuList: List<SkuDetails>?)

        fun onError(code: Int, message: String)

    }

    /**
     * Exactly one method is called per onPurchasesUpdated result branch.
     */
    interface PurchaseListener {

        fun onPurchasesUpdated(purchases: List<Purchase>)

        fun onItemAlreadyOwned()

        fun onUserCanceled()

        fun onError(code: Int, message: String)

    }

    /**
     * isSuccess is true only when the acknowledgement returned OK.
     */
    interface AcknowledgeListener {
        fun onAcknowledgeResult(isSuccess: Boolean)
    }

    companion object {
        private const val TAG = "GoogleBillingModel"
    }
}
