/*
 * Shows one privilege row. The constructor inflates its binding into this FrameLayout, then reads
 * the image, text, divider flag and preview flag from the PrivilegeItemView styleable.
 * Construction always ends with applyStyledAttributes, which writes into the binding's views, so
 * the binding must be assigned before that call. The preview's click handler is attached
 * separately through setPreviewClickListener.
 */
package com.dorrolia.tordara.shop.member.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrolia.tordara.lite.R;
import com.dorrolia.tordara.shop.databinding.LayoutShopMemberPrivilegeItemBinding;

import app.view.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivilegeItemView extends FrameLayout {
    public final LayoutShopMemberPrivilegeItemBinding binding;
    public final AttributeSet attributes;

    public PrivilegeItemView(Context context, AttributeSet attributes) {
        super(context, attributes);
        this.attributes = attributes;
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // Passing this as parent puts the layout's views inside this view rather than in a
        // detached tree.
        LayoutShopMemberPrivilegeItemBinding inflated = LayoutShopMemberPrivilegeItemBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…emBinding::inflate, this)");
        this.binding = inflated;
        inflated.getRoot();
        // Must follow the binding assignment, because applyStyledAttributes writes into the
        // binding's views.
        applyStyledAttributes();
    }

    public PrivilegeItemView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null, which is how the one-argument constructor
        // ends up with no XML attributes.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public PrivilegeItemView(Context context) {
        this(context, null, 2, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final AttributeSet getAttributeSet() {
        return this.attributes;
    }

    public final void applyStyledAttributes() {
        TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(this.attributes, R.styleable.PrivilegeItemView);
        // When an attribute is unset, the defaults used here are resource id 0 for the image, null
        // text, a shown divider and a hidden preview.
        this.binding.imgPrivilege.setImageResource(obtainStyledAttributes.getResourceId(R.styleable.PrivilegeItemView_privilege_image, 0));
        this.binding.txtPrivilegeDescription.setText(obtainStyledAttributes.getString(R.styleable.PrivilegeItemView_privilege_text));
        boolean showDivider = obtainStyledAttributes.getBoolean(R.styleable.PrivilegeItemView_show_divider, true);
        boolean showPreview = obtainStyledAttributes.getBoolean(R.styleable.PrivilegeItemView_show_preview, false);
        // setGone takes true to hide, so each flag is negated: show_preview false hides tvPreview,
        // and show_divider false hides the divider.
        ViewUtils.setGone(this.binding.tvPreview, !showPreview);
        ViewUtils.setGone(this.binding.divider, !showDivider);
        // Recycled only after the last read; the TypedArray must not be touched after this.
        obtainStyledAttributes.recycle();
    }

    /**
     * Only tvPreview gets the listener, and that view stays hidden unless show_preview is true.
     */
    public final void setPreviewClickListener(View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.tvPreview.setOnClickListener(listener);
    }
}
