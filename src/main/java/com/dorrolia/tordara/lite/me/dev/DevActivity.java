package com.dorrolia.tordara.lite.me.dev;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DevActivity extends Activity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Has an empty body, so any argument, null included, is accepted and nothing happens.
         */
        public final void checkActivity(Activity activity) {
        }
    }
}
