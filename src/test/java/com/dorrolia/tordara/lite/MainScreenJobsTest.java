/*
 * Drives MainActivity through Robolectric's ActivityController against the test server inherited
 * from ServerTest, covering the tab bar, the start-up chain of service, widget broadcast, ad load
 * and rate-me dialog, the login-token check, the floating pet button and deep-link routing. Each
 * test starts the activity with start, which keeps the controller so the @After step can take it
 * through pause, stop and destroy. idle drains the main looper so posted work runs before an
 * assertion. next takes the next recorded activity launch off the shadow Application's queue.
 */
package com.dorrolia.tordara.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.account.AccountModel;
import app.home.ratedialog.RateMeDialog;
import app.home.widget.HouseWidgetTutorialDialog;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.admob.AdMobManager;
import com.dorrolia.auth.ELoginType;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.tordara.lite.tordara.api.ITordaraServiceApi;
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;
import com.dorrolia.tordara.lite.tordara.classification.TordaraClassificationListActivity;
import com.dorrolia.tordara.lite.tordara.housewidget.TordaraHouseWidget;
import com.dorrolia.tordara.lite.tordara.preview.TordaraPreviewDialog;
import com.dorrolia.tordara.lite.tordara.service.TordaraService;
import com.dorrolia.tordara.lite.widget.MainFloatingButton;
import com.dorrolia.tordara.shop.ShopActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import login.event.LoginEvent;
import pet.option.OptionHolder;
import testsupport.ServerTest;
import tordara.placeholder.EmptyTordaraHolder;

