/*
 * Preloads one interstitial ad for a configured ad unit, keeps it cached and shows it on request.
 * setAdId must come before loadAd, which starts a load only when nothing is cached or in flight; a
 * failed load posts retryTask, which spends one retry and calls loadAd again. showAd either
 * reports onNotShown and starts a load when the cache is empty, or installs full-screen callbacks
 * that forward to the listener and call reloadAd after the ad shows, is dismissed or fails. The
 * fields interstitialAd, loading and retryCount are the state these paths share.
 */
package app.ad.interstitial;

import android.app.Activity;
import android.content.Context;

import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import d.f.d.app.AppState;
import app.statistics.StatisticsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InterstitialAdLoader {
	
	public static final Companion Companion = new Companion(null);
	/**
	 * Ad unit id passed to InterstitialAd.load; while it is null, loadAd throws
	 * UninitializedPropertyAccessException.
	 */
	public String adId;
	/**
	 * The cached loaded ad; while it is non-null loadAd does nothing, and reloadAd clears it.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * True from the start of a load until either load callback runs, so overlapping loadAd calls
	 * are dropped.
	 */
	public boolean loading;
	/**
	 * Retries left after failed loads, and each retryTask run takes one. Starting at 5 with 3000
	 * ms delays, a run of failures gives at most five retries 3 s apart after the first failed
	 * load, because the next failure sees 0 and posts nothing. A successful load resets it to 5.
	 */
	public int retryCount = 5;
	public Runnable retryTask;
	
	public InterstitialAdLoader() {
		// Kept as a single Runnable instance so loadAd can cancel a pending retry by identity
		// before starting a fresh load.
		this.retryTask = () -> {
			Intrinsics.checkNotNullParameter(InterstitialAdLoader.this, "this$0");
			InterstitialAdLoader.this.retryCount--;
			InterstitialAdLoader.this.loadAd();
		};
	}
	
	public final void scheduleRetry(long delayMillis) {
		// No retry once the budget is spent; a later load then has to come from loadAd, reloadAd
		// or showAd.
		if (this.retryCount <= 0) {
			return;
		}
		FMTaskExecutor.Companion.getInstance().postDelayed(this.retryTask, delayMillis);
	}
	
	// Does nothing while an ad is cached or a load is already running.
	public final void loadAd() {
		if (this.interstitialAd == null && !this.loading) {
			this.loading = true;
			// Drops any retry already posted, so a load started directly is not followed by a
			// second, queued one.
			FMTaskExecutor.Companion.getInstance().cancel(this.retryTask);
			InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
				@Override
				public void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
					Intrinsics.checkNotNullParameter(loadAdError, "p0");
					// Clearing the flag before scheduling the retry lets the retried loadAd pass
					// its guard.
					InterstitialAdLoader.this.loading = false;
					FMLog.INSTANCE.warnWithTag(
							"AdMobInterstitialAdLoader", Intrinsics.stringPlus(
									"InterstitialAd preload onAdFailedToLoad ", loadAdError));
					StatisticsUtil.INSTANCE.onEventWithLabel(
							"ad_interstitial_load_result", "失败");
					InterstitialAdLoader.this.scheduleRetry(3000);
				}
				
				@Override
				public void onAdLoaded(@NotNull InterstitialAd loadedAd) {
					Intrinsics.checkNotNullParameter(loadedAd, "p0");
					InterstitialAdLoader.this.loading = false;
					InterstitialAdLoader.this.retryCount = 5;
					InterstitialAdLoader.this.interstitialAd = loadedAd;
					FMLog.INSTANCE.warnWithTag(
							"AdMobInterstitialAdLoader", "InterstitialAd preload onAdLoaded");
					StatisticsUtil.INSTANCE.onEventWithLabel(
							"ad_interstitial_load_result", "成功");
				}
			};
			Context context = AppState.instance.getContext();
			String adUnitId = this.adId;
			// Without setAdId this throws, so the assignment below it is never reached.
			if (adUnitId == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAdId");
				adUnitId = null;
			}
			InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), loadCallback);
		}
	}
	
	public final void reloadAd() {
		// The cache must be null first, or loadAd would return without loading.
		this.interstitialAd = null;
		loadAd();
	}
	
	public final void setAdId(@NotNull String interstitialAdId) {
		Intrinsics.checkNotNullParameter(interstitialAdId, "interstitialAdId");
		this.adId = interstitialAdId;
	}
	
	public final void showAd(@NotNull Activity activity, @NotNull String source,
							 @Nullable InterstitialAdListener interstitialAdListener) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(source, "source");
		InterstitialAd ad = this.interstitialAd;
		// No cached ad: tell the listener at once and start a load so a later call may find one.
		if (ad == null) {
			if (interstitialAdListener != null) {
				interstitialAdListener.onNotShown();
			}
			loadAd();
			StatisticsUtil.INSTANCE.onEventWithLabel(
					"ad_interstitial_show_result", Intrinsics.stringPlus(
							source, "-无广告"));
			return;
		}
		if (ad != null) {
			// Installed on every show, so the callbacks capture this call's listener and source.
			ad.setFullScreenContentCallback(new FullScreenContentCallback() {
				
				@Override
				public void onAdDismissedFullScreenContent() {
					FMLog.INSTANCE.warnWithTag(
							"AdMobInterstitialAdLoader", "InterstitialAd on ad dismissed");
					if (interstitialAdListener != null) {
						interstitialAdListener.onDismissed();
					}
					// Dismissal ends the ad; dropping it and loading a fresh one prepares the next
					// show.
					InterstitialAdLoader.this.reloadAd();
				}
				
				@Override
				public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
					Intrinsics.checkNotNullParameter(adError, "p0");
					FMLog.INSTANCE
							.warnWithTag("AdMobInterstitialAdLoader",
									Intrinsics.stringPlus("InterstitialAd failed to show ", adError));
					if (interstitialAdListener != null) {
						int code = adError.getCode();
						String message = adError.getMessage();
						Intrinsics.checkNotNullExpressionValue(message, "p0.message");
						interstitialAdListener.onShowFailed(code, message);
					}
					// A failed show also discards the ad and fetches another.
					InterstitialAdLoader.this.reloadAd();
					StatisticsUtil.INSTANCE.onEventWithLabel(
							"ad_interstitial_show_result", Intrinsics.stringPlus(
									source, "-失败"));
				}
				
				@Override
				public void onAdImpression() {
					FMLog.INSTANCE.warnWithTag("AdMobInterstitialAdLoader",
							"InterstitialAd onAdImpression");
				}
				
				@Override
				public void onAdShowedFullScreenContent() {
					FMLog.INSTANCE.warnWithTag(
							"AdMobInterstitialAdLoader", "InterstitialAd on ad showed");
					if (interstitialAdListener != null) {
						interstitialAdListener.onShown();
					}
					// The ad is dropped as soon as it appears, so the next load runs while this
					// one is still on screen.
					InterstitialAdLoader.this.reloadAd();
					StatisticsUtil.INSTANCE.onEventWithLabel(
							"ad_interstitial_show_result", Intrinsics.stringPlus(
									source, "-成功"));
				}
			});
		}
		InterstitialAd adToShow = this.interstitialAd;
		// Shows the cached ad; the callbacks installed above then report the outcome.
		if (adToShow != null) {
			adToShow.show(activity);
		}
	}
	
	
	/**
	 * Holds no members; it exists only as the static Companion instance.
	 */
	public static final class Companion {
		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
