/*
 * Exercises the Me tab fragment, the developer screen and its ad switch, settings, the feedback
 * form, the rate-me dialog and the login dialog against the test server inherited from ServerTest.
 * Before each test the user is logged out and Axis is given a stub shop service that records each
 * toShop call as from,fromId,index in shopCalls. After each test the stub is removed and the
 * foreground flag is reset. Helpers log in through AccountModel and wait for the LoginEvent, take
 * recorded activity starts, drain the main looper, and read the last toast after draining.
 */
package com.dorrolia.tordara.lite.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountModel;
import app.account.AccountStore;
import app.ad.interstitial.InterstitialAdLoader;
import app.ad.interstitial.InterstitialAdManager;
import app.core.auth.LoginSession;
import app.home.me.MeItemEntity;
import app.home.ratedialog.RateMeDialog;
import app.prilatia.PrilaTia;

import com.dorrolia.admob.AdMobManager;
import com.dorrolia.auth.ELoginType;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.login.ui.LoginDialogActivity;
import com.dorrolia.shop.api.IShopServiceApi;
import com.dorrolia.tordara.lite.me.api.IMeServiceApi;
import com.dorrolia.tordara.lite.me.dev.DevActivity;
import com.dorrolia.tordara.lite.me.home.MeFragment;
import com.dorrolia.tordara.lite.me.home.MeViewModel;
import com.dorrolia.tordara.lite.me.setting.FeedbackActivity;
import com.dorrolia.tordara.lite.me.setting.SettingActivity;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog;
import com.dorrolia.tordara.lite.tordara.search.SearchTordaraActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import d.f.d.app.AppState;
import d.f.d.dbcache.DbCacheHelper;
import d.f.d.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import login.event.LoginEvent;
import login.event.LoginEventMarker;
import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import cn.com.dranelix.network.HttpMaster;
import testsupport.ServerTest;

