/*
 * Binds the fragment_me_home layout's LinearLayout root to its profile header and RecyclerView.
 * inflate creates the layout detached and attaches it on request. bind requires both children and
 * throws a NullPointerException with the missing id's resource name.
 */
package com.dorrolia.tordara.lite.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrolia.tordara.lite.me.R;
import com.dorrolia.tordara.lite.me.home.widget.UserProfileLayout;

public final class FragmentMeHomeBinding {

    public final RecyclerView recyclerView;

    public final LinearLayout rootView;

    public final UserProfileLayout userProfile;

    public FragmentMeHomeBinding(LinearLayout linearLayout, UserProfileLayout userProfileLayout, RecyclerView recyclerView2) {
        this.rootView = linearLayout;

        this.userProfile = userProfileLayout;
        this.recyclerView = recyclerView2;
    }

    public static FragmentMeHomeBinding bind(View view) {
        // The profile layout is checked first, so if both children are missing the error names
        // layout_user_profile, not mRv.
        int i = R.id.layout_user_profile;
        UserProfileLayout userProfileLayout = (UserProfileLayout) view.findViewById(R.id.layout_user_profile);
        if (userProfileLayout != null) {
            i = R.id.mRv;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.mRv);
            if (recyclerView != null) {
                // Casts the root to LinearLayout; a different root type throws ClassCastException.
                return new FragmentMeHomeBinding((LinearLayout) view, userProfileLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The view is added to viewGroup only when attachToParent is true.
     */
    public static FragmentMeHomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, with viewGroup used only for layout params. A null
        // viewGroup works unless attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_me_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
