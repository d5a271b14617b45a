/*
 * Binds the sixteen required views of the user-profile header: two avatars, two crown icons, three
 * ConstraintLayout sections and eight text views. Unlike the bindings that take an attachToParent
 * flag, inflate here inflates the layout straight into viewGroup and then binds viewGroup. As a
 * result, the parent itself becomes rootView and the header's views are found among its
 * descendants. bind looks the ids up one by one in a fixed order and throws a NullPointerException
 * naming the first absent one. There is no getRoot method; callers read rootView directly.
 */
package com.dorrolia.tordara.lite.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorrolia.tordara.lite.me.R;

import java.util.Objects;

public final class LayoutMeHomeTopUserProfileBinding {

    public final RoundedImageView avatar;

    public final FMTextView coinNum;

    public final FMImageView crownIcon;

    public final FMTextView getItButton;

    public final ConstraintLayout getVipLayout;

    public final FMTextView copyUserIdButton;

    /**
     * bind requires both loginLayout and unloginLayout to exist in the tree.
     */
    public final ConstraintLayout loginLayout;

    public final FMTextView nickname;

    /**
     * Typed as plain View because it is whatever ViewGroup inflate was given, or the view passed
     * to bind.
     */
    public final View rootView;

    public final FMTextView signInLabel;

    public final FMTextView signInTips;

    public final FMTextView userId;

    public final ConstraintLayout unloginLayout;

    public final RoundedImageView unloginAvatar;

    public final FMImageView vipCrownIcon;

    public final FMTextView vipTips;

    /**
     * Parameters are grouped by type rather than by field order. First come the avatar and crown
     * image views, then the three ConstraintLayouts (get-vip, login, unlogin), then eight
     * FMTextViews in bind's lookup order from copy-user-id to user-id. Swapping two arguments of
     * the same type compiles but wires the wrong view to a field.
     */
    public LayoutMeHomeTopUserProfileBinding(View view, RoundedImageView roundedImageView, FMImageView fMImageView, RoundedImageView roundedImageView2, FMImageView fMImageView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, FMTextView fMTextView, FMTextView fMTextView2, FMTextView fMTextView3, FMTextView fMTextView4, FMTextView fMTextView5, FMTextView fMTextView6, FMTextView fMTextView7, FMTextView fMTextView8) {
        this.rootView = view;
        this.avatar = roundedImageView;
        this.crownIcon = fMImageView;
        this.unloginAvatar = roundedImageView2;
        this.vipCrownIcon = fMImageView2;
        this.getVipLayout = constraintLayout;
        this.loginLayout = constraintLayout2;
        this.unloginLayout = constraintLayout3;
        this.copyUserIdButton = fMTextView;
        this.getItButton = fMTextView2;
        this.coinNum = fMTextView3;
        this.vipTips = fMTextView4;
        this.nickname = fMTextView5;
        this.signInLabel = fMTextView6;
        this.signInTips = fMTextView7;
        this.userId = fMTextView8;
    }

    /**
     * Lookup order matches the constructor's argument order. Adding a view therefore means adding
     * a nested check, a parameter and an assignment in the same position.
     */
    public static LayoutMeHomeTopUserProfileBinding bind(View view) {
        // i is overwritten before every lookup. For example, if everything up to tv_coin_num is
        // found but tv_get_vip_tips is missing, the exception message carries tv_get_vip_tips's
        // resource name.
        int i = R.id.iv_avatar;
        RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.iv_avatar);
        if (roundedImageView != null) {
            i = R.id.iv_crown_icon;
            FMImageView fMImageView = (FMImageView) view.findViewById(R.id.iv_crown_icon);
            if (fMImageView != null) {
                i = R.id.iv_unlogin_avatar;
                RoundedImageView roundedImageView2 = (RoundedImageView) view.findViewById(R.id.iv_unlogin_avatar);
                if (roundedImageView2 != null) {
                    i = R.id.iv_vip_crown_icon;
                    FMImageView fMImageView2 = (FMImageView) view.findViewById(R.id.iv_vip_crown_icon);
                    if (fMImageView2 != null) {
                        i = R.id.layout_get_vip;
                        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layout_get_vip);
                        if (constraintLayout != null) {
                            i = R.id.layout_login;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.layout_login);
                            if (constraintLayout2 != null) {
                                i = R.id.layout_unlogin;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) view.findViewById(R.id.layout_unlogin);
                                if (constraintLayout3 != null) {
                                    i = R.id.tv_btn_copy_user_id;
                                    FMTextView fMTextView = (FMTextView) view.findViewById(R.id.tv_btn_copy_user_id);
                                    if (fMTextView != null) {
                                        i = R.id.tv_btn_get_it;
                                        FMTextView fMTextView2 = (FMTextView) view.findViewById(R.id.tv_btn_get_it);
                                        if (fMTextView2 != null) {
                                            i = R.id.tv_coin_num;
                                            FMTextView fMTextView3 = (FMTextView) view.findViewById(R.id.tv_coin_num);
                                            if (fMTextView3 != null) {
                                                i = R.id.tv_get_vip_tips;
                                                FMTextView fMTextView4 = (FMTextView) view.findViewById(R.id.tv_get_vip_tips);
                                                if (fMTextView4 != null) {
                                                    i = R.id.tv_nickname;
                                                    FMTextView fMTextView5 = (FMTextView) view.findViewById(R.id.tv_nickname);
                                                    if (fMTextView5 != null) {
                                                        i = R.id.tv_sign_in_label;
                                                        FMTextView fMTextView6 = (FMTextView) view.findViewById(R.id.tv_sign_in_label);
                                                        if (fMTextView6 != null) {
                                                            i = R.id.tv_sign_in_tips;
                                                            FMTextView fMTextView7 = (FMTextView) view.findViewById(R.id.tv_sign_in_tips);
                                                            if (fMTextView7 != null) {
                                                                i = R.id.tv_user_id;
                                                                FMTextView fMTextView8 = (FMTextView) view.findViewById(R.id.tv_user_id);
                                                                if (fMTextView8 != null) {
                                                                    // There is no cast on the root, so any View that
                                                                    // contains all sixteen ids binds.
                                                                    return new LayoutMeHomeTopUserProfileBinding(view, roundedImageView, fMImageView, roundedImageView2, fMImageView2, constraintLayout, constraintLayout2, constraintLayout3, fMTextView, fMTextView2, fMTextView3, fMTextView4, fMTextView5, fMTextView6, fMTextView7, fMTextView8);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last assigned id to its full resource name, as the other bindings do.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutMeHomeTopUserProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null viewGroup fails here with the message "parent", before any inflation.
        Objects.requireNonNull(viewGroup, "parent");
        // This two-argument overload attaches the inflated views to viewGroup whenever viewGroup
        // is non-null, so they become its children.
        layoutInflater.inflate(R.layout.layout_me_home_top_user_profile, viewGroup);
        // bind searches all of viewGroup, not just the inflated layout. If viewGroup has other
        // descendants sharing these ids, findViewById may return those instead.
        return bind(viewGroup);
    }
}
