/*
 * Holds typed references to the feedback screen's views. inflate always inflates activity_feedback
 * detached and only optionally adds it to viewGroup. bind then looks up seven required children by
 * id and wraps them with the root. A missing child aborts with a NullPointerException naming that
 * id.
 */
package com.dorrolia.tordara.lite.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrolia.tordara.lite.me.R;
import com.dorrolia.tordara.lite.me.rate.RateUsStarLayout;

public final class ActivityFeedbackBinding {

    public final ImageView appIcon;

    public final LinearLayout actionbar;

    public final ImageView btnBack;

    public final ImageView btnPost;

    public final EditText editText;

    public final RateUsStarLayout rateMe;

    public final LinearLayout rootView;

    public final TextView title;

    /**
     * After the root, parameters arrive in bind's lookup order (icon, back, post, actionbar, rate
     * layout, text field, title), not in field declaration order.
     */
    public ActivityFeedbackBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, RateUsStarLayout rateUsStarLayout, EditText editText2, TextView textView) {
        this.rootView = linearLayout;
        this.appIcon = imageView;
        this.btnBack = imageView2;
        this.btnPost = imageView3;
        this.actionbar = linearLayout2;
        this.rateMe = rateUsStarLayout;
        this.editText = editText2;
        this.title = textView;
    }

    public static ActivityFeedbackBinding bind(View view) {
        // i tracks the id being looked up. When a lookup returns null, the nested checks fall
        // through and the throw below reports that id.
        int i = R.id.iv_app_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_app_icon);
        if (imageView != null) {
            i = R.id.iv_btn_back;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_btn_back);
            if (imageView2 != null) {
                i = R.id.iv_btn_post;
                ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_btn_post);
                if (imageView3 != null) {
                    i = R.id.layout_actionbar;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_actionbar);
                    if (linearLayout != null) {
                        i = R.id.layout_rate_me;
                        RateUsStarLayout rateUsStarLayout = (RateUsStarLayout) view.findViewById(R.id.layout_rate_me);
                        if (rateUsStarLayout != null) {
                            i = R.id.mEditText;
                            EditText editText2 = (EditText) view.findViewById(R.id.mEditText);
                            if (editText2 != null) {
                                i = R.id.tv_title;
                                TextView textView = (TextView) view.findViewById(R.id.tv_title);
                                if (textView != null) {
                                    // The root itself is cast to LinearLayout, so binding a view
                                    // of another type throws ClassCastException even when every
                                    // child is present.
                                    return new ActivityFeedbackBinding((LinearLayout) view, imageView, imageView2, imageView3, linearLayout, rateUsStarLayout, editText2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name. For example, a missing
        // iv_btn_post gives a message ending in ":id/iv_btn_post".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the view detached and adds it to viewGroup only when attachToParent is true. viewGroup must be
     * non-null in that case.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attach set to false lets the inflater use its layout params,
        // while the explicit addView below controls attachment.
        View inflate = layoutInflater.inflate(R.layout.activity_feedback, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
