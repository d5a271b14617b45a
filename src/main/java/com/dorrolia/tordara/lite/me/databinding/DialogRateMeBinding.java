/*
 * Binds the rating dialog's RelativeLayout root and six required children: the close icon, the
 * star layout, and the confirm, content, feedback and title texts. inflate creates dialog_rate_me
 * detached and attaches it to viewGroup only on request. bind checks each id in turn and throws a
 * NullPointerException naming the first missing one.
 */
package com.dorrolia.tordara.lite.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrolia.tordara.lite.me.R;
import com.dorrolia.tordara.lite.me.rate.RateUsStarLayout;

public final class DialogRateMeBinding {

    public final ImageView close;

    public final TextView confirm;

    public final TextView content;

    public final TextView feedback;

    /**
     * Named root rather than rootView; getRoot returns it.
     */
    public final RelativeLayout root;

    public final RateUsStarLayout starLayout;

    public final TextView title;

    /**
     * After the root, arguments follow bind's lookup order rather than field declaration order:
     * close, star layout, confirm, content, feedback, title.
     */
    public DialogRateMeBinding(RelativeLayout relativeLayout, ImageView imageView, RateUsStarLayout rateUsStarLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = relativeLayout;

        this.close = imageView;
        this.starLayout = rateUsStarLayout;
        this.confirm = textView;
        this.content = textView2;
        this.feedback = textView3;
        this.title = textView4;
    }

    public static DialogRateMeBinding bind(View view) {
        // i holds the id of the current lookup so the throw can report it. With close and the star
        // layout found but tv_confirm missing, the message names tv_confirm.
        int i = R.id.iv_close;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close);
        if (imageView != null) {
            i = R.id.layout_rate_me_star_layout;
            RateUsStarLayout rateUsStarLayout = (RateUsStarLayout) view.findViewById(R.id.layout_rate_me_star_layout);
            if (rateUsStarLayout != null) {
                i = R.id.tv_confirm;
                TextView textView = (TextView) view.findViewById(R.id.tv_confirm);
                if (textView != null) {
                    i = R.id.tv_content;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_content);
                    if (textView2 != null) {
                        i = R.id.tv_feedback;
                        TextView textView3 = (TextView) view.findViewById(R.id.tv_feedback);
                        if (textView3 != null) {
                            i = R.id.tv_title;
                            TextView textView4 = (TextView) view.findViewById(R.id.tv_title);
                            if (textView4 != null) {
                                // The view itself must be a RelativeLayout, or this cast throws
                                // ClassCastException.
                                return new DialogRateMeBinding((RelativeLayout) view, imageView, rateUsStarLayout, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the view detached and attaches it only when attachToParent is true. viewGroup must be non-null
     * then.
     */
    public static DialogRateMeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null when attachToParent is false; here it only informs the layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.dialog_rate_me, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }
}
