/*
 * Checks when the interstitial ad appears before a preview by calling
 * InterstitialAdManager.showIfEligible at a chosen open count. It reads the shared
 * InterstitialAdLoader afterwards to tell whether an ad was used up. openAt stores the count one
 * below the target so the call itself makes that open. It then drains the main looper so pending
 * loads land, and asserts the completion callback ran exactly once. The first test walks counts
 * through the eligible window and then expects no ad for a subscribed member. The second checks
 * that scheduled retries refill both loaders on the main looper.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ad.interstitial.InterstitialAdLoader;
import app.ad.interstitial.InterstitialAdManager;
import app.ad.rewarded.RewardedAdLoader;
import app.account.AccountModel;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.admob.AdMobManager;
import com.dorrolia.auth.ELoginType;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import login.event.LoginEvent;
import testsupport.ServerTest;

/** The interstitial before a preview, through the Mobile Ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialRuleTest extends ServerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity to
     * show the ad over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The loader belongs to the AdMobManager singleton, so its interstitialAd and loading fields
     * carry over between tests in the same JVM; both tests reset them before relying on them.
     */
    private final InterstitialAdLoader loader = AdMobManager.Companion.getInstance().getInterstitialAdLoader();
    /**
     * Counts completion callbacks across all openAt calls; each call compares the value before and
     * after.
     */
    private int callbacks;

    /** Opens once at this count; true when an ad was shown (the loader dropped its ad to reload). */
    private boolean openAt(int count) {
        // Example: openAt(2) stores 1, so the show call below counts as the second open.
        InterstitialAdManager.adData.setOpenCount(count - 1);
        // Lets queued main-thread work, such as a finished ad load, run before the show decision
        // is made.
        shadowOf(Looper.getMainLooper()).idle();
        int before = callbacks;
        InterstitialAdManager.instance.showIfEligible(activity, "home_list", () -> {
            callbacks++;
            return Unit.INSTANCE;
        });
        // Checked straight after the call with no looper idle, so the callback must already have
        // run when showIfEligible returns, whether or not an ad was shown.
        assertEquals("the callback runs once, at once or after the ad", before + 1, callbacks);
        // A null ad afterwards is read as "shown", since the loader drops a shown ad; with nothing
        // loaded beforehand it also reads true, which is why the first openAt(2) ignores the
        // result.
        return loader.interstitialAd == null;
    }

    @Test
    public void theOpenCountDecidesNeverForAVipTheCallbackAlwaysRunsAndAdsPreload() throws Exception {
        // nothing loaded yet (a load cut off by an earlier test's end is forgotten): the eligible
        // second open shows nothing and still goes on
        loader.interstitialAd = null;
        loader.loading = false;
        openAt(2);

        // loadAds fills both the rewarded and the interstitial loader; the idle lets their load
        // callbacks land before the asserts.
        AdMobManager.Companion.getInstance().loadAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AdMobManager.Companion.getInstance().getRewardedAdLoader().rewardedAd);
        assertNotNull(loader.interstitialAd);

        // A false result needs an ad still present after the call, so for 51 and 80 the loader
        // must have reloaded, during an openAt's looper idle, after the shows at 2, 11, 30 and 50.
        for (int count : new int[]{1, 2, 11, 30, 50, 51, 80}) {
            assertEquals("open " + count, count >= 2 && count <= 50, openAt(count));
        }
        // Counts 3 to 10 run only for the callback check inside openAt; their show results are not
        // asserted.
        for (int count = 3; count <= 10; count++) {
            openAt(count);
        }

        // Both listener methods are empty; the test detects the finished login by waiting for the
        // posted LoginEvent instead.
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, "vip-ads", "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
            }

            public void onLoginSuccess(UserOauthEntity entity) {
            }
        });
        await(() -> posted(LoginEvent.class));
        // Marks the logged-in user as a subscriber; from here, counts inside the window (2 and 11)
        // must leave the loaded ad in place.
        Axis.getService(ILoginServiceApi.class).memberSubscribeTest();
        assertFalse(openAt(2));
        assertFalse(openAt(11));
        // Logs out so later tests in the same JVM do not run as a subscriber.
        AccountModel.INSTANCE.logout(false);
    }

    @Test
    public void aRetryAfterAFailedLoadLoadsOnTheMainThread() {
        RewardedAdLoader rewarded = AdMobManager.Companion.getInstance().getRewardedAdLoader();
        // All four fields are cleared so that an ad present afterwards can only have come from the
        // retries.
        rewarded.rewardedAd = null;
        rewarded.loading = false;
        loader.interstitialAd = null;
        loader.loading = false;
        // what a failed load does: a retry 3 s on
        rewarded.scheduleRetry(3000);
        loader.scheduleRetry(3000);
        // idleFor moves the paused main looper's clock forward 3 s so both delayed retries run;
        // the idle after it drains work those loads posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(rewarded.rewardedAd);
        assertNotNull(loader.interstitialAd);
    }
}
