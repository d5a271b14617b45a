package com.google.android.gms.ads;

/** Plain stand-in for Google Mobile Ads (play-services-ads, not served here): an ad request. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
