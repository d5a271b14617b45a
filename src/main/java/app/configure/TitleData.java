/*
 * Describes a title bar: the title text and its styling, the back icon, the background, an
 * optional underline, and an optional end text with its own styling, margin and click listener.
 * The no-arg constructor and the mask constructor fill unspecified values from AFDefaults at
 * construction time. Two defaults are fixed here instead: the background is white and the
 * underline is shown. The fields are public and mutable even though only getters are exposed.
 * equals and hashCode cover all thirteen fields, so both follow the current field values.
 */
package app.configure;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Px;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleData {
    /**
     * Null means no title text; both default paths leave it null.
     */
    public String title;
    @ColorInt
    public int titleColor;
    public float titleSize;
    public boolean titleBold;
    /**
     * Drawable resource id, defaulting to AFDefaults' back icon.
     */
    @DrawableRes
    public int backIconRes;
    /**
     * Color value; it defaults to Color.WHITE, not to AFDefaults' backgroundColor.
     */
    @ColorInt
    public int backgroundColor;
    /**
     * True on both default paths.
     */
    public boolean showUnderLine;
    @ColorInt
    public int underLineColor;
    /**
     * Optional trailing text; both default paths leave it null, and the click listener too.
     */
    public String endText;
    @ColorInt
    public int endTextColor;
    public float endTextSize;
    /**
     * Margin in pixels; its default from AFDefaults is already converted from 15 dp.
     */
    @Px
    public int endTextMarginEnd;
    public View.OnClickListener endTextClickListener;

    public TitleData() {
        // Same result as the mask constructor with every bit set: nulls for title, end text and
        // listener, a white background, the underline shown, and the rest taken from AFDefaults.
        this(null, AFDefaults.INSTANCE.getTitleColor(), AFDefaults.INSTANCE.getTitleSize()
                , AFDefaults.INSTANCE.isTitleBold(), AFDefaults.INSTANCE.getBackIcon(), Color.WHITE
                , true, AFDefaults.INSTANCE.getUnderLineColor()
                , null, AFDefaults.INSTANCE.getEndTextColor()
                , AFDefaults.INSTANCE.getEndTextSize(), AFDefaults.INSTANCE.getEndTextMarginEnd(), null);
    }


    /**
     * Stores each argument as given with no checks, so the strings and the listener may be null.
     */
    public TitleData(String title, @ColorInt int titleColor, float titleSize,
                     boolean titleBold, @DrawableRes int backIconRes, @ColorInt int backgroundColor,
                     boolean showUnderLine, @ColorInt int underLineColor,
                     String endText, @ColorInt int endTextColor,
                     float endTextSize, @Px int endTextMarginEnd,
                     View.OnClickListener endTextClickListener) {
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.titleBold = titleBold;
        this.backIconRes = backIconRes;
        this.backgroundColor = backgroundColor;
        this.showUnderLine = showUnderLine;
        this.underLineColor = underLineColor;
        this.endText = endText;
        this.endTextColor = endTextColor;
        this.endTextSize = endTextSize;
        this.endTextMarginEnd = endTextMarginEnd;
        this.endTextClickListener = endTextClickListener;
    }

    // Applies defaults for the parameters flagged in mask.
    public TitleData(String title, int titleColor, float titleSize,
                     boolean titleBold, int backIconRes, int backgroundColor,
                     boolean showUnderLine, int underLineColor,
                     String endText, int endTextColor,
                     float endTextSize, int endTextMarginEnd,
                     View.OnClickListener endTextClickListener, int mask, DefaultConstructorMarker marker) {
        // Each of the 13 parameters owns one bit, from 0x1 for title up to 0x1000 for the
        // listener. For example, mask 0x121 sets 0x1, 0x20 and 0x100, so title and endText become
        // null and the background becomes white while the other arguments are kept. The marker
        // argument is never read.
        this((mask & 0x1) != 0 ? null : title,
                (mask & 0x2) != 0 ? AFDefaults.INSTANCE.getTitleColor() : titleColor,
                (mask & 0x4) != 0 ? AFDefaults.INSTANCE.getTitleSize() : titleSize,
                (mask & 0x8) != 0 ? AFDefaults.INSTANCE.isTitleBold() : titleBold,
                (mask & 0x10) != 0 ? AFDefaults.INSTANCE.getBackIcon() : backIconRes,
                (mask & 0x20) != 0 ? Color.WHITE : backgroundColor,
                (mask & 0x40) != 0 ? true : showUnderLine,
                (mask & 0x80) != 0 ? AFDefaults.INSTANCE.getUnderLineColor() : underLineColor,
                (mask & 0x100) != 0 ? null : endText,
                (mask & 0x200) != 0 ? AFDefaults.INSTANCE.getEndTextColor() : endTextColor,
                (mask & 0x400) != 0 ? AFDefaults.INSTANCE.getEndTextSize() : endTextSize,
                (mask & 0x800) != 0 ? AFDefaults.INSTANCE.getEndTextMarginEnd() : endTextMarginEnd,
                (mask & 0x1000) != 0 ? null : endTextClickListener);
    }

    public final int getBackIconRes() {
        return backIconRes;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final String getEndText() {
        return endText;
    }

    public final View.OnClickListener getEndTextClickListener() {
        return endTextClickListener;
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

    public final boolean isShowUnderLine() {
        return showUnderLine;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isTitleBold() {
        return titleBold;
    }

    public final int getTitleColor() {
        return titleColor;
    }

    public final float getTitleSize() {
        return titleSize;
    }

    public final int getUnderLineColor() {
        return underLineColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleData)) {
            return false;
        }
        TitleData other = (TitleData) o;
        // areEqual treats two nulls as equal and otherwise uses String.equals.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (titleColor != other.titleColor) {
            return false;
        }
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches floatToIntBits in hashCode.
        if (Float.compare(titleSize, other.titleSize) != 0) {
            return false;
        }
        if (titleBold != other.titleBold) {
            return false;
        }
        if (backIconRes != other.backIconRes) {
            return false;
        }
        if (backgroundColor != other.backgroundColor) {
            return false;
        }
        if (showUnderLine != other.showUnderLine) {
            return false;
        }
        if (underLineColor != other.underLineColor) {
            return false;
        }
        if (!Intrinsics.areEqual(endText, other.endText)) {
            return false;
        }
        if (endTextColor != other.endTextColor) {
            return false;
        }
        if (Float.compare(endTextSize, other.endTextSize) != 0) {
            return false;
        }
        if (endTextMarginEnd != other.endTextMarginEnd) {
            return false;
        }
        // Listeners are compared with their own equals.
        if (!Intrinsics.areEqual(endTextClickListener, other.endTextClickListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the title's hash (0 when null) and folds in each field in the order equals
        // checks them, multiplying by 31 at each step; int overflow simply wraps.
        int result = title == null ? 0 : title.hashCode();
        result = result * 31 + titleColor;
        result = result * 31 + Float.floatToIntBits(titleSize);
        result = result * 31 + (titleBold ? 1 : 0);
        result = result * 31 + backIconRes;
        result = result * 31 + backgroundColor;
        result = result * 31 + (showUnderLine ? 1 : 0);
        result = result * 31 + underLineColor;
        result = result * 31 + (endText == null ? 0 : endText.hashCode());
        result = result * 31 + endTextColor;
        result = result * 31 + Float.floatToIntBits(endTextSize);
        result = result * 31 + endTextMarginEnd;
        result = result * 31 + (endTextClickListener == null ? 0 : endTextClickListener.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The output is labelled AFTitleData rather than TitleData.
        return "AFTitleData(title=" + title + ", titleColor=" + titleColor + ", titleSize=" + titleSize
                + ", titleBold=" + titleBold + ", backIconRes=" + backIconRes + ", backgroundColor="
                + backgroundColor + ", showUnderLine=" + showUnderLine + ", underLineColor=" + underLineColor
                + ", endText=" + endText + ", endTextColor=" + endTextColor + ", endTextSize=" + endTextSize
                + ", endTextMarginEnd=" + endTextMarginEnd + ", endTextClickListener=" + endTextClickListener + ")";
    }
}
