/*
 * Preloads and caches one rewarded ad for a configured ad unit. setAdId must be called before
 * loadAd, which starts a load only when no ad is cached and none is in flight. A failed load posts
 * retryTask after 3000 ms, which spends one retry and calls loadAd again. A successful load stores
 * the ad in rewardedAd, where it stays, because nothing in this class clears it.
 */
package app.ad.rewarded;

import android.content.Context;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import d.f.d.app.AppState;
import app.statistics.StatisticsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RewardedAdLoader {

	public static final Companion Companion = new Companion(null);
	public String adId;
	public RewardedAd rewardedAd;
	public boolean loading;
	/**
	 * Retries left; starting from 5, consecutive failures give five retries 3 s apart, and they
	 * stop once the count reaches 0. The success path here leaves the count unchanged.
	 */
	public int retryCount = 5;
	public Runnable retryTask;
	
	public RewardedAdLoader() {
		// A single Runnable instance, so loadAd can cancel a pending retry before starting its own
		// load.
		this.retryTask = () -> {
			Intrinsics.checkNotNullParameter(RewardedAdLoader.this, "this$0");
			RewardedAdLoader.this.retryCount--;
			RewardedAdLoader.this.loadAd();
		};
	}
	
	public final void scheduleRetry(long delayMillis) {
		if (this.retryCount <= 0) {
			return;
		}
		FMTaskExecutor.Companion.getInstance().postDelayed(this.retryTask, delayMillis);
	}
	
	// Does nothing while an ad is cached or a load is already running.
	public final void loadAd() {
		if (this.rewardedAd == null && !this.loading) {
			this.loading = true;
			// Cancels a queued retry so a direct load is not followed by a duplicate one.
			FMTaskExecutor.Companion.getInstance().cancel(this.retryTask);
			RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
				
				@Override
				public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
					Intrinsics.checkNotNullParameter(loadAdError, "p0");
					// Cleared before scheduling so the retried loadAd passes its guard.
					RewardedAdLoader.this.loading = false;
					FMLog.INSTANCE
							.warnWithTag("AdMobRewardedAdLoader", "rewarded ad onAdFailedToLoad");
					StatisticsUtil.INSTANCE.onEventWithLabel(
							"ad_rewarded_load_result", "失败");
					RewardedAdLoader.this.scheduleRetry(3000);
				}
				
				@Override
				public void onAdLoaded(@NotNull RewardedAd loadedAd) {
					Intrinsics.checkNotNullParameter(loadedAd, "p0");
					RewardedAdLoader.this.loading = false;
					RewardedAdLoader.this.rewardedAd = loadedAd;
					FMLog.INSTANCE
							.warnWithTag("AdMobRewardedAdLoader", "rewarded ad onAdLoaded");
					StatisticsUtil.INSTANCE.onEventWithLabel(
							"ad_rewarded_load_result", "成功");
				}
			};
			Context context = AppState.instance.getContext();
			String adUnitId = this.adId;
			// Throws when setAdId has not run, so the null assignment below is never reached.
			if (adUnitId == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mRewardedAdId");
				adUnitId = null;
			}
			RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), loadCallback);
		}
	}
	
	public final void setAdId(@NotNull String adId) {
		Intrinsics.checkNotNullParameter(adId, "adId");
		this.adId = adId;
	}
	
	
	public static final class Companion {
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
