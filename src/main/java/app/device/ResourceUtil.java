/*
 * Static shortcuts that resolve string, color, drawable and formatted-string resources through the
 * Resources of AppState.appContext, so that context must be set before any call. The color and
 * drawable lookups use the overloads that take no theme.
 */
package app.device;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import d.f.d.app.AppState;

public class ResourceUtil {

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static Resources getResources() {
        return AppState.appContext.getResources();
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

}
