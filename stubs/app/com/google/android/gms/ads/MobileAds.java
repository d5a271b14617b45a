package com.google.android.gms.ads;

import android.content.Context;

/** Plain stand-in for Google Mobile Ads (play-services-ads, not served here): set-up does nothing. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
