package com.google.android.gms.common.api;

/** Plain stand-in for play-services-base's ApiException (not served here): a failed call with its status code. */
public class ApiException extends Exception {
    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
    }
}
