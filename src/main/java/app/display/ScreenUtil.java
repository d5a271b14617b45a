/*
 * Reports screen and display sizes and the status bar height in pixels. Sizes use the application
 * context from AppState, and the status bar height uses the context the caller passes in.
 */
package app.display;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import d.f.d.app.AppState;

public class ScreenUtil {
    public static int getScreenHeight() {
        // getRealMetrics is available from API 17 and reports the full physical display; the
        // fallback reports the app's resource metrics, which can be smaller when system bars are
        // excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) AppState.instance.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealMetrics(dm);
                return dm.heightPixels;
            }
            // Reached when no window service is returned.
            return getDisplayHeight();
        } else {
            return getDisplayHeight();
        }
    }

    public static int getScreenWidth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) AppState.instance.getContext().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealMetrics(dm);
                return dm.widthPixels;
            }
            return getDisplayWidth();
        } else {
            return getDisplayWidth();
        }
    }

    /**
     * Uses the application's resource metrics, with no API check.
     */
    public static int getDisplayHeight() {
        return AppState.instance.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth() {
        return AppState.instance.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;

        // Looks up the platform dimen by name; getIdentifier returns 0 when it is absent, so the
        // height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }
}
