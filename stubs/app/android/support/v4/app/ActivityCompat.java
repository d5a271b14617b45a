package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Plain stand-in for the support library's ActivityCompat (com.android.support, not served here),
 * which the served arouter-api calls where a Jetifier would point it at AndroidX: hands on to it.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
