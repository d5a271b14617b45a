/*
 * Holds the views of the dialog_shop_item_preview layout: a ConstraintLayout root with close and
 * preview images, a bottom FrameLayout, a title and a description. inflate builds the layout
 * detached, adds it to the parent only when attachToParent is true, and passes it to bind. bind
 * resolves every child by id and throws before building the object if any is absent, so a returned
 * binding has no null fields.
 */
package com.dorrolia.tordara.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.tordara.shop.R$id;
import com.dorrolia.tordara.shop.R$layout;

public final class DialogShopItemPreviewBinding {
    public final ImageView ivBtnClose;
    public final ImageView ivPreview;
    public final FrameLayout layoutBottomBtn;
    public final ConstraintLayout rootView;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * Argument order is root, close image, preview image, bottom frame, description, then title;
     * the two ImageViews and the two TextViews share types, so swapping a pair still compiles.
     */
    public DialogShopItemPreviewBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivBtnClose = imageView;
        this.ivPreview = imageView2;
        this.layoutBottomBtn = frameLayout;
        this.tvDesc = textView;
        this.tvTitle = textView2;
    }

    /**
     * Lookups run in the order iv_btn_close, iv_preview, layout_bottom_btn, tv_desc, tv_title,
     * each only after the previous one succeeded. For example, if iv_preview is found but
     * layout_bottom_btn is not, id holds layout_bottom_btn when the throw is reached, and
     * getResourceName turns it into the message.
     */
    public static DialogShopItemPreviewBinding bind(View view) {
        int id = R$id.iv_btn_close;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R$id.iv_preview;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = R$id.layout_bottom_btn;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                if (frameLayout != null) {
                    id = R$id.tv_desc;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R$id.tv_title;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            return new DialogShopItemPreviewBinding((ConstraintLayout) view, imageView, imageView2, frameLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DialogShopItemPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is returned from inflate rather than the parent because attachToParent is
        // passed as false here; addView below attaches it only on request.
        View inflate = layoutInflater.inflate(R$layout.dialog_shop_item_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
