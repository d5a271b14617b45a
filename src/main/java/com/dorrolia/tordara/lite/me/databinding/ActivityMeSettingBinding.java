/*
 * Binds the settings screen's root LinearLayout and its three required children: the sign-out
 * button, the feedback item and the privacy item. inflate creates the layout detached, optionally
 * attaches it, and then calls bind. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dorrolia.tordara.lite.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrolia.baseui.widget.FMSettingItemView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.lite.me.R;

public final class ActivityMeSettingBinding {

    public final FMSettingItemView feedbackItem;

    public final FMSettingItemView privacyItem;

    public final LinearLayout rootView;

    public final FMTextView signOutButton;

    /**
     * Argument order follows bind's lookup order: the sign-out button, then the feedback item,
     * then the privacy item.
     */
    public ActivityMeSettingBinding(LinearLayout linearLayout, FMTextView fMTextView, FMSettingItemView fMSettingItemView, FMSettingItemView fMSettingItemView2) {
        this.rootView = linearLayout;

        this.signOutButton = fMTextView;
        this.feedbackItem = fMSettingItemView;
        this.privacyItem = fMSettingItemView2;
    }

    public static ActivityMeSettingBinding bind(View view) {
        // Lookups run in a fixed order and i is reassigned before each one. For example, if
        // v_privacy is missing and the other two are present, v_privacy is the id reported.
        int i = R.id.tv_btn_sign_out;
        FMTextView fMTextView = (FMTextView) view.findViewById(R.id.tv_btn_sign_out);
        if (fMTextView != null) {
            i = R.id.v_feadback;
            FMSettingItemView fMSettingItemView = (FMSettingItemView) view.findViewById(R.id.v_feadback);
            if (fMSettingItemView != null) {
                i = R.id.v_privacy;
                FMSettingItemView fMSettingItemView2 = (FMSettingItemView) view.findViewById(R.id.v_privacy);
                if (fMSettingItemView2 != null) {
                    // The root is cast to LinearLayout, so any other root type throws
                    // ClassCastException.
                    return new ActivityMeSettingBinding((LinearLayout) view, fMTextView, fMSettingItemView, fMSettingItemView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The inflated view is added to viewGroup only when attachToParent is true. Binding always runs on the
     * inflated view itself.
     */
    public static ActivityMeSettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here because attach is false; the addView below
        // decides attachment.
        View inflate = layoutInflater.inflate(R.layout.activity_me_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
