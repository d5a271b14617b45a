/*
 * Converts dp and sp values to pixels using the system display metrics.
 */
package app.display;

import android.content.res.Resources;

public class DensityUtil {
    public static float density = 0f;

    /**
     * dp转px
     */
    public static int dp2px(float dpVal) {
        // A density of 0 means it has not been read yet; after the first call the value is cached.
        if (density == 0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * sp转px
     */
    public static float sp2px(float sp) {
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
