package app.shop.member;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import b.p.q;

import app.account.AccountStore;
import app.http.callback.ResultCallback;
import app.product.model.ProductBean;
import app.product.model.ProductListResponse;
import app.product.model.SubscriptionPlan;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.tordara.shop.billing.GoogleBillingModel;

import d.c.a.a.g_2;

import e.i.i_2;
import e.i.j_2;
import e.n.c.h_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists subscription plans, first from the server price list and otherwise from defaultSkuIds.
 * Each plan is enriched with Play SkuDetails. A purchase is verified on the server and then
 * acknowledged.
 */
public final class MemberSubscribeViewModel extends b.p.a {

    /**
     * Used whenever the server call fails or returns no products.
     */
    public static final List<String> defaultSkuIds;
    public final q<List<SubscriptionPlan>> subscriptionPlans;
    public final GoogleBillingModel billingModel;
    /**
     * Purchase state codes: 1 means acknowledged after verification and 2 means the user
     * cancelled. 3 means any failure: no SkuDetails, a billing error, a verify error or non-TRUE
     * result, or a failed acknowledge. 4 means the item is already owned.
     */
    public final q<Integer> mutablePurchaseState;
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
        List<String> skuIds;
        skuIds = i_2.j(new String[]{"one_month", "three_months", "one_year"});
        defaultSkuIds = skuIds;
    }

    public MemberSubscribeViewModel(Application application) {
        super(application);
        this.subscriptionPlans = new q<>();
        // One object held twice. purchaseState exposes it only as LiveData, while this class and
        // PurchaseVerifyCallback post through mutablePurchaseState.
        q<Integer> state = new q<>();
        this.mutablePurchaseState = state;
        this.purchaseState = state;
        Application app = h();
        h_2.d(app, "getApplication()");
        // Built with the Application rather than an Activity, so it can outlive any one screen.
        this.billingModel = new GoogleBillingModel(app);
    }

    public final void fetchUserProfile() {
        ILoginServiceApi iLoginServiceApi = Axis.Companion.getService(ILoginServiceApi.class);
        // The profile refresh is skipped silently when the login service is absent. Its result is
        // only logged.
        if (iLoginServiceApi == null) {
            return;
        }
        iLoginServiceApi.getUserProfile(new UserProfileCallback());
    }

    @Override
    public void f() {
        super.f();
        // Closes the billing connection of the model this instance created.
        this.billingModel.endConnection();
    }

    public final q<List<SubscriptionPlan>> getSubscriptionPlans() {
        return this.subscriptionPlans;
    }

    public final void loadPlansFromSkus(List<String> skuIdList) {
        int capacity;
        h_2.e(skuIdList, "skuIdList");
        capacity = j_2.p(skuIdList, 10);
        ArrayList<SubscriptionPlan> arrayList = new ArrayList<>(capacity);
        for (String str : skuIdList) {
            // Placeholder plans in which only the SKU id differs per entry.
            arrayList.add(new SubscriptionPlan(0, str, 0, null, 0.0d, 0.0d, null, null, null, null, 1021, null));
        }
        loadSkuDetails(arrayList);
    }

    public final void loadSkuDetails(final List<SubscriptionPlan> subscriptionPlanList) {
        int capacity;
        h_2.e(subscriptionPlanList, "subscriptionPlanList");
        // An empty list publishes null without asking Play billing.
        if (subscriptionPlanList.isEmpty()) {
            this.subscriptionPlans.n(null);
            return;
        }
        capacity = j_2.p(subscriptionPlanList, 10);
        ArrayList<String> arrayList = new ArrayList<>(capacity);
        for (SubscriptionPlan subscriptionPlan : subscriptionPlanList) {
            arrayList.add(subscriptionPlan.getSkuId());
        }
        // Queries subscription ("subs") SKUs only.
        this.billingModel.fetchSkuDetails("subs", arrayList, new GoogleBillingModel.SkuDetailsListener() {
            @Override
            public void onError(int code, String msg) {
                h_2.e(msg, "msg");
                FMLog.instance.debug("MemberSubscribeViewModel", "getSkuDetails failed code=" + code + ", msg=" + msg);
                MemberSubscribeViewModel.this.getSubscriptionPlans().l(null);
            }

            @Override
            public void onSkuDetailsResponse(g_2 billingResult, List<? extends SkuDetails> list) {
                h_2.e(billingResult, "billingResult");
                FMLog.instance.debug("MemberSubscribeViewModel", new StringBuilder().append("getSkuDetails onSkuDetailsResponse code=").append(billingResult.b()).append(", msg=").append(billingResult.a()).append(", skuList size=").append(list == null ? null : Integer.valueOf(list.size())).toString());
                if ((list == null || list.isEmpty()) ? false : true) {
                    // Each returned SkuDetails is attached to the first plan with a matching id.
                    // With duplicate ids, later plans get nothing, and unmatched plans are left as
                    // they were.
                    for (SkuDetails skuDetails : list) {
                        Object obj = null;
                        Iterator<SubscriptionPlan> it = subscriptionPlanList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (h_2.a(((SubscriptionPlan) next).getSkuId(), skuDetails.d())) {
                                obj = next;
                                break;
                            }
                        }
                        SubscriptionPlan subscriptionPlan2 = (SubscriptionPlan) obj;
                        if (subscriptionPlan2 != null) {
                            subscriptionPlan2.setSkuDetails(skuDetails);
                        }
                        FMLog log = FMLog.instance;
                        log.info(h_2.k("SkuDetails for each ", skuDetails));
                    }
                    // The whole list is published, including plans that found no SkuDetails.
                    MemberSubscribeViewModel.this.getSubscriptionPlans().l(subscriptionPlanList);
                    return;
                }
                // A null or empty reply publishes null, whatever the billing code.
                MemberSubscribeViewModel.this.getSubscriptionPlans().l(null);
            }
        });
    }

    public final void loadSubscriptionPlans(Activity activity) {
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        // Mask 2 overrides the false argument, so prices are always fetched with force=true.
        httpMaster.request(new FetchPricesRequest(AccountStore.getToken(), false, 2, null), CachePolicy.ONLY_NET, new ResultCallback<ProductListResponse>() {
            @Override
            public void onError(DataFrom from, HttpErrorRsp httpErrorRsp) {
                FMLog log = FMLog.instance;
                log.info("getSubscriptionPlans failed " + from + ", code=" + (httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
                // Subscribers see null before the fallback SKU lookup publishes its own result.
                MemberSubscribeViewModel.this.getSubscriptionPlans().n(null);
                MemberSubscribeViewModel.this.loadPlansFromSkus(MemberSubscribeViewModel.Companion.getDefaultSkuIds());
            }

            @Override
            public void onSuccess(DataFrom from, ProductListResponse productListResponse) {
                int capacity;
                FMLog.instance.info("getSubscriptionPlans success " + from + ", resp=" + productListResponse);
                if ((productListResponse == null ? null : productListResponse.getProductList()) == null || productListResponse.getProductList().isEmpty()) {
                    MemberSubscribeViewModel.this.loadPlansFromSkus(MemberSubscribeViewModel.Companion.getDefaultSkuIds());
                    return;
                }
                List<ProductBean> productList = productListResponse.getProductList();
                capacity = j_2.p(productList, 10);
                ArrayList<SubscriptionPlan> arrayList = new ArrayList<>(capacity);
                for (ProductBean productBean : productList) {
                    String skuId = productBean.getSkuId();
                    // Without a SKU id, the product id as text becomes the SKU id. SkuDetails only
                    // attach when Play knows that id.
                    if (skuId == null) {
                        skuId = String.valueOf(productBean.getProductId());
                    }
                    String str = skuId;
                    int dataCount = productBean.getDataCount();
                    String originalPriceText = h_2.k("$", Double.valueOf(productBean.getDollarOriginalPrice()));
                    String priceText = h_2.k("$", Double.valueOf(productBean.getDollarPrice()));
                    CharSequence activityName = productBean.getActivityName();
                    boolean z = false;
                    // A non-empty activity name is wrapped in parentheses, e.g. "Sale" gives
                    // "(Sale)". Otherwise the empty string is used.
                    if (activityName != null) {
                        if (activityName.length() > 0) {
                            z = true;
                        }
                    }
                    String str2 = "";
                    if (z) {
                        str2 = "(" + productBean.getActivityName() + ")";
                    }
                    arrayList.add(new SubscriptionPlan(0, str, dataCount, null, 0.0d, 0.0d, originalPriceText, priceText, str2, null, 569, null));
                }
                MemberSubscribeViewModel.this.loadSkuDetails(arrayList);
            }
        });
    }

    public final LiveData<Integer> getPurchaseState() {
        return this.purchaseState;
    }

    public final void launchPurchase(Activity activity, SubscriptionPlan item, final String from, final String fromId) {
        h_2.e(activity, "activity");
        h_2.e(item, "item");
        h_2.e(from, "from");
        // No purchase flow starts for a plan without SkuDetails. The state goes straight to 3.
        if (item.getSkuDetails() == null) {
            this.mutablePurchaseState.n(3);
            return;
        }
        final SkuDetails skuDetails = item.getSkuDetails();
        if (skuDetails != null) {
            FMLog.instance.debug(TAG, h_2.k("subscription ", skuDetails));
            this.billingModel.launchPurchaseFlow(activity, skuDetails, new GoogleBillingModel.PurchaseListener() {
                @Override
                public void onError(int code, String debugMessage) {
                    h_2.e(debugMessage, "debugMessage");
                    FMLog.instance.debug("MemberSubscribeViewModel", "onPurchaseError " + code + ", " + debugMessage);
                    MemberSubscribeViewModel.this.mutablePurchaseState.n(3);
                }

                @Override
                public void onItemAlreadyOwned() {
                    MemberSubscribeViewModel.this.mutablePurchaseState.n(4);
                }

                @Override
                public void onPurchasesUpdated(List<? extends Purchase> purchasesList) {
                    h_2.e(purchasesList, "purchasesList");
                    FMLog.instance.debug("MemberSubscribeViewModel", h_2.k("onPurchaseSuccess ", Integer.valueOf(purchasesList.size())));
                    MemberSubscribeViewModel memberSubscribeViewModel = MemberSubscribeViewModel.this;
                    String str2 = from;
                    // Every purchase in the update is verified on its own, with the same from and
                    // fromId.
                    Iterator<? extends Purchase> it = purchasesList.iterator();
                    while (it.hasNext()) {
                        memberSubscribeViewModel.verifyPurchase((Purchase) it.next(), str2, fromId);
                    }
                }

                @Override
                public void onUserCanceled() {
                    MemberSubscribeViewModel.this.mutablePurchaseState.n(2);
                }
            });
        }
    }

    /**
     * Sends the purchase to the server as type "vip".
     */
    public final void verifyPurchase(final Purchase purchase, String from, String fromId) {
        VerifyPaymentRequest verifyPaymentRequest = new VerifyPaymentRequest(AccountStore.getToken(), purchase.g(), purchase.e(), "vip", from, fromId);
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        httpMaster.request(verifyPaymentRequest, CachePolicy.ONLY_NET, new ResultCallback<Boolean>() {
            @Override
            public void onError(DataFrom from2, HttpErrorRsp httpErrorRsp) {
                FMLog log = FMLog.instance;
                log.info("MemberSubscribeViewModel", new StringBuilder().append("verifyPayment failed code=").append(httpErrorRsp == null ? null : Integer.valueOf(httpErrorRsp.code)).append(", msg=").append(httpErrorRsp == null ? null : httpErrorRsp.message).toString());
                MemberSubscribeViewModel.this.mutablePurchaseState.n(3);
            }

            @Override
            public void onSuccess(DataFrom from2, Boolean bool) {
                FMLog log = FMLog.instance;
                log.info("MemberSubscribeViewModel", h_2.k("verifyPayment success=", bool));
                // The purchase is acknowledged only when the server answer matches Boolean.TRUE. A
                // null or false answer sets state 3 without acknowledging.
                if (h_2.a(bool, Boolean.TRUE)) {
                    MemberSubscribeViewModel.this.billingModel.acknowledgePurchase(purchase, new PurchaseVerifyCallback(MemberSubscribeViewModel.this));
                } else {
                    MemberSubscribeViewModel.this.mutablePurchaseState.n(3);
                }
            }
        });
    }
}
