package com.ta.utdid2.device;

import android.content.Context;
import android.provider.Settings;

/** Plain stand-in for the UTDID SDK, which no registry here serves: the device id is ANDROID_ID. */
public final class UTDevice {
    private UTDevice() {
    }

    public static String getUtdid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
