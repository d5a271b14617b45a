package app.device.ui;

import android.app.Activity;

/** Whether a full-screen ad may cover an activity. */
public final class DisplayChecker {
    private DisplayChecker() {
    }

    public static boolean canShow(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
