/*
 * Inflates base_viewpager_activity and keeps its FrameLayout root, its ViewPager2 and its tab row,
 * which are looked up by id. Callers get an instance from inflate and then read the public fields.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrolia.tordara.lite.R;

/**
 * Views of base_viewpager_activity: the pager above the row of tabs.
 */
public final class BaseViewpagerActivityBinding {

    public final FrameLayout rootView;

    public final ViewPager2 viewPager;

    public final LinearLayoutCompat tabContainer;

    public BaseViewpagerActivityBinding(FrameLayout rootView, ViewPager2 viewPager, LinearLayoutCompat tabContainer) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static BaseViewpagerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the FrameLayout root itself comes
        // back. It is added to parent by hand only when asked, and that needs a non-null parent.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.base_viewpager_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BaseViewpagerActivityBinding(root, root.findViewById(R.id.viewPager), root.findViewById(R.id.tabContainer));
    }
}
