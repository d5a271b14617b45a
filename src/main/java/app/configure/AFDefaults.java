/*
 * Stores app-wide UI defaults for the status bar, background, title bar and its end text, back
 * icon, base-layout flags and permission callbacks. They live in public static fields and are read
 * through getters on the INSTANCE singleton. The static initializer sets them when the class is
 * first touched, and AFConfigure and TitleData read them whenever they create an instance. Only
 * statusBarColor has a setter; the other values change only by assigning the public fields
 * directly.
 */
package app.configure;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.dorrolia.tordara.lite.R;

import pub.devrel.easypermissions.EasyPermissions;

import app.display.DensityUtil;

public final class AFDefaults {
    /**
     * This is created before the static block runs, but every getter reads the static fields at
     * call time, so it still sees the initialized values.
     */
    public static final AFDefaults INSTANCE = new AFDefaults();

    public static boolean fitsSystemWindows;


    public static int titleColor;
    public static int endTextMarginEnd;
    public static boolean statusBarDarkFont;
    public static int backgroundColor;
    public static EasyPermissions.PermissionCallbacks permissionCallbacks;

    public static float endTextSize;
    public static float titleSize;

    public static int underLineColor;
    /**
     * useBaseLayout starts true. fitsSystemWindows, titleBold and permissionCallbacks keep the Java
     * defaults of false and null.
     */
    public static boolean useBaseLayout = true;
    public static boolean titleBold;
    public static boolean injectAutowired;
    public static boolean immersive;
    public static int backIcon;
    public static int endTextColor;
    public static int statusBarColor;

    @ColorInt public static final int DEFAULT_GREY_TITLE_COLOR = 0xFF333333;

    static {
        statusBarDarkFont = true;
        backgroundColor = Color.WHITE;
        immersive = true;
        backIcon = R.drawable.common_icon_back_black;
        titleSize = 18f;
        titleColor = DEFAULT_GREY_TITLE_COLOR;
        underLineColor = 0xfff4f4f4;
        injectAutowired = true;
        endTextSize = 16;
        endTextColor = 0xff999999;
        // Converted with the system display density at class initialization; at density 2.0, 15 dp
        // gives (int)(30 + 0.5) = 30 px.
        endTextMarginEnd = DensityUtil.dp2px(15);

        // Unlike backgroundColor, which holds a color value, this stores a color resource id.
        statusBarColor = android.R.color.transparent;
    }

    public final int getBackIcon() {
        return backIcon;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final EasyPermissions.PermissionCallbacks getPermissionCallbacks() {
        return permissionCallbacks;
    }

    public final boolean isImmersive() {
        return immersive;
    }

    public final boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    public final int getStatusBarColor() {
        return statusBarColor;
    }

    public final boolean isStatusBarDarkFont() {
        return statusBarDarkFont;
    }

    public final boolean isInjectAutowired() {
        return injectAutowired;
    }

    public final boolean isTitleBold() {
        return titleBold;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final int getEndTextColor() {
        return endTextColor;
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

    public final int getUnderLineColor() {
        return underLineColor;
    }

    public final boolean isUseBaseLayout() {
        return useBaseLayout;
    }

    public final void setStatusBarColor(int statusBarColor) {
        AFDefaults.statusBarColor = statusBarColor;
    }
}
