package app.configure;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.dorrolia.tordara.lite.R;

import pub.devrel.easypermissions.EasyPermissions;

import app.display.DensityUtil;

/**
 * Process-wide defaults held in static fields. Writes affect every object built afterwards.
 */
public final class AFDefaults {
    public static final AFDefaults INSTANCE = new AFDefaults();

    public static boolean fitsSystemWindows;


    public static int titleColor;
    public static int endTextMarginEnd;
    public static boolean titleBarVisible;
    public static int statusBarColor;
    public static EasyPermissions.PermissionCallbacks statusBarStyle;

    public static float endTextSize;
    public static float titleSize;

    public static int backgroundColor;
    /**
     * statusBarDark starts true. fitsSystemWindows, enabled and statusBarStyle keep the Java
     * defaults of false and null.
     */
    public static boolean statusBarDark = true;
    public static boolean enabled;
    public static boolean titleBold;
    public static boolean immersive;
    public static int backIcon;
    public static int underLineColor;
    public static int titleBarColor;

    @ColorInt public static final int DEFAULT_GREY_TITLE_COLOR = 0xFF333333;

    static {
        titleBarVisible = true;
        statusBarColor = Color.WHITE;
        immersive = true;
        backIcon = R.drawable.common_icon_back_black;
        titleSize = 18f;
        titleColor = DEFAULT_GREY_TITLE_COLOR;
        backgroundColor = 0xfff4f4f4;
        titleBold = true;
        endTextSize = 16;
        underLineColor = 0xff999999;
        // Converted during class initialisation with the system density at that moment: 15dp at
        // density 3 is 45px.
        endTextMarginEnd = DensityUtil.dp2px(15);

        // This holds a color resource id, not an ARGB value, unlike the other color fields here.
        titleBarColor = android.R.color.transparent;
    }

    public final int getBackIcon() {
        return backIcon;
    }

    public final int getStatusBarColor() {
        return statusBarColor;
    }

    public final EasyPermissions.PermissionCallbacks getStatusBarStyle() {
        return statusBarStyle;
    }

    public final boolean isImmersive() {
        return immersive;
    }

    public final boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public final int getTitleBarColor() {
        return titleBarColor;
    }

    public final boolean isTitleBarVisible() {
        return titleBarVisible;
    }

    public final boolean isTitleBold() {
        return titleBold;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final int getUnderLineColor() {
        return underLineColor;
    }

    public final int getEndTextMarginEnd() {
        return endTextMarginEnd;
    }

    public final float getEndTextSize() {
        return endTextSize;
    }

    public final float getTitleSize() {
        return titleSize;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final boolean isStatusBarDark() {
        return statusBarDark;
    }

    /**
     * Only AFConfigure objects created after this call pick up the new value.
     */
    public final void setTitleBarColor(int titleBarColor) {
        AFDefaults.titleBarColor = titleBarColor;
    }
}
