/*
 * Displays a user card with avatar, nickname and a formatted VIP expiry date. Each of the three
 * constructors inflates the same binding into this LinearLayout and sets the same background
 * colour and vertical centring. A change to that setup therefore has to be made in all three.
 * setOauthEntity later makes the card visible and fills its views from a UserOauthEntity.
 */
package com.dorrolia.tordara.shop.member.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.tordara.lite.R;
import com.dorrolia.tordara.shop.databinding.LayoutShopMemberProfileInfoBinding;

import pet.resource.ExpireDateFormatter;
import app.tordara.image.ImageLoader;
import app.display.DensityUtil;
import app.view.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileCardView extends LinearLayout {
    public final LayoutShopMemberProfileInfoBinding binding;

    public ProfileCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        // Passing this as parent places the inflated views inside this row.
        LayoutShopMemberProfileInfoBinding inflated = LayoutShopMemberProfileInfoBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…foBinding::inflate, this)");
        this.binding = inflated;
        // The same colour constant is set in all three constructors; keep them equal.
        setBackgroundColor(-1822);
        // Children are centred vertically in this row.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Passes the default style attribute through to LinearLayout; the rest of the body repeats the
     * two-argument constructor.
     */
    public ProfileCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutShopMemberProfileInfoBinding inflated = LayoutShopMemberProfileInfoBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…foBinding::inflate, this)");
        this.binding = inflated;
        setBackgroundColor(-1822);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * For creation in code with no XML attributes; the setup is the same as in the other
     * constructors.
     */
    public ProfileCardView(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutShopMemberProfileInfoBinding inflated = LayoutShopMemberProfileInfoBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(inflated, "viewBindingInflate(Layou…foBinding::inflate, this)");
        this.binding = inflated;
        setBackgroundColor(-1822);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public final void setOauthEntity(UserOauthEntity userOauth) {
        Intrinsics.checkNotNullParameter(userOauth, "userOauth");
        // Makes the card visible on every bind, so a card that was hidden shows up once data is
        // set.
        ViewUtils.show(this);
        // Corners rounded by 15 dp (in pixels for the current density), with the default avatar
        // drawable as placeholder.
        ImageLoader.INSTANCE.loadImageWithSize(this.binding.avatar, userOauth.getAvatar(), DensityUtil.dp2px(15), R.drawable.shop_avatar_default_icon);
        this.binding.nickname.setText(userOauth.getNickname());
        // The raw VIP expiry time is not shown directly; the label gets whatever string
        // ExpireDateFormatter returns for it.
        this.binding.expiredDate.setText(ExpireDateFormatter.INSTANCE.formatExpireDate(userOauth.getVipExpireTime()));
    }
}
