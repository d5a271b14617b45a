package com.dorrolia.tordara.lite.me.dev;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DevActivity extends Activity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void checkActivity(Activity activity) {
            activity.startActivity(new Intent(activity, DevActivity.class));
        }
    }
}
