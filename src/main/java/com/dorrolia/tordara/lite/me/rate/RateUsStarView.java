/*
 * An image view for one star in a rating row. It keeps its index, a checked flag and two drawable
 * resource ids. toggle and setChecked change the flag and swap the image together, while
 * setMChecked changes only the flag and leaves the shown image as it was. Both resource ids need
 * to be set before toggle or setChecked runs, because those two read them at call time.
 */
package com.dorrolia.tordara.lite.me.rate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RateUsStarView extends AppCompatImageView {
    public int position;
    public boolean checked;
    public int checkedRes;
    public int uncheckedRes;

    /**
     * Applies Kotlin-style default arguments: bit 2 replaces attributeSet with null and bit 4
     * replaces defStyleAttr with 0; bit 1 is never checked.
     */
    public /* synthetic */ RateUsStarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void toggle() {
        this.checked = !this.checked;

        // Picks the image from the new state, so flag and image stay in step.
        setImageResource(checked ? this.checkedRes : this.uncheckedRes);
    }

    /**
     * Reads the flag only; pairs with setMChecked, which does not touch the image.
     */
    public final boolean getMChecked() {
        return checked;
    }

    public final int getCheckedRes() {
        return checkedRes;
    }

    public final int getUncheckedRes() {
        return uncheckedRes;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;

        setImageResource(checked ? this.checkedRes : this.uncheckedRes);
    }

    public final void setMChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setCheckedRes(int checkedRes) {
        this.checkedRes = checkedRes;
    }

    public final void setUncheckedRes(int uncheckedRes) {
        this.uncheckedRes = uncheckedRes;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public RateUsStarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public RateUsStarView(Context context) {
        // Mask 6 is 2|4, so this resolves to (context, null, 0).
        this(context, null, 0, 6, null);
    }

    public RateUsStarView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and uses 0 for defStyleAttr.
        this(context, attributeSet, 0, 4, null);
    }
}
