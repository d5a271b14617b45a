package com.umeng.commonsdk;

import android.content.Context;

/** Plain stand-in for the Umeng SDK's set-up, which no registry here serves: it sets up nothing. */
public final class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
