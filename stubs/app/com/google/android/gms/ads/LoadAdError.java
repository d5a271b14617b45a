package com.google.android.gms.ads;

/** Plain stand-in for Google Mobile Ads (play-services-ads, not served here): a failed load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
