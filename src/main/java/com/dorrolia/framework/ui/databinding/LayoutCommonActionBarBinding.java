/*
 * Inflates layout_common_action_bar straight into a given parent. It then wraps that parent
 * together with the back icon, the title and the underline found inside it.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrolia.tordara.lite.R;

/**
 * Views of layout_common_action_bar, a merge layout inflated into the action bar itself.
 */
public final class LayoutCommonActionBarBinding {

    public final ViewGroup rootView;

    public final ImageView ivBack;

    public final TextView tvTitle;

    public final View vUnderLine;

    public LayoutCommonActionBarBinding(ViewGroup rootView, ImageView ivBack, TextView tvTitle, View vUnderLine) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.vUnderLine = vUnderLine;
    }

    public static LayoutCommonActionBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with a parent attaches the merge layout's children to it, so parent must be
        // non-null. That same parent becomes rootView, and the three views are looked up inside
        // it.
        inflater.inflate(R.layout.layout_common_action_bar, parent);
        return new LayoutCommonActionBarBinding(parent, parent.findViewById(R.id.ivBack), parent.findViewById(R.id.tvTitle), parent.findViewById(R.id.vUnderLine));
    }
}
