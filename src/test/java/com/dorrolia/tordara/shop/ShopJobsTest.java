/*
 * Robolectric tests of the shop against ServerTest's server. Each test starts logged out, opens
 * ShopActivity through the shop service as the Me tab does, and waits until the member page shows
 * plan rows or its status layout. BillingClient's static switches decide whether billing connects
 * and whether the next purchase is paid. Because they are static, tearDown puts them back. The
 * tests read results through the page's views, its MemberSubscribeViewModel and the EventBus
 * events ServerTest records.
 */
package com.dorrolia.tordara.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountModel;
import app.account.AccountStore;
import app.event.PurchaseSuccessEvent;
import app.shop.member.MemberSubscribeViewModel;
import app.shop.preview.ShopItemPreviewDialog;
import app.tordara.domain.DomainManager;
import app.tordara.purchase.PurchaseChain;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dorrolia.auth.ELoginType;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.login.ui.LoginDialogActivity;
import com.dorrolia.shop.api.IShopServiceApi;
import com.dorrolia.tordara.lite.R;
import com.dorrolia.tordara.shop.billing.GoogleBillingModel;
import com.dorrolia.tordara.shop.member.MemberSubscribeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pet.resource.ExpireDateFormatter;
import stubserver.ReplacementServer;
import testsupport.ServerTest;

