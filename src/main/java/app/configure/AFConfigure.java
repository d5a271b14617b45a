/*
 * Holds per-screen settings: a content layout given either as a resource id or as a View, plus
 * flags for layout, status bar, background and immersive mode, an enabled/dismissed state, a
 * status view provider and title data. The starting values are copied from the shared AFDefaults
 * singleton by the field initializers each time an instance is built, so later changes to the
 * defaults do not reach instances that already exist. Equality, hashing and the string form use
 * only the two content-layout fields, so two configurations that differ only in colors or flags
 * compare equal.
 */
package app.configure;

import android.view.View;

import app.popup.PopupProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AFConfigure {
    /**
     * Layout resource id; 0 when none was given, as the no-arg constructor leaves it.
     */
    public final int contentLayoutId;
    public final View contentLayout;

    public boolean useBaseLayout = AFDefaults.INSTANCE.isUseBaseLayout();
    public boolean fitsSystemWindows = AFDefaults.INSTANCE.isFitsSystemWindows();

    public boolean statusBarDarkFont = AFDefaults.INSTANCE.isStatusBarDarkFont();
    public int backgroundColor = AFDefaults.INSTANCE.getBackgroundColor();
    public int statusBarColor = AFDefaults.INSTANCE.getStatusBarColor();
    public boolean immersive = AFDefaults.INSTANCE.isImmersive();

    /**
     * Starts true, while the other flags either come from AFDefaults or start false.
     */
    public boolean enabled = true;
    public boolean dismissed;

    public PopupProvider statusViewProvider;
    public TitleData titleData;

    public AFConfigure() {
        // Mask 3 sets bits 1 and 2, so both arguments are replaced, giving id 0 and a null View.
        this(0, null, 3, null);
    }

    public AFConfigure(int contentLayoutId, View contentLayout) {
        this.contentLayoutId = contentLayoutId;
        this.contentLayout = contentLayout;
    }

    // Applies defaults for the parameters flagged in mask.
    public AFConfigure(int contentLayoutId, View contentLayout, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects id 0 and bit 2 a null View; for example, mask 2 keeps the given id and
        // drops the view. The marker argument is never read.
        this((mask & 1) != 0 ? 0 : contentLayoutId, (mask & 2) != 0 ? null : contentLayout);
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final View getContentLayout() {
        return contentLayout;
    }

    public final int getContentLayoutId() {
        return contentLayoutId;
    }

    public final boolean isImmersive() {
        return immersive;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getStatusBarColor() {
        return statusBarColor;
    }

    public final boolean isStatusBarDarkFont() {
        return statusBarDarkFont;
    }

    public final boolean isDismissed() {
        return dismissed;
    }

    public final PopupProvider getStatusViewProvider() {
        return statusViewProvider;
    }

    public final TitleData getTitleData() {
        return titleData;
    }

    public final boolean isUseBaseLayout() {
        return useBaseLayout;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public final void setTitleData(TitleData titleData) {
        this.titleData = titleData;
    }

    public final void setUseBaseLayout(boolean useBaseLayout) {
        this.useBaseLayout = useBaseLayout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AFConfigure)) {
            return false;
        }
        AFConfigure other = (AFConfigure) o;
        if (contentLayoutId != other.contentLayoutId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses View.equals.
        if (!Intrinsics.areEqual(contentLayout, other.contentLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal instances hash alike; a null
        // view adds 0.
        int result = contentLayoutId * 31;
        View layout = contentLayout;
        return result + (layout == null ? 0 : layout.hashCode());
    }

    @Override
    public String toString() {
        return "AFConfigure(contentLayoutId=" + contentLayoutId + ", contentLayout=" + contentLayout + ")";
    }
}
