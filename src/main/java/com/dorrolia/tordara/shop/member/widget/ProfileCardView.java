package com.dorrolia.tordara.shop.member.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.tordara.shop.R;
import com.dorrolia.tordara.shop.databinding.LayoutShopMemberProfileInfoBinding;

import pet.resource.ExpireDateFormatter;
import app.tordara.image.ImageLoader;
import app.display.DensityUtil;
import lib.common.core.view.ext.ViewUtils;

import e.n.c.Intrinsics;

/**
 * Every constructor repeats the same inflate, background and gravity setup, so a change to one
 * must go into all three.
 */
public final class ProfileCardView extends LinearLayout {
    public final LayoutShopMemberProfileInfoBinding binding;

    public ProfileCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.d(from, "from(context)");
        LayoutShopMemberProfileInfoBinding component1 = LayoutShopMemberProfileInfoBinding.inflate(from, this);
        Intrinsics.d(component1, "viewBindingInflate(Layou…foBinding::inflate, this)");
        this.binding = component1;
        // ARGB colour int; the negative sign comes from the alpha byte.
        setBackgroundColor(-1822);
        // 16 is Gravity.CENTER_VERTICAL, centring children vertically in this row.
        setGravity(16);
    }

    public ProfileCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.d(from, "from(context)");
        LayoutShopMemberProfileInfoBinding component1 = LayoutShopMemberProfileInfoBinding.inflate(from, this);
        Intrinsics.d(component1, "viewBindingInflate(Layou…foBinding::inflate, this)");
        this.binding = component1;
        setBackgroundColor(-1822);
        setGravity(16);
    }

    public ProfileCardView(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.d(from, "from(context)");
        LayoutShopMemberProfileInfoBinding component1 = LayoutShopMemberProfileInfoBinding.inflate(from, this);
        Intrinsics.d(component1, "viewBindingInflate(Layou…foBinding::inflate, this)");
        this.binding = component1;
        setBackgroundColor(-1822);
        setGravity(16);
    }

    public final void setOauthEntity(UserOauthEntity userOauth) {
        Intrinsics.e(userOauth, "userOauth");
        // The card is made visible on every call, even if it was hidden before.
        ViewUtils.show(this);
        // Size is 15 dp converted to pixels for the current density, with the default avatar
        // drawable as fallback.
        ImageLoader.INSTANCE.loadImageWithSize(this.binding.ivAvatar, userOauth.getAvatar(), DensityUtil.dp2px(15), R.drawable.shop_avatar_default_icon);
        this.binding.nickname.setText(userOauth.getNickname());
        // The expiry time goes through ExpireDateFormatter rather than being shown raw.
        this.binding.expiredDate.setText(ExpireDateFormatter.formatExpireDate(userOauth.getVipExpireTime()));
    }
}