/** The launcher activity as the app starts it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest extends ServerTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void aFreshListService() throws Exception {
        // Removes any tordara list service registered by an earlier test, so no instance from that
        // test is reused here.
        axisServices().remove(ITordaraServiceApi.class);
    }

    @After
    public void closeTheScreenAndThePets() {
        closeAllPets();
        if (controller != null) {
            // Completes the lifecycle that setup() began, so each test ends with its activity
            // destroyed.
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out; a null intent lets Robolectric supply a default launch intent.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving the clock forward;
        // delayed posts need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        // Each call consumes one recorded start, so consecutive calls see successive launches, and
        // a call returns null once none remain.
        return shadowOf((Application) context).getNextStartedActivity();
    }

    @Test
    public void theAppStartsToTheHomeTabAndMeShowsTheMePage() throws Exception {
        MainActivity main = start(null);
        ViewGroup tabs = main.findViewById(R.id.tabContainer);
        // Two tabs are expected: Home at index 0 and Me at index 1.
        assertEquals(2, tabs.getChildCount());
        View home = tabs.getChildAt(0);
        View me = tabs.getChildAt(1);
        assertEquals("Home", ((TextView) home.findViewById(R.id.tvTabName)).getText().toString());
        assertEquals("Me", ((TextView) me.findViewById(R.id.tvTabName)).getText().toString());
        assertEquals(R.drawable.selector_main_tab_home, shadowOf(((ImageView) home.findViewById(
                R.id.ivTabIcon)).getDrawable()).getCreatedFromResId());
        // The expected colour is resolved from the tab text selector in the selected state, so the
        // check follows the resource and not a fixed colour value.
        int selected = main.getColorStateList(R.color.selector_main_tab_text).getColorForState(new int[] {android.R.attr.state_selected}, 0);
        assertEquals(selected, ((TextView) home.findViewById(R.id.tvTabName)).getCurrentTextColor());
        assertTrue(home.isSelected());
        assertFalse(me.isSelected());

        RecyclerView list = main.findViewById(R.id.rv_tordara);
        // await polls until the home list adapter holds more than eight items, so the list has
        // loaded before the tab switch.
        await(() -> list.getAdapter().getItemCount() > 8);

        me.performClick();
        idle();
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        // Clicking the Me tab moves the pager to page 1 and swaps the selected state between the
        // two tab views.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(me.isSelected());
        assertFalse(home.isSelected());
        assertTrue(main.findViewById(R.id.layout_user_profile).isShown());
    }

    @Test
    public void atStartTheServiceWidgetDomainsAdsAndRateMeFollowInTurn() throws Exception {
        purchaseChainNotRunYet();
        // Clearing any loaded interstitial means the non-null check further down proves that the
        // start-up chain loaded one itself.
        AdMobManager.Companion.getInstance().getInterstitialAdLoader().interstitialAd = null;
        MainActivity main = start(null);
        // The first service started by the launch is TordaraService.
        assertEquals(TordaraService.class.getName(), shadowOf((Application) context).getNextStartedService().getComponent().getClassName());
        // The OptionHolder post marks how far the start-up chain has run, and no rate-me dialog
        // may appear on this first start.
        await(() -> posted(OptionHolder.class));
        assertFalse(ShadowDialog.getLatestDialog() instanceof RateMeDialog);

        Intent update = new Intent(context, TordaraHouseWidget.class).setAction(TordaraHouseWidget.Companion.getUpdateTordaraAction());
        assertFalse(shadowOf((Application) context).getBroadcastIntents().stream().anyMatch(update::filterEquals));
        // The update broadcast was absent just before; advancing the paused clock by one second
        // releases the delayed widget update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(shadowOf((Application) context).getBroadcastIntents().stream().anyMatch(update::filterEquals));
        assertNull(AdMobManager.Companion.getInstance().getInterstitialAdLoader().interstitialAd);
        // A further second plus a full idle lets the interstitial load finish, so the ad load
        // comes after the widget update in the chain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        idle();
        assertTrue(AdMobManager.Companion.getInstance().getInterstitialAdLoader().interstitialAd != null);

        // the pets were opened four times: the next start asks for a rating
        controller.pause().stop().destroy();
        // With the open count stored as 4, the next start meets the rate-me condition, so the
        // latest dialog must be a RateMeDialog.
        CommonDBCache.INSTANCE.put(R.string.db_tordara_open_count, 4);
        start(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateMeDialog);
    }

    @Test
    public void theSystemLoginAnswerChecksTheLoginToken() throws Exception {
        start(null);
        // The listener ignores both outcomes because the test waits on the LoginEvent post
        // instead.
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, "main-token", "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
            }

            public void onLoginSuccess(UserOauthEntity entity) {
            }
        });
        await(() -> posted(LoginEvent.class));
        // The server does not know this token, so the next token check must fail.
        AccountModel.INSTANCE.getUserOauth().setToken("no-such-token");
        // Posting OptionHolder(true) starts the token check; the rejected token clears the user,
        // which the wait below detects as null.
        EventBus.getDefault().post(new OptionHolder(true));
        await(() -> AccountModel.INSTANCE.getUserOauth() == null);
    }

    @Test
    public void theFloatingButtonOpensTheFirstDesktopPetAndItsGuideShowsOnce() throws Exception {
        MainActivity main = start(null);
        // The fab view sits inside MainFloatingButton, so its parent is the custom button whose
        // binding holds both fab and overlay.
        MainFloatingButton button = (MainFloatingButton) main.findViewById(R.id.fab).getParent();
        // With no pet on the desktop the button is hidden.
        assertEquals(View.GONE, button.binding.fab.getVisibility());

        ITordaraServiceApi service = Axis.getService(ITordaraServiceApi.class);
        // Pet 1011 must be in the loaded list before it can be downloaded and placed on the
        // desktop.
        await(() -> service.getTordaraListData().getAllTordaraMap().containsKey("1011"));
        TordaraData pet = service.getTordaraListData().getAllTordaraMap().get("1011");
        download(pet);
        // Adding the first desktop pet shows the button together with its guide overlay.
        service.addTordara(new AnimTordaraAttr(pet, 0, 0, 0f, null, false, 62, null));
        await(() -> button.binding.fab.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, button.binding.overlay.getVisibility());

        // The click opens the preview for the first desktop pet with its id 1011 as the id extra
        // and hides the overlay.
        button.binding.fab.performClick();
        Intent preview = next();
        assertEquals(TordaraPreviewDialog.class.getName(), preview.getComponent().getClassName());
        assertEquals("1011", preview.getStringExtra("id"));
        assertEquals(View.GONE, button.binding.overlay.getVisibility());

        // Removing the only pet hides the button again; adding it back shows the button but the
        // overlay stays gone, because the guide shows once.
        service.removeTordara("1011");
        idle();
        assertEquals(View.GONE, button.binding.fab.getVisibility());
        service.addTordara(new AnimTordaraAttr(pet, 0, 0, 0f, null, false, 62, null));
        await(() -> button.binding.fab.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, button.binding.overlay.getVisibility());

        // the first pet put on the desktop (the preview posts this as it closes) brings the widget tutorial
        EventBus.getDefault().post(new EmptyTordaraHolder());
        // idle lets the subscriber run, so the tutorial dialog exists before the check.
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HouseWidgetTutorialDialog);
    }

    @Test
    public void aDeepLinkOpensItsScreenOnce() throws Exception {
        // ARouter keeps the first Application of this JVM; the app has only this one
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // setAccessible is needed for the private mContext field; set with a null receiver writes
        // the static value.
        router.setAccessible(true);
        router.set(null, context);
        // A shop deep link in the launch intent is routed to ShopActivity.
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("tordara://app/shop/home")));
        idle();
        assertEquals(ShopActivity.class.getName(), next().getComponent().getClassName());
        // Pausing and resuming must not route the same link again; next returning null shows there
        // was no second launch.
        controller.pause().resume();
        idle();
        assertNull(next());

        // A link delivered as a new intent while the activity is running is routed too, and its
        // query parameters become extras.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tordara://app/tordara/classification?category=hot&title=Hot")));
        idle();
        Intent classification = next();
        assertEquals(TordaraClassificationListActivity.class.getName(), classification.getComponent().getClassName());
        assertEquals("hot", classification.getStringExtra("category"));
        assertEquals("Hot", classification.getStringExtra("title"));

        // a Home banner's link goes the same way
        await(() -> main.findViewById(R.id.iv_banner) != null);
        ((View) main.findViewById(R.id.iv_banner).getParent()).performClick();
        idle();
        // The banner data from the test server links to the classification screen with category
        // cats, and it is routed like a deep link.
        assertEquals("cats", next().getStringExtra("category"));
    }
}
