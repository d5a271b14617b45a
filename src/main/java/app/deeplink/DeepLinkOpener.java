package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.activity.ActivityStackManager;
import app.account.AccountStore;
import app.platform.util.url.UrlUtils;

import d.b.a.a.b.ARouter;

import e.n.c.Intrinsics;
import e.s.StringsKt;

public final class DeepLinkOpener {

    public static final DeepLinkOpener instance = new DeepLinkOpener();

    /**
     * Links are either handed to the system viewer or sent through the router.
     */
    public final void openUrl(String url) {
        Intrinsics.e(url, "url");
        // http 链接交给系统打开，其余链接走路由
        if (StringsKt.x(url, "http", false, 2, null)) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            Activity activity = ActivityStackManager.INSTANCE.getTopActivity();
            // With no activity on top, the link is dropped without notice.
            if (activity != null) {
                activity.startActivity(intent);
            }
        } else {
            boolean login = Intrinsics.a("true", UrlUtils.INSTANCE.getQueryParam(url, "login"));
            // A login-gated link opens nothing while logged out; no login screen is shown.
            if (login && !AccountStore.isLoggedIn()) {
                return;
            }
            ARouter.d().build(Uri.parse(url)).navigation();
        }
    }
}
