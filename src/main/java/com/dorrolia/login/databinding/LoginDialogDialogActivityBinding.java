/*
 * Binds the login dialog layout's views to typed final fields. inflate builds the layout and
 * passes its root to bind. bind looks up five required child views by ID and casts the root to
 * FrameLayout. If a lookup fails, it throws rather than returning a partial binding.
 */
package com.dorrolia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrolia.login.R;

public final class LoginDialogDialogActivityBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnLoginTest;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llLoginFacebook;

    @NonNull
    public final LinearLayout llLoginGoogle;

    @NonNull
    public final TextView tvTitle;

    public LoginDialogDialogActivityBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnLoginTest,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout llLoginFacebook,
            @NonNull LinearLayout llLoginGoogle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLoginTest = btnLoginTest;
        this.ivClose = ivClose;
        this.llLoginFacebook = llLoginFacebook;
        this.llLoginGoogle = llLoginGoogle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginDialogDialogActivityBinding bind(@NonNull View rootView) {
        // id always holds the ID of the last lookup attempted, so after a break it names the view
        // that was missing.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // error path. Views are checked in order, so only the first missing one is reported.
        missingId: {
            id = R.id.mBtnLoginTest;
            TextView btnLoginTest = rootView.findViewById(id);
            if (btnLoginTest == null) {
                break missingId;
            }

            id = R.id.mIvClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.mLlLoginFacebook;
            LinearLayout llLoginFacebook = rootView.findViewById(id);
            if (llLoginFacebook == null) {
                break missingId;
            }

            id = R.id.mLlLoginGoogle;
            LinearLayout llLoginGoogle = rootView.findViewById(id);
            if (llLoginGoogle == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
            return new LoginDialogDialogActivityBinding((FrameLayout) rootView, btnLoginTest, ivClose,
                    llLoginFacebook, llLoginGoogle, tvTitle);
        }
        // getResourceName turns the numeric ID into a readable name of the form
        // package:id/mIvClose for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoginDialogDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root rather than the
        // parent, so bind gets the right view; attaching is then done by hand.
        View root = inflater.inflate(R.layout.login_dialog_dialog_activity, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
