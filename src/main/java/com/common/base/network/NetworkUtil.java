/*
 * Reads the active network through the system ConnectivityManager: isConnected uses the given
 * context, getNetworkType uses the context held by AppState. Both treat a missing network as
 * offline.
 */
package com.common.base.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import d.f.d.app.AppState;

public final class NetworkUtil {
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The active network's ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE ...), -1 without one. */
    public static int getNetworkType() {
        NetworkInfo info = activeNetwork(AppState.instance.getContext());
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager gives null, which both callers read as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
