package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Plain stand-in for Bugly's crash reporting, a remote service that can't be reached from here
 * (the real SDK looks up its upload host at start): it takes the set-up and reports nothing.
 */
public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }

        public void setAppChannel(String channel) {
        }
    }
}
