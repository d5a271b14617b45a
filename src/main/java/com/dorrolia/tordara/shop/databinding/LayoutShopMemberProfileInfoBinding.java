/*
 * Holds the avatar, expiry date and nickname views of layout_shop_member_profile_info. inflate
 * requires a non-null parent, inflates the layout into it and binds the parent. bind looks up
 * iv_avatar, tv_expiredDate and tv_nickname in that order and throws naming the first one missing.
 * There is no getRoot method, so rootView is reached through its public field.
 */
package com.dorrolia.tordara.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.tordara.shop.R$id;
import com.dorrolia.tordara.shop.R$layout;

import java.util.Objects;

public final class LayoutShopMemberProfileInfoBinding {
    public final FMImageView avatar;
    public final TextView expiredDate;
    public final FMTextView nickname;
    public final View rootView;

    /**
     * Argument order is root, avatar, expiry date, nickname; the avatar and nickname use
     * FMImageView and FMTextView, while the expiry date is a plain TextView.
     */
    public LayoutShopMemberProfileInfoBinding(View view, FMImageView fMImageView, TextView textView, FMTextView fMTextView) {
        this.rootView = view;
        this.avatar = fMImageView;
        this.expiredDate = textView;
        this.nickname = fMTextView;
    }

    public static LayoutShopMemberProfileInfoBinding bind(View view) {
        int id = R$id.iv_avatar;
        FMImageView fMImageView = (FMImageView) view.findViewById(id);
        if (fMImageView != null) {
            id = R$id.tv_expiredDate;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R$id.tv_nickname;
                FMTextView fMTextView = (FMTextView) view.findViewById(id);
                if (fMTextView != null) {
                    return new LayoutShopMemberProfileInfoBinding(view, fMImageView, textView, fMTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutShopMemberProfileInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails at once with the message "parent"; otherwise the layout is attached
        // to it and the parent is what bind searches.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R$layout.layout_shop_member_profile_info, viewGroup);
        return bind(viewGroup);
    }
}
