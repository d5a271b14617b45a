/*
 * Drives the subscription screen: it loads plans, completes them with Google Play product details,
 * runs a purchase and reports how it ended. loadSubscriptionPlans asks the server for prices and,
 * on an error or an empty list, falls back to the three fixed SKU ids through loadPlansFromSkus;
 * both paths end in loadSkuDetails, which attaches SkuDetails and posts the plans to
 * subscriptionPlans, or posts null when none can be shown. launchPurchase starts the billing flow,
 * and each resulting purchase is checked by the server in verifyPurchase and then acknowledged
 * with Play. purchaseState carries codes: 1 success, 2 canceled, 3 failure, 4 already owned.
 */
package app.shop.member;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountStore;
import app.http.callback.ResultCallback;
import app.product.model.ProductBean;
import app.product.model.ProductListResponse;
import app.product.model.SubscriptionPlan;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.tordara.shop.billing.GoogleBillingModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MemberSubscribeViewModel extends AndroidViewModel {

    /**
     * SKU ids used when the server returns no plans; set once in the static block and read through
     * the companion.
     */
    public static final List<String> defaultSkuIds;
    /**
     * Null tells observers that no plan can be offered; otherwise it holds the plan objects that
     * loadSkuDetails filled with store details.
     */
    public final MutableLiveData<List<SubscriptionPlan>> subscriptionPlans;
    /**
     * One billing connection per view model, ended in onCleared.
     */
    public final GoogleBillingModel billingModel;
    /**
     * Writable side of purchaseState; both fields refer to the same LiveData, which
     * PurchaseVerifyCallback also writes.
     */
    public final MutableLiveData<Integer> mutablePurchaseState;
    public final LiveData<Integer> purchaseState;
    public static final MemberSubscribeViewModelCompanion Companion = new MemberSubscribeViewModelCompanion(null);
    private static final String TAG = "MemberSubscribeViewModel";

    public static final class MemberSubscribeViewModelCompanion {
        public MemberSubscribeViewModelCompanion() {
        }

        public MemberSubscribeViewModelCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<String> getDefaultSkuIds() {
            return MemberSubscribeViewModel.defaultSkuIds;
        }
    }

    static {
        defaultSkuIds = CollectionsKt.listOf(new String[]{"one_month", "three_months", "one_year"});
    }

    public MemberSubscribeViewModel(Application application) {
        super(application);
        this.subscriptionPlans = new MutableLiveData<>();
        MutableLiveData<Integer> state = new MutableLiveData<>();
        this.mutablePurchaseState = state;
        this.purchaseState = state;
        // The base class's application is checked for null before the billing model is built with
        // it.
        Application app = getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        this.billingModel = new GoogleBillingModel(app);
    }

    /**
     * Looks up the login service through Axis and returns quietly if none is registered;
     * UserProfileCallback only logs the outcome.
     */
    public final void fetchUserProfile() {
        ILoginServiceApi iLoginServiceApi = Axis.Companion.getService(ILoginServiceApi.class);
        if (iLoginServiceApi == null) {
            return;
        }
        iLoginServiceApi.getUserProfile(new UserProfileCallback());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Closes the billing connection so it does not outlive the view model.
        this.billingModel.endConnection();
    }

    public final MutableLiveData<List<SubscriptionPlan>> getSubscriptionPlans() {
        return this.subscriptionPlans;
    }

    /**
     * Builds one bare plan per SKU id, in the given order and with no server prices, then asks
     * Play for their details.
     */
    public final void loadPlansFromSkus(List<String> skuIdList) {
        int capacity;
        Intrinsics.checkNotNullParameter(skuIdList, "skuIdList");
        // collectionSizeOrDefault gives the list size, or 10 if the input is not a Collection; the
        // value only presizes the list.
        capacity = CollectionsKt.collectionSizeOrDefault(skuIdList, 10);
        ArrayList<SubscriptionPlan> arrayList = new ArrayList<>(capacity);
        for (String skuId : skuIdList) {
            arrayList.add(new SubscriptionPlan(0, skuId, 0, null, 0.0d, 0.0d, null, null, null, null, 1021, null));
        }
        loadSkuDetails(arrayList);
    }

    public final void loadSkuDetails(final List<SubscriptionPlan> subscriptionPlanList) {
        int capacity;
        Intrinsics.checkNotNullParameter(subscriptionPlanList, "subscriptionPlanList");
        // An empty list is answered at once with null on the calling thread, and Play is not
        // queried.
        if (subscriptionPlanList.isEmpty()) {
            this.subscriptionPlans.setValue(null);
            return;
        }
        capacity = CollectionsKt.collectionSizeOrDefault(subscriptionPlanList, 10);
        ArrayList<String> arrayList = new ArrayList<>(capacity);
        for (SubscriptionPlan subscriptionPlan : subscriptionPlanList) {
            arrayList.add(subscriptionPlan.getSkuId());
        }
        // Sends one query for all SKU ids as subscriptions ("subs"); the callbacks use postValue,
        // which works from any thread, unlike setValue.
        this.billingModel.fetchSkuDetails("subs", arrayList, new GoogleBillingModel.SkuDetailsListener() {
            @Override
            public void onError(int code, String msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                FMLog.INSTANCE.debugWithTag("MemberSubscribeViewModel", "getSkuDetails failed code=" + code + ", msg=" + msg);
                MemberSubscribeViewModel.this.getSubscriptionPlans().postValue(null);
            }

            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<? extends SkuDetails> list) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                FMLog.INSTANCE.debugWithTag("MemberSubscribeViewModel", new StringBuilder().append("getSkuDetails onSkuDetailsResponse code=").append(billingResult.getResponseCode()).append(", msg=").append(billingResult.getDebugMessage()).append(", skuList size=").append(list == null ? null : Integer.valueOf(list.size())).toString());
                // Only a non-empty details list counts as success; a null or empty one posts null.
                if ((list == null || list.isEmpty()) ? false : true) {
                    // Each SkuDetails goes to the first plan with the same SKU id. Plans left
                    // without a match keep null details, and launchPurchase later reports them as
                    // state 3. For example, with plans one_month and one_year and details only for
                    // one_month, both plans are still posted.
                    for (SkuDetails skuDetails : list) {
                        SubscriptionPlan matchingPlan = null;
                        Iterator<SubscriptionPlan> it = subscriptionPlanList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            SubscriptionPlan plan = it.next();
                            if (Intrinsics.areEqual(plan.getSkuId(), skuDetails.getSku())) {
                                matchingPlan = plan;
                                break;
                            }
                        }
                        if (matchingPlan != null) {
                            matchingPlan.setSkuDetails(skuDetails);
                        }
                        FMLog log = FMLog.INSTANCE;
                        log.info(Intrinsics.stringPlus("SkuDetails for each ", skuDetails));
                    }
                    // Posts the caller's list itself, so observers see the same plan objects
                    // updated above.
                    MemberSubscribeViewModel.this.getSubscriptionPlans().postValue(subscriptionPlanList);
                    return;
                }
                MemberSubscribeViewModel.this.getSubscriptionPlans().postValue(null);
            }
        });
    }

    /**
     * Network-only request for prices; mask 2 makes the force flag true, so force=true is sent.
     */
    public final void loadSubscriptionPlans(Activity activity) {
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        httpMaster.request(new FetchPricesRequest(AccountStore.getToken(), false, 2, null), CachePolicy.ONLY_NET, new ResultCallback<ProductListResponse>() {
            @Override
            public void onError(DataFrom from, HttpErrorRsp httpErrorRsp) {
                FMLog log = FMLog.INSTANCE;
                log.info("getSubscriptionPlans failed " + from + ", code=" + (httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
                // The list is cleared first so observers drop old plans, then the default SKUs are
                // loaded from Play instead.
                MemberSubscribeViewModel.this.getSubscriptionPlans().setValue(null);
                MemberSubscribeViewModel.this.loadPlansFromSkus(MemberSubscribeViewModel.Companion.getDefaultSkuIds());
            }

            @Override
            public void onSuccess(DataFrom from, ProductListResponse productListResponse) {
                int capacity;
                FMLog.INSTANCE.info("getSubscriptionPlans success " + from + ", resp=" + productListResponse);
                // A null response, or a null or empty product list, also falls back to the default
                // SKU ids, but without clearing the list first.
                if ((productListResponse == null ? null : productListResponse.getProductList()) == null || productListResponse.getProductList().isEmpty()) {
                    MemberSubscribeViewModel.this.loadPlansFromSkus(MemberSubscribeViewModel.Companion.getDefaultSkuIds());
                    return;
                }
                List<ProductBean> productList = productListResponse.getProductList();
                capacity = CollectionsKt.collectionSizeOrDefault(productList, 10);
                ArrayList<SubscriptionPlan> arrayList = new ArrayList<>(capacity);
                for (ProductBean productBean : productList) {
                    String skuId = productBean.getSkuId();
                    // With no SKU id, the product id's text is used; for example, 42 gives "42",
                    // and that string is what gets matched against Play's SKUs.
                    if (skuId == null) {
                        skuId = String.valueOf(productBean.getProductId());
                    }
                    int dataCount = productBean.getDataCount();
                    // Prices read as a dollar sign plus Double's text; for example, 9.9 gives $9.9
                    // and 10.0 gives $10.0.
                    String originalPriceText = Intrinsics.stringPlus("$", Double.valueOf(productBean.getDollarOriginalPrice()));
                    String priceText = Intrinsics.stringPlus("$", Double.valueOf(productBean.getDollarPrice()));
                    CharSequence activityName = productBean.getActivityName();
                    // A non-empty activity name becomes a label in parentheses, so Spring gives
                    // (Spring); a null or empty name gives an empty label.
                    boolean hasActivityName = false;
                    if (activityName != null) {
                        if (activityName.length() > 0) {
                            hasActivityName = true;
                        }
                    }
                    String activityLabel = "";
                    if (hasActivityName) {
                        activityLabel = "(" + productBean.getActivityName() + ")";
                    }
                    arrayList.add(new SubscriptionPlan(0, skuId, dataCount, null, 0.0d, 0.0d, originalPriceText, priceText, activityLabel, null, 569, null));
                }
                // Server plans still pass through loadSkuDetails, which posts them only when Play
                // returns a non-empty details list.
                MemberSubscribeViewModel.this.loadSkuDetails(arrayList);
            }
        });
    }

    public final LiveData<Integer> getPurchaseState() {
        return this.purchaseState;
    }

    /**
     * A plan without SkuDetails can't be bought, so state 3 is set at once. from must be non-null,
     * while fromId may be null and is passed on unchanged.
     */
    public final void launchPurchase(Activity activity, SubscriptionPlan item, final String from, final String fromId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(from, "from");
        if (item.getSkuDetails() == null) {
            this.mutablePurchaseState.setValue(3);
            return;
        }
        final SkuDetails skuDetails = item.getSkuDetails();
        if (skuDetails != null) {
            FMLog.INSTANCE.debugWithTag(TAG, Intrinsics.stringPlus("subscription ", skuDetails));
            // Each billing outcome maps to a state code, except a successful update, which sets no
            // state here and hands every purchase to verifyPurchase.
            this.billingModel.launchPurchaseFlow(activity, skuDetails, new GoogleBillingModel.PurchaseListener() {
                @Override
                public void onError(int code, String debugMessage) {
                    Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
                    FMLog.INSTANCE.debugWithTag("MemberSubscribeViewModel", "onPurchaseError " + code + ", " + debugMessage);
                    MemberSubscribeViewModel.this.mutablePurchaseState.setValue(3);
                }

                @Override
                public void onItemAlreadyOwned() {
                    MemberSubscribeViewModel.this.mutablePurchaseState.setValue(4);
                }

                @Override
                public void onPurchasesUpdated(List<? extends Purchase> purchasesList) {
                    Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
                    FMLog.INSTANCE.debugWithTag("MemberSubscribeViewModel", Intrinsics.stringPlus("onPurchaseSuccess ", Integer.valueOf(purchasesList.size())));
                    MemberSubscribeViewModel memberSubscribeViewModel = MemberSubscribeViewModel.this;
                    String str2 = from;
                    // Each purchase in the update is verified on its own, so one update can start
                    // several server calls and several state changes.
                    Iterator<? extends Purchase> it = purchasesList.iterator();
                    while (it.hasNext()) {
                        memberSubscribeViewModel.verifyPurchase((Purchase) it.next(), str2, fromId);
                    }
                }

                @Override
                public void onUserCanceled() {
                    MemberSubscribeViewModel.this.mutablePurchaseState.setValue(2);
                }
            });
        }
    }

    /**
     * Sends the purchase's SKUs and token with type vip. Only a true answer goes on to acknowledge
     * the purchase with Play, after which PurchaseVerifyCallback sets the final state. A false or
     * null answer, or a request error, sets state 3.
     */
    public final void verifyPurchase(final Purchase purchase, String from, String fromId) {
        VerifyPaymentRequest verifyPaymentRequest = new VerifyPaymentRequest(AccountStore.getToken(), purchase.getSkus(), purchase.getPurchaseToken(), "vip", from, fromId);
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        httpMaster.request(verifyPaymentRequest, CachePolicy.ONLY_NET, new ResultCallback<Boolean>() {
            @Override
            public void onError(DataFrom from2, HttpErrorRsp httpErrorRsp) {
                FMLog log = FMLog.INSTANCE;
                log.infoWithTag("MemberSubscribeViewModel", new StringBuilder().append("verifyPayment failed code=").append(httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)).append(", msg=").append(httpErrorRsp == null ? null : httpErrorRsp.message).toString());
                MemberSubscribeViewModel.this.mutablePurchaseState.setValue(3);
            }

            @Override
            public void onSuccess(DataFrom from2, Boolean bool) {
                FMLog log = FMLog.INSTANCE;
                log.infoWithTag("MemberSubscribeViewModel", Intrinsics.stringPlus("verifyPayment success=", bool));
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    MemberSubscribeViewModel.this.billingModel.acknowledgePurchase(purchase, new PurchaseVerifyCallback(MemberSubscribeViewModel.this));
                } else {
                    MemberSubscribeViewModel.this.mutablePurchaseState.setValue(3);
                }
            }
        });
    }
}
