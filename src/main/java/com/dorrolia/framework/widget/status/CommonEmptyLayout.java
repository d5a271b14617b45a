/*
 * Centered, vertical container for the common empty-status layout. Each of the three constructors
 * inflates that layout with this view as parent, keeps the resulting binding, then sets
 * orientation and gravity. getView returns the container itself.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonEmptyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CommonEmptyLayout extends LinearLayout {

    /**
     * Set once in every constructor, so callers can reach the empty-state child views through it
     * right after construction.
     */
    public final LayoutFmStatusCommonEmptyBinding binding;

    public View getView() {
        return this;
    }

    public CommonEmptyLayout(Context context) {
        super(context);
        // The inflater comes from this view's context, so the empty layout is built with the same
        // theme and resources as the container.
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutFmStatusCommonEmptyBinding inflated = LayoutFmStatusCommonEmptyBinding.inflate(inflater, this);
        // Throws NullPointerException if inflate returns null, so binding is never null once
        // construction ends.
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…tyBinding::inflate, this)");
        this.binding = inflated;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        // Used when the view is declared in XML; it performs the same setup as the one-argument
        // constructor.
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutFmStatusCommonEmptyBinding inflated = LayoutFmStatusCommonEmptyBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…tyBinding::inflate, this)");
        this.binding = inflated;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        LayoutFmStatusCommonEmptyBinding inflated = LayoutFmStatusCommonEmptyBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…tyBinding::inflate, this)");
        this.binding = inflated;
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.CENTER);
    }
}
