/*
 * Application base class that sets up process-wide services at startup. attachBaseContext wraps
 * the base context through LocaleManager and installs MultiDex. onCreate runs initSdks before the
 * superclass onCreate, then device and activity-stack setup, and ends in the empty initModules
 * hook for subclasses. initCrashReport and initUmeng set up crash reporting and analytics from
 * caller-supplied keys and a channel, and getResources pins the font scale to 1.0.
 */
package com.dorrolia.framework.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDex;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.env.BaseApplication;
import com.dorrolia.baseutil.log.FMLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.activity.ActivityStackManager;
import app.base.util.DeviceHelper;
import app.locale.LocaleManager;
import app.statistics.StatisticsUtil;
import d.f.d.app.AppState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CommonApplication extends BaseApplication {

    public static final CommonApplication.Companion companion = new CommonApplication.Companion(null);

    /**
     * Called from onCreate before super.onCreate, so AppState, logging, the statistics switch and
     * the database cache are set before base setup runs.
     */
    public void initSdks() {
        AppState.instance.setInForeground(false);
        FMLog.INSTANCE.setConfig(false, false, 4);
        StatisticsUtil.INSTANCE.setEnabled(!AppState.instance.isInForeground());
        CommonDBCache.INSTANCE.init(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The locale wrapper is applied before super, so the application's base context and the
        // resources read through it use the chosen locale; MultiDex.install then runs on the
        // attached context, before onCreate.
        super.attachBaseContext(LocaleManager.instance.wrapContext(base));
        MultiDex.install(this);
    }

    public final void initCrashReport(String appId, String channel) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(channel, "channel");
        String curPkgName = this.getPackageName();
        String curProcessName = AppState.instance.getProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash uploads are limited to the main process: an unknown process name, or one equal to
        // the package name, uploads. For example, process "pkg:remote" under package "pkg" does
        // not upload.
        strategy.setUploadProcess(curProcessName == null || Intrinsics.areEqual(curProcessName, curPkgName));
        strategy.setAppChannel(channel);
        CrashReport.initCrashReport(this.getApplicationContext(), appId, AppState.instance.isInForeground(), strategy);
    }

    public final void initUmeng(String appKey, String channel) {
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        Intrinsics.checkNotNullParameter(channel, "channel");
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, appKey, channel, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    /**
     * 字体缩放固定为1.0，不跟随系统字体大小
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every resources lookup but only writes the configuration when the scale differs:
        // 1.3 is reset to 1.0 once, and later calls skip the update.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return resources;
    }

    @Override
    public void onCreate() {
        initSdks();
        super.onCreate();
        DeviceHelper.init();
        ActivityStackManager.INSTANCE.register(this);
        initModules();
    }

    public void initModules() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
