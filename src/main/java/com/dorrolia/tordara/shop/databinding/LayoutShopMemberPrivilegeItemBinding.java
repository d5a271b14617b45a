/*
 * Holds the views of layout_shop_member_privilege_item: a divider, an icon, a preview label and a
 * description. inflate requires a non-null parent, inflates the layout into that parent and then
 * binds the parent itself, so rootView is the parent and every lookup searches from it.
 */
package com.dorrolia.tordara.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrolia.tordara.shop.R$id;
import com.dorrolia.tordara.shop.R$layout;

import java.util.Objects;

public final class LayoutShopMemberPrivilegeItemBinding {
    public final View divider;
    public final ImageView imgPrivilege;
    public final View rootView;
    public final TextView tvPreview;
    public final AppCompatTextView txtPrivilegeDescription;

    /**
     * divider is typed as a plain View, so mDivider may be any kind of view; the description is an
     * AppCompatTextView, unlike the plain TextView used for the preview label.
     */
    public LayoutShopMemberPrivilegeItemBinding(View view, View view2, ImageView imageView, TextView textView, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.divider = view2;
        this.imgPrivilege = imageView;
        this.tvPreview = textView;
        this.txtPrivilegeDescription = appCompatTextView;
    }

    /**
     * No cast is applied to the root, so any View works, usually the parent passed by inflate.
     * Lookups run mDivider, mImgPrivilege, mTvPreview, mTxtPrivilegeDescription, and the exception
     * names the first that is missing.
     */
    public static LayoutShopMemberPrivilegeItemBinding bind(View view) {
        int id = R$id.mDivider;
        View findViewById = view.findViewById(id);
        if (findViewById != null) {
            id = R$id.mImgPrivilege;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R$id.mTvPreview;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R$id.mTxtPrivilegeDescription;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(id);
                    if (appCompatTextView != null) {
                        return new LayoutShopMemberPrivilegeItemBinding(view, findViewById, imageView, textView, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutShopMemberPrivilegeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated; the parent is needed because the layout is attached to it and then
        // bound through it.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R$layout.layout_shop_member_privilege_item, viewGroup);
        return bind(viewGroup);
    }

    public View getRoot() {
        return this.rootView;
    }
}