/** The Me tab, settings, feedback, rate-me and the login dialog, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends ServerTest {
    /**
     * The stub shop adds one entry per toShop call, and the Me tab test checks the whole list as
     * one string.
     */
    private final List<String> shopCalls = new ArrayList<>();

    @Before
    public void loggedOutWithAShop() throws Exception {
        // Each test begins logged out, so the Me tab and settings start in their logged-out state.
        logOutOnceLoaded();
        // Resets the toast utility, so the helper toast() reads only messages shown during this
        // test.
        ToastUtils.toast = null;
        // a shop that records where it was opened from
        axisServices().put(IShopServiceApi.class, new IShopServiceApi() {
            public void consumePurchaseHistory(Context context) {
            }

            public void toShop(Context context, String from, String fromId, long index) {
                // For example, a call from the Me tab with no id and index 0 records "me,null,0".
                shopCalls.add(from + "," + fromId + "," + index);
            }
        });
    }

    @After
    public void noShop() throws Exception {
        axisServices().remove(IShopServiceApi.class);
        // Undoes the true that the developer-row test sets, so later tests see the default.
        AppState.inForeground = false;
    }

    private UserOauthEntity login(String thirdToken) throws Exception {
        // The list gives the anonymous listener somewhere it can store the entity from inside its
        // callback.
        List<UserOauthEntity> user = new ArrayList<>();
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, thirdToken, "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
            }

            public void onLoginSuccess(UserOauthEntity entity) {
                user.add(entity);
            }
        });
        // Both the LoginEvent and the success callback must have happened before the first stored
        // entity is returned.
        await(() -> posted(LoginEvent.class) && !user.isEmpty());
        return user.get(0);
    }

    private Intent next() {
        return shadowOf((Application) context).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String toast() {
        // Draining first makes sure a toast posted to the main thread has been recorded before
        // lastMessage is read.
        idle();
        return ToastUtils.lastMessage;
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void meTabShowsLoggedOutLoggedInAndVipAndItsRowsOpenTheirScreens() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // The fragment is hosted in a plain AppCompatActivity and committed synchronously, so its
        // view exists when requireView is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        idle();
        View v = me.requireView();
        assertEquals(View.VISIBLE, visibility(v, R.id.layout_unlogin));
        assertEquals(View.GONE, visibility(v, R.id.layout_login));
        v.findViewById(R.id.layout_unlogin).performClick();
        assertEquals(LoginDialogActivity.class.getName(), next().getComponent().getClassName());
        v.findViewById(R.id.tv_btn_get_it).performClick();

        UserOauthEntity user = login("me-tab");
        idle();
        assertEquals(View.GONE, visibility(v, R.id.layout_unlogin));
        assertEquals(View.VISIBLE, visibility(v, R.id.layout_login));
        assertEquals(View.GONE, visibility(v, R.id.iv_crown_icon));
        assertEquals("Tester", ((TextView) v.findViewById(R.id.tv_nickname)).getText().toString());
        // The id row shows "ID: " followed by the user id, and the copy button puts only the bare
        // id on the clipboard.
        assertEquals("ID: " + user.getUserId(), ((TextView) v.findViewById(R.id.tv_user_id)).getText().toString());
        v.findViewById(R.id.tv_btn_copy_user_id).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(user.getUserId()), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A vip purchase verification is posted straight to the test server with the user's token;
        // the checkToken call after it picks up the new VIP state.
        HttpMaster.INSTANCE.getHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "v5/googlepay/v4verify")
                .post(new FormBody.Builder().add("token", user.getToken()).add("skus", "one_month")
                        .add("purchaseToken", "me-tab").add("type", "vip").build()).build()).execute().close();
        AccountModel.INSTANCE.checkToken();
        // LoginEventMarker is awaited as the sign that checkToken has finished updating the
        // account.
        await(() -> posted(LoginEventMarker.class));
        assertEquals(View.VISIBLE, visibility(v, R.id.iv_crown_icon));
        assertEquals(View.GONE, visibility(v, R.id.layout_get_vip));

        ViewGroup rows = v.findViewById(R.id.mRv);
        // Three rows outside debug, in order: the YouTube link, settings and the shop row.
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(0).performClick();
        assertEquals(context.getString(R.string.tordara_youtube_home_url), next().getDataString());
        rows.getChildAt(1).performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        rows.getChildAt(2).performClick();
        // Expects two me,null,0 entries in total: one from the earlier get-it click and one from
        // this row.
        assertEquals("[me,null,0, me,null,0]", shopCalls.toString());
        host.getSupportFragmentManager().beginTransaction().remove(me).commitNow(); // off the EventBus
    }

    @Test
    public void theDeveloperRowsAdsOffLeavesOutTheSearchsInterstitial() throws Exception {
        AppState.inForeground = true; // the dev row is only in debug
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With the foreground flag set, the menu gains a fourth, developer row; its onClick is
        // invoked directly rather than through a view.
        List<MeItemEntity> debugRows = new MeViewModel(host.getApplication()).getMenuItems(host, false);
        assertEquals(4, debugRows.size());
        debugRows.get(3).getOnClick().invoke();
        // The intent recorded by the dev row is the one used to build DevActivity.
        DevActivity dev = Robolectric.buildActivity(DevActivity.class, next()).setup().get();
        dev.findViewById(R.id.cb_dev_ad_disable).performClick();
        ((EditText) dev.findViewById(R.id.et_dev_country)).setText("DE");
        // the screen shows what is stored
        DevActivity again = Robolectric.buildActivity(DevActivity.class).setup().get();
        // A new DevActivity reads the stored values back, so the checkbox and the country survive
        // a fresh screen.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_dev_ad_disable)).isChecked());
        assertEquals("DE", ((EditText) again.findViewById(R.id.et_dev_country)).getText().toString());

        // an ad loaded and the search's next open the second, which always shows one
        InterstitialAdLoader loader = AdMobManager.Companion.getInstance().getInterstitialAdLoader();
        AdMobManager.Companion.getInstance().loadAds();
        await(() -> loader.interstitialAd != null);
        ITordaraServiceApi service = Axis.getService(ITordaraServiceApi.class);
        service.fetchTordaraList();
        // Waits until the list comes from the network, so the search has data to match.
        await(() -> service.getTordaraListData().getFromNet());
        SearchTordaraActivity search = Robolectric.buildActivity(SearchTordaraActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.mEtInputSearch)).setText("mochi");
        search.findViewById(R.id.mTvBtnSearch).performClick();
        RecyclerView list = search.findViewById(R.id.mRv);
        // Searching "mochi" must return exactly one pet.
        await(() -> list.getAdapter().getItemCount() == 1);
        // Setting the open count to 1 makes the next open the second, and the second open always
        // shows an ad.
        InterstitialAdManager.adData.setOpenCount(1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TordaraPreviewDialog.class.getName(), next().getComponent().getClassName());
        // The loaded ad is still present after the click, so with ads disabled on the dev screen
        // no interstitial was shown.
        assertNotNull(loader.interstitialAd);
    }

    @Test
    public void settingsOpenFeedbackAndPrivacyAndSignOutShowsOnlyWhenLoggedInThenLogsOutAndCloses() throws Exception {
        SettingActivity out = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // While logged out, the sign-out button is hidden.
        assertEquals(View.GONE, out.findViewById(R.id.tv_btn_sign_out).getVisibility());
        // Clearing the log leaves only this screen's analytics events for the check below.
        ShadowLog.clear();
        out.findViewById(R.id.v_feadback).performClick();
        Intent feedback = next();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("setting", feedback.getStringExtra("from"));
        // Feedback opened from settings has no star row; the default of true makes the false
        // result meaningful.
        assertFalse(feedback.getBooleanExtra("show_star", true));
        out.findViewById(R.id.v_privacy).performClick();
        assertEquals(context.getString(R.string.privacy_link), next().getDataString());
        // each row's event is counted when it is clicked
        assertEquals(Arrays.asList("setting_feedback_click", "me_privacy_click"), ShadowLog.getLogsForTag("MobclickAgent").stream()
                .map(l -> l.msg).filter(m -> m.endsWith("_click")).collect(Collectors.toList()));

        login("settings");
        // events is cleared after login, so the check below sees only the events posted by signing
        // out.
        events.clear();
        SettingActivity in = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View signOut = in.findViewById(R.id.tv_btn_sign_out);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        // Signing out logs the user out, posts LoginEvent(2), finishes the screen and shows the
        // success toast.
        signOut.performClick();
        assertFalse(AccountStore.isLoggedIn());
        assertTrue(events.contains(new LoginEvent(2)));
        assertTrue(in.isFinishing());
        assertEquals(context.getString(R.string.me_setting_sign_out_success), toast());
    }

    @Test
    public void feedbackChecksItsFormAndTheServerStoresItWithRateAndSource() throws Exception {
        FeedbackActivity plain = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(context, FeedbackActivity.class).putExtra("from", "setting")).setup().get();
        // Posting with empty text shows the empty-input toast and keeps the screen open.
        plain.findViewById(R.id.iv_btn_post).performClick();
        assertEquals(context.getString(R.string.profile_input_can_not_be_empty), toast());
        assertFalse(plain.isFinishing());
        ((EditText) plain.findViewById(R.id.mEditText)).setText("More pets please");
        plain.findViewById(R.id.iv_btn_post).performClick();
        assertTrue(plain.isFinishing());
        await(() -> server.feedbacks().size() == 1);
        // The server stores the form fields, and feedback sent from settings carries no rate.
        assertEquals("{content=More pets please, from=setting}", server.feedbacks().get(0).toString());

        FeedbackActivity rated = Robolectric.buildActivity(FeedbackActivity.class, new Intent(context, FeedbackActivity.class)
                .putExtra("show_star", true).putExtra("star", 0).putExtra("from", "rate")).setup().get();
        ((EditText) rated.findViewById(R.id.mEditText)).setText("Too slow");
        rated.findViewById(R.id.iv_btn_post).performClick();
        // With the star row shown and star 0, posting is refused until a star is chosen.
        assertEquals(context.getString(R.string.feedback_select_a_rating), toast());
        ((ViewGroup) rated.findViewById(R.id.layout_rate_me)).getChildAt(2).performClick();
        rated.findViewById(R.id.iv_btn_post).performClick();
        assertEquals(context.getString(R.string.feedback_submit_success), toast());
        await(() -> server.feedbacks().size() == 2);
        assertEquals("{content=Too slow, rate=3, from=rate}", server.feedbacks().get(1).toString());
    }

    @Test
    public void rateMeShowsWhenDueFiveStarsOpenTheStoreFewerMarkRatedAndOpenFeedback() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        IMeServiceApi me = Axis.getService(IMeServiceApi.class);
        // Four opens make the rate-me dialog due.
        for (int i = 0; i < 4; i++) {
            PrilaTia.instance.incrementTordaraOpenCount();
        }
        assertTrue(PrilaTia.instance.shouldShowRateMe());
        me.showRateMeDialog(host, null, true);
        assertFalse(PrilaTia.instance.shouldShowRateMe()); // shown less than two hours ago
        RateMeDialog dialog = (RateMeDialog) ShadowDialog.getLatestDialog();
        // The confirm button stays hidden until a star is picked.
        assertEquals(View.GONE, dialog.binding.confirm.getVisibility());
        // Child 4 is the fifth star: confirming opens this package's store page and closes the
        // dialog without setting the had-rated flag.
        dialog.binding.starLayout.getChildAt(4).performClick();
        assertEquals(View.VISIBLE, dialog.binding.confirm.getVisibility());
        dialog.binding.confirm.performClick();
        assertEquals("market://details?id=" + context.getPackageName(), next().getDataString());
        assertFalse(dialog.isShowing());
        assertFalse(CommonDBCache.INSTANCE.getBoolean(com.dorrolia.tordara.lite.appbase.R.string.db_had_rate_me, false));

        me.showRateMeDialog(host, null, true);
        dialog = (RateMeDialog) ShadowDialog.getLatestDialog();
        // Child 1 is two stars: the dialog switches its text, and confirming marks the app as
        // rated and opens feedback with star 2 and from rate.
        dialog.binding.starLayout.getChildAt(1).performClick();
        assertEquals(context.getString(R.string.rate_above_two_stars_content), dialog.binding.content.getText().toString());
        dialog.binding.confirm.performClick();
        assertTrue(CommonDBCache.INSTANCE.getBoolean(com.dorrolia.tordara.lite.appbase.R.string.db_had_rate_me, false));
        Intent feedback = next();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getBooleanExtra("show_star", false));
        assertEquals(2, feedback.getIntExtra("star", 0));
        assertEquals("rate", feedback.getStringExtra("from"));

        me.showRateMeDialog(host, null, true);
        dialog = (RateMeDialog) ShadowDialog.getLatestDialog();
        // Closing without picking a star dismisses the dialog.
        dialog.binding.close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void googleSignInLogsInThroughTheServerAFailedOneShowsItAndDevLoginUsesTheDevToken() throws Exception {
        LoginDialogActivity google = Robolectric.buildActivity(LoginDialogActivity.class).setup().get();
        // Without EXTRA_SHOW_DEV the dev login button is hidden.
        assertEquals(View.GONE, google.findViewById(R.id.mBtnLoginTest).getVisibility());
        google.findViewById(R.id.mLlLoginGoogle).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(google).getNextStartedActivityForResult();
        Bundle account = new Bundle();
        account.putString("id", "google-1001");
        account.putString("displayName", "Ann");
        // The result carries an account bundle with an id and a displayName under
        // GoogleSignIn.EXTRA_ACCOUNT, and the dialog logs in with it through the server.
        shadowOf(google).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account));
        await(google::isFinishing);
        assertTrue(events.contains(new LoginEvent(1)));
        assertEquals("Ann", AccountModel.INSTANCE.getUserOauth().getNickname());
        // The login also writes the session to the database cache under db_fm_account, with the
        // same token that AccountStore returns.
        assertEquals(AccountStore.getToken(), DbCacheHelper.instance.get(com.dorrolia.login.R.string.db_fm_account, LoginSession.class).token);
        assertEquals(context.getString(com.dorrolia.login.R.string.login_successful), toast());

        // Logging out first means a null user after the cancelled attempt shows that nothing was
        // logged in.
        AccountModel.INSTANCE.logout(false);
        LoginDialogActivity cancelled = Robolectric.buildActivity(LoginDialogActivity.class).setup().get();
        cancelled.findViewById(R.id.mLlLoginGoogle).performClick();
        signIn = shadowOf(cancelled).getNextStartedActivityForResult();
        // A cancelled result shows the failure toast and leaves the dialog open.
        shadowOf(cancelled).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(context.getString(com.dorrolia.login.R.string.login_failed), toast());
        assertFalse(cancelled.isFinishing());
        assertNull(AccountModel.INSTANCE.getUserOauth());

        LoginDialogActivity dev = Robolectric.buildActivity(LoginDialogActivity.class, new Intent(context, LoginDialogActivity.class)
                .putExtra(LoginDialogActivity.EXTRA_SHOW_DEV, true)).setup().get();
        // The dev button logs in with the dev token, and the server answers with the nickname
        // sampleapp.
        dev.findViewById(R.id.mBtnLoginTest).performClick();
        await(dev::isFinishing);
        assertEquals("sampleapp", AccountModel.INSTANCE.getUserOauth().getNickname());
    }
}
