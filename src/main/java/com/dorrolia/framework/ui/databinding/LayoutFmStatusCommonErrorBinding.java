/*
 * View binding for the common error status layout. inflate adds the layout into the given parent
 * and binds from that parent, so rootView is the parent itself. bind looks up the icon, retry
 * button and tips views and fails fast when any of them is absent.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.lite.R;

import java.util.Objects;

public final class LayoutFmStatusCommonErrorBinding {

    public final View rootView;

    public final FMImageView ivErrorIcon;

    public final FMTextView tvBtnRetry;

    public final FMTextView tvErrorTips;

    public LayoutFmStatusCommonErrorBinding(View rootView, FMImageView ivErrorIcon, FMTextView tvBtnRetry, FMTextView tvErrorTips) {
        this.rootView = rootView;
        this.ivErrorIcon = ivErrorIcon;
        this.tvBtnRetry = tvBtnRetry;
        this.tvErrorTips = tvErrorTips;
    }

    public static LayoutFmStatusCommonErrorBinding bind(View viewObject) {
        // id always holds the last ID looked up, so when a lookup returns null the exception names
        // that view; for example, a missing tv_btn_retry stops the chain with id set to it.
        int id;
        FMImageView ivErrorIcon = viewObject.findViewById(id = R.id.iv_error_icon);
        if (ivErrorIcon != null) {
            FMTextView tvBtnRetry = viewObject.findViewById(id = R.id.tv_btn_retry);
            if (tvBtnRetry != null) {
                FMTextView tvErrorTips = viewObject.findViewById(id = R.id.tv_error_tips);
                if (tvErrorTips != null) {
                    return new LayoutFmStatusCommonErrorBinding(viewObject, ivErrorIcon, tvBtnRetry, tvErrorTips);
                }
            }
        }

        String resourceName = viewObject.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutFmStatusCommonErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout's views are attached directly to it and then
        // found there.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_fm_status_common_error, parent);
        return bind(parent);
    }
}