/** The shop's jobs and billing rules, through the app's classes, the billing stand-in and the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends ServerTest {
    /**
     * Set by open(); plans(), statusShown(), rows() and viewModel() all read these, so they work
     * only after a shop has been opened.
     */
    private ShopActivity shop;
    private MemberSubscribeFragment page;

    @Before
    public void loggedOut() throws Exception {
        logOutOnceLoaded();
    }

    @After
    public void tearDown() {
        // Static flags outlive a test, so a test that turned billing off or left a paid purchase
        // unused would otherwise change the next test's results.
        BillingClient.setServiceAvailable(true);
        BillingClient.setNextPurchasePaid(false);
    }

    /** Starts the shop from this intent and waits until its member page has plans or a status. */
    private void open(Intent intent) throws Exception {
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        await(() -> shop.getSupportFragmentManager().findFragmentByTag("f0") != null);
        page = (MemberSubscribeFragment) shop.getSupportFragmentManager().findFragmentByTag("f0");
        // A non-empty plan list or a visible status both end the wait, so the same open() serves
        // the success and failure cases; && binds tighter than ||. settle advances the clock,
        // letting delayed retries run.
        settle(() -> plans().getAdapter() != null && plans().getAdapter().getItemCount() > 0 || statusShown());
    }

    private RecyclerView plans() {
        return shop.findViewById(R.id.rv_subscription_plan);
    }

    private boolean statusShown() {
        return page.getStatusLayout() != null && page.getStatusLayout().getVisibility() == View.VISIBLE;
    }

    /** The shown rows as "period price", laid out first. */
    private List<String> rows() {
        RecyclerView rv = plans();
        // Exact 1080 px width with unspecified height lets the RecyclerView lay out its rows as
        // children; without layout, getChildCount would be 0 and rows() would come back empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_subscription_period)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_curr_price)).getText());
        }
        return rows;
    }

    private MemberSubscribeViewModel viewModel() {
        // ViewModelProvider returns the instance already stored for the page fragment, so this
        // reads the same state the page shows.
        return new ViewModelProvider(page).get(MemberSubscribeViewModel.class);
    }

    /** Logs in as the dev user with this third-party token. */
    private void login(String thirdToken) throws Exception {
        // The listener does nothing, so success is found by polling AccountStore.isLoggedIn. The
        // events are then cleared so that login events cannot satisfy a later posted() check.
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, thirdToken, "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
            }

            public void onLoginSuccess(UserOauthEntity entity) {
            }
        });
        await(() -> AccountStore.isLoggedIn());
        events.clear();
    }

    /** The intent of the screen started last. */
    private Intent started() {
        // Idling first lets a start queued on the main looper be recorded; getNextStartedActivity
        // also removes the intent it returns, so each call sees a new one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Application) context).getNextStartedActivity();
    }

    /** Opens the shop as the Me tab does. */
    private void openFromMeTab() throws Exception {
        Axis.getService(IShopServiceApi.class).toShop(context, "me", null, 0);
        open(started());
    }

    @Test
    public void shopListsTheServersPlansWithBillingPricesFallsBackToTheSkusAndElseOffersRetry() throws Exception {
        // LogisticsCenter.completion fills the postcard's destination from the ARouter route
        // table, checking that "/shop/home" leads to ShopActivity.
        Postcard route = ARouter.getInstance().build("/shop/home");
        LogisticsCenter.completion(route);
        assertEquals(ShopActivity.class, route.getDestination());
        openFromMeTab();
        // Period and price as the billing SKU details give them, for the three subscriptions in
        // order.
        List<String> billed = Arrays.asList("P1M US$2.99", "P3M US$7.49", "P1Y US$19.99");
        assertEquals(billed, rows());
        // The view model keeps the server's formatted price, "$7.49", while the row shows the
        // billing price "US$7.49".
        assertEquals("$7.49", viewModel().getSubscriptionPlans().getValue().get(1).getFormattedPrice());
        assertFalse(statusShown());

        // With the server down, the price request fails, yet the rows come out identical from the
        // SKUs alone; only the formatted price drops to "$0".
        server.stop();
        openFromMeTab();
        // the failed price request shows the status until the SKU fallback's plans replace it
        settle(() -> plans().getAdapter().getItemCount() > 0);
        assertEquals(billed, rows());
        assertEquals("$0", viewModel().getSubscriptionPlans().getValue().get(1).getFormattedPrice());
        assertFalse(statusShown());

        // With billing unavailable as well, no plans can be built, so the status layout shows with
        // its retry button.
        BillingClient.setServiceAvailable(false);
        openFromMeTab();
        assertTrue(statusShown());
        TextView retry = page.getStatusLayout().findViewById(R.id.tv_btn_retry);
        assertEquals(context.getString(R.string.common_retry), retry.getText().toString());

        BillingClient.setServiceAvailable(true);
        // The field is replaced so that ServerTest's teardown stops this new server.
        server = ReplacementServer.start();
        // With billing and the server back, retry reloads all three plans and hides the status.
        retry.performClick();
        await(() -> plans().getAdapter().getItemCount() == 3 && !statusShown());
    }

    @Test
    public void subscribingIsUnpaidUntilATestPaysThenTheServerMakesTheUserVip() throws Exception {
        // Logged in, so the buy button goes to billing rather than to the login dialog that the
        // logged-out test expects.
        login("shopper");
        openFromMeTab();
        View buy = shop.findViewById(R.id.tv_btn_buy);
        View card = shop.findViewById(R.id.profile_card);
        assertEquals(View.GONE, card.getVisibility());

        // An unpaid answer leaves purchase state 3, no VIP and no PurchaseSuccessEvent.
        buy.performClick();
        settle(() -> viewModel().getPurchaseState().getValue() != null);
        assertEquals(Integer.valueOf(3), viewModel().getPurchaseState().getValue());
        assertFalse(AccountModel.INSTANCE.isVip());
        assertFalse(posted(PurchaseSuccessEvent.class));

        // The flag is consumed by this one purchase; the wait ends at state 1 with the profile
        // card shown.
        BillingClient.setNextPurchasePaid(true);
        buy.performClick();
        settle(() -> Integer.valueOf(1).equals(viewModel().getPurchaseState().getValue()) && card.getVisibility() == View.VISIBLE);
        assertTrue(posted(PurchaseSuccessEvent.class));
        assertTrue(AccountModel.INSTANCE.isVip());
        long expiry = AccountModel.INSTANCE.getUserOauth().getVipExpireTime();
        // Compared with seconds, since currentTimeMillis is divided by 1000: the expiry is a
        // seconds value and must lie in the future.
        assertTrue(expiry > System.currentTimeMillis() / 1000);
        // The card's date text must equal ExpireDateFormatter's output for that same expiry.
        assertEquals(ExpireDateFormatter.INSTANCE.formatExpireDate(expiry),
                ((TextView) card.findViewById(R.id.tv_expiredDate)).getText().toString());
        // the default avatar is the placeholder while the avatar loads
        assertNotNull(((ImageView) card.findViewById(R.id.iv_avatar)).getDrawable());
    }

    @Test
    public void aLoggedOutSubscribeOpensTheLoginDialogAndBuysNothing() throws Exception {
        openFromMeTab();
        // Set to paid anyway, so any purchase started here would go through; the test expects
        // none.
        BillingClient.setNextPurchasePaid(true);
        shop.findViewById(R.id.tv_btn_buy).performClick();
        assertEquals(LoginDialogActivity.class.getName(), started().getComponent().getClassName());
        // The loading layout stays hidden because no purchase begins.
        assertEquals(View.GONE, page.getLoadingLayout().getVisibility());
        // 40 rounds of 250 ms move the main looper's clock on 10 s, giving delayed purchase work
        // time to run before the null state is checked.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
        assertNull(viewModel().getPurchaseState().getValue());
    }

    @Test
    public void privilegePreviewOpensAndCloses() throws Exception {
        openFromMeTab();
        // The preview button is looked up inside the v_multi_shimejis block, since other blocks
        // may hold views with the same id.
        shop.findViewById(R.id.v_multi_shimejis).findViewById(R.id.mTvPreview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShopItemPreviewDialog && dialog.isShowing());
        assertEquals(context.getString(R.string.shop_eight_shimejis_title),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.iv_btn_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void purchaseChainRunsOnceAndRequestsTheDomains() throws Exception {
        // The server's base URL without its last character, the form the CDN domain is expected to
        // take after the domain request.
        String self = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        DomainManager.setCdnDomain("https://media.example");
        // Resets the chain to a fresh process's state, with its one queued step and no request
        // out.
        purchaseChainNotRunYet();
        PurchaseChain.INSTANCE.start(context);
        // Right after start the queue is already drained, while the domain request finishes later
        // and sets the CDN domain to the server.
        assertTrue(PurchaseChain.steps.isEmpty());
        await(() -> self.equals(DomainManager.INSTANCE.getCdnDomain()));

        DomainManager.setCdnDomain("https://media.example");
        // The chain is already marked started, so this start requests nothing and the domain set
        // just before stays.
        PurchaseChain.INSTANCE.start(context);
        settle(() -> !DomainManager.requesting);
        assertEquals("https://media.example", DomainManager.INSTANCE.getCdnDomain());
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
        // With billing unreachable, the purchase reports one error with code -100. The sleep and
        // idle give any further callback time to arrive, so the list must still hold exactly one
        // entry.
        BillingClient.setServiceAvailable(false);
        billing.launchPurchaseFlow(activity, new SkuDetails("one_month", "US$2.99", "P1M"), listener);
        await(() -> !calls.isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("error -100"), calls);

        calls.clear();
        // Called directly with OK and two purchases, the model passes the whole list to the
        // listener in one call.
        billing.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Arrays.asList(
                new Purchase("a", "one_month", "t1"), new Purchase("b", "one_year", "t2")));
        assertEquals(Collections.singletonList("purchases 2"), calls);
    }
}
