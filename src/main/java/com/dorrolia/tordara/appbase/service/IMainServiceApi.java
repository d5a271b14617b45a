/*
 * Single-method contract that starts the main activity from a caller-supplied Context.
 */
package com.dorrolia.tordara.appbase.service;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IMainServiceApi {

    void startMainActivity(Context context);
}
