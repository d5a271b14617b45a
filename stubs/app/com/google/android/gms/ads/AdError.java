package com.google.android.gms.ads;

/** Plain stand-in for Google Mobile Ads (play-services-ads, not served here): an error code and message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
