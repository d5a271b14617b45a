/*
 * Adapts a no-argument callback to InterstitialAdListener, running it once the ad flow ends: after
 * dismissal, after a failed show, or when nothing was shown.
 */
package app.ad.interstitial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterstitialCallbackWrapper implements InterstitialAdListener {
    private final Function0<Unit> callback;

    public InterstitialCallbackWrapper(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onShowFailed(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.callback.invoke();
    }

    @Override
    public void onDismissed() {
        this.callback.invoke();
    }

    @Override
    public void onNotShown() {
        this.callback.invoke();
    }
}
