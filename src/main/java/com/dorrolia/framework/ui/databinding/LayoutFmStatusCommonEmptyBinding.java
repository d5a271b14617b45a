/*
 * Inflates layout_fm_status_common_empty into the given parent and keeps that parent as rootView.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrolia.tordara.lite.R;

/**
 * layout_fm_status_common_empty, a merge layout with no views to hold, inflated into parent.
 */
public final class LayoutFmStatusCommonEmptyBinding {

    public final ViewGroup rootView;

    public LayoutFmStatusCommonEmptyBinding(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public static LayoutFmStatusCommonEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The children go straight into parent, so parent must be non-null, and the binding's root
        // is parent itself.
        inflater.inflate(R.layout.layout_fm_status_common_empty, parent);
        return new LayoutFmStatusCommonEmptyBinding(parent);
    }
}
