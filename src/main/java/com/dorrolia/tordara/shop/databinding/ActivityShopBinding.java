/*
 * Holds the views of the activity_shop layout: a LinearLayout root with a TabLayout and a
 * ViewPager2. inflate builds the layout, adds it to the parent only on request, then hands it to
 * bind, which finds each child by id and throws if one is missing.
 */
package com.dorrolia.tordara.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dorrolia.tordara.shop.R$id;
import com.dorrolia.tordara.shop.R$layout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShopBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityShopBinding(LinearLayout linearLayout, TabLayout tabLayout, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    /**
     * The tabLayout field is found under the id layout_tab. The id variable always holds the id of
     * the last lookup, so the exception names the first missing view. The root is cast to
     * LinearLayout without a check.
     */
    public static ActivityShopBinding bind(View view) {
        int id = R$id.layout_tab;
        TabLayout tabLayout = (TabLayout) view.findViewById(id);
        if (tabLayout != null) {
            id = R$id.view_pager;
            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(id);
            if (viewPager2 != null) {
                return new ActivityShopBinding((LinearLayout) view, tabLayout, viewPager2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityShopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so the layout's own root comes back; it is added by
        // hand only when asked, so viewGroup may be null only when attachToParent is false.
        View inflate = layoutInflater.inflate(R$layout.activity_shop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
