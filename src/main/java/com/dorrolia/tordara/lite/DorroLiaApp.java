package com.dorrolia.tordara.lite;

import app.account.AccountModel;
import app.net.http.core.ApiConfig;
import app.network.common.RequestParams;
import app.network.common.SignInterceptor;
import app.configure.AFDefaults;
import app.core.auth.AuthManager;
import app.core.auth.LoginSession;
import app.device.MetaDataReader;
import d.f.d.app.AppState;
import d.f.d.dbcache.DbCacheHelper;
import cn.com.dranelix.fileloader.FileLoader;
import cn.com.dranelix.network.HttpMaster;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shop;
import com.dorrolia.framework.core.CommonApplication;
import com.dorrolia.tordara.lite.tordara.classification.ARouter$$Group$$tordara;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application entry point. onCreate runs a fixed order: session restore, HTTP client, file loader,
 * channel-tagged reporting, then routing.
 */
public final class DorroLiaApp extends CommonApplication {

    /**
     * Clears the account state, then restores a cached LoginSession if one exists. With no cached
     * entry, AuthManager is left as it was.
     */
    public final void initComponents() {
        // Keep the reset before the restore so that the cached user is applied last.
        AccountModel.INSTANCE.reset();

        // Restore the cached user info, if any
        LoginSession userInfo = DbCacheHelper.instance.get(R.string.db_fm_account, LoginSession.class);
        if (userInfo != null) {
            AuthManager.INSTANCE.setAuthInfo(userInfo);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();

        // All three timeouts are set to 60, and the base URL is resolved once, at startup.
        ApiConfig config = new ApiConfig.Builder().connectTimeout(60).writeTimeout(60).readTimeout(60)
                .baseUrl(RequestParams.instance.resolveBaseUrl()).build();
        // Init failures are rethrown only while the app is in the foreground. Otherwise the trace
        // is printed and startup continues.
        try {
            HttpMaster.INSTANCE.init(new SignInterceptor(), config);
        } catch (Exception e) {
            if (AppState.instance.isInForeground()) {
                throw e;
            }
            e.printStackTrace();
        }
        AFDefaults.INSTANCE.setStatusBarColor(R.color.colorPinkDarkest);
        // This must come after HttpMaster.init, because FileLoader takes the client that init
        // created.
        FileLoader.INSTANCE.setHttpClient(HttpMaster.INSTANCE.getHttpClient(), this);

        // Falls back to "google" when no "channel" meta-data is set. The null check still throws
        // if the reader returns null.
        String channel = MetaDataReader.INSTANCE.getMetaData(this, "channel", "google");
        Intrinsics.checkNotNull(channel);
        initUmeng("YOUR_UMENG_APP_KEY", channel);
        initCrashReport("YOUR_CRASH_REPORT_APP_ID", channel);
        // Router logging and debug mode are on only in the foreground, and they are switched on
        // before ARouter.init.
        if (AppState.instance.isInForeground()) {
            ARouter.openLog();
            ARouter.openDebug();
        }

        // ARouter finds its own route group by scanning the app's dex files, which a JVM host lacks.
        // init looks up that group's interceptor service, so it is registered first.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$shop());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$tordara());
    }

}
