/*
 * Single-method contract that starts a fragment; it takes no arguments and returns nothing.
 */
package com.dorrolia.tordara.google.api;

import androidx.annotation.Keep;

@Keep
public interface IGoogleSimpleApi {

    void startGoogleSimpleFragment();
}
