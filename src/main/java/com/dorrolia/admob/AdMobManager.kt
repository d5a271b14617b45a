package com.dorrolia.admob

import android.app.Activity
import android.content.Context
import app.ad.interstitial.InterstitialAdListener
import app.ad.interstitial.InterstitialAdLoader
import app.ad.rewarded.RewardedAdLoader
import com.google.android.gms.ads.MobileAds

/** Owns the interstitial and rewarded loaders, gives them their ad unit ids and starts the ads SDK. */
class AdMobManager {
    val interstitialAdLoader = InterstitialAdLoader().apply { setAdId(INTERSTITIAL_AD_ID) }
    val rewardedAdLoader = RewardedAdLoader().apply { setAdId(REWARDED_AD_ID) }

    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }

    /** Preloads one interstitial and one rewarded ad. */
    fun loadAds() {
        interstitialAdLoader.loadAd()
        rewardedAdLoader.loadAd()
    }

    companion object {
        const val INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"
        const val REWARDED_AD_ID = "YOUR_REWARDED_AD_UNIT_ID"

        val instance = AdMobManager()

        /** Shows the preloaded interstitial; with none loaded, the listener hears onNotShown. */
        fun showInterstitial(activity: Activity, source: String, listener: InterstitialAdListener?) {
            instance.interstitialAdLoader.showAd(activity, source, listener)
        }
    }
}
