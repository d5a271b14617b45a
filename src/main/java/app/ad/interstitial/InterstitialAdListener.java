/*
 * Callbacks telling a caller how one interstitial show attempt ended.
 */
package app.ad.interstitial;

public interface InterstitialAdListener {
    void onDismissed();

    void onNotShown();

    void onShowFailed(int code, String message);

    void onShown();
}
