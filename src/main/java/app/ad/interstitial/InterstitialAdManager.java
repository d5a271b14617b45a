/*
 * Decides whether an interstitial should appear when a screen opens and, if so, asks AdMobManager
 * to show it. showIfEligible first counts the open in the shared static adData, then checks
 * shouldShowAd and DisplayChecker.canShow. If either refuses, the caller's callback runs at once;
 * otherwise the callback is wrapped in an InterstitialCallbackWrapper passed to the show call.
 * shouldShowAd refuses when DevConfig disables ads or the user is VIP, and otherwise decides by
 * the open count.
 */
package app.ad.interstitial;

import android.app.Activity;

import com.dorrolia.admob.AdMobManager;
import com.dorrolia.admob.interstitialad.CheckShowAdData;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.login.api.ILoginServiceApi;

import app.device.DevConfig;
import app.device.ui.DisplayChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final class InterstitialAdManager {
    /**
     * Shared open counter and last-open time used by every call on this class.
     */
    public static final CheckShowAdData adData;
    public static final InterstitialAdManager instance = new InterstitialAdManager();

    static {
        adData = new CheckShowAdData();
    }

    public final void showIfEligible(@NotNull Activity activity, @NotNull String fromSource, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Counting before the check means the first call sees openCount 1 and so never shows an
        // ad.
        recordOpen();

        if (!shouldShowAd() || !DisplayChecker.canShow(activity)) {
            callback.invoke();
            return;
        }

        showAdMob(activity, fromSource, callback);

    }

    public final void showAdMob(Activity activity, String source, Function0<Unit> callback) {
        AdMobManager.Companion.showInterstitial(activity, source, new InterstitialCallbackWrapper(callback));
    }

    public final boolean shouldShowAd() {
        boolean showAd;
        if (DevConfig.INSTANCE.isAdDisabled()) {
            FMLog.INSTANCE.errorWithTag("InterstitialAdManager", "ad disable");
            return false;
        }

        // A missing login service counts as non-VIP, leaving the decision to the open-count rule.
        ILoginServiceApi service = Axis.Companion.getService(ILoginServiceApi.class);
        if (service != null) {
            if (service.isVip()) {
                FMLog.INSTANCE.warnWithTag("InterstitialAdManager", "curr is vip, do not show ad");
                return false;
            }
        }

        // Never on the first open, always on the second, randomly on opens 3-10, always on opens 11-50.
        int openCount = adData.getOpenCount();
        // Example: openCount 2 shows, 7 flips a coin, 51 or more shows nothing, and 0, when
        // recordOpen has not run yet, also shows nothing.
        if (openCount != 1) {
            if (openCount != 2) {
                if (3 <= openCount && openCount < 11) {
                    showAd = Random.Default.nextBoolean();
                } else if (11 <= openCount && openCount < 51) {
                    showAd = true;
                } else {
                    showAd = false;
                }
            } else {
                showAd = true;

            }
        } else {
            showAd = false;
        }
        FMLog.INSTANCE
                .warnWithTag("InterstitialAdManager",
                        "showAd=" + showAd + ", openCount=" + adData.getOpenCount());
        return showAd;
    }

    public final void recordOpen() {
        adData.setOpenCount(adData.getOpenCount() + 1);
        // The last-open time is only stored; nothing in this class reads it.
        adData.setLastOpenTime(System.currentTimeMillis());
    }
}
