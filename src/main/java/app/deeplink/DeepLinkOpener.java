/*
 * Opens a link string from anywhere in the app. Web links go to the system as an ACTION_VIEW
 * intent started from the top activity. Every other link goes to ARouter, and can require a
 * logged-in user first.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.activity.ActivityStackManager;
import app.account.AccountStore;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkOpener {

    public static final DeepLinkOpener instance = new DeepLinkOpener();

    public final void openUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // http 链接交给系统打开，其余链接走路由
        if (url.startsWith("http")) {
            // The prefix test also matches https. With no top activity the intent is never started
            // and the call does nothing.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        } else {
            boolean login = Intrinsics.areEqual("true", Uri.parse(url).getQueryParameter("login"));
            if (login && !AccountStore.isLoggedIn()) {
                return;
            }
            ARouter.getInstance().build(Uri.parse(url)).navigation();
        }
    }
}
