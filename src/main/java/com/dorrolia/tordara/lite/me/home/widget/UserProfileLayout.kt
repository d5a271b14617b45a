package com.dorrolia.tordara.lite.me.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.device.ClipboardHelper
import app.image.ImageLoader
import app.view.visibleIf
import com.dorrolia.core.axis.Axis
import com.dorrolia.login.api.ILoginServiceApi
import com.dorrolia.shop.api.IShopServiceApi
import com.dorrolia.tordara.lite.me.R
import com.dorrolia.tordara.lite.me.databinding.LayoutMeHomeTopUserProfileBinding
import login.event.LoginEvent

/**
 * The Me tab's header: the signed-out row, which opens the login dialog, or the signed-in row
 * (avatar, nickname, id with copy, coins), then the VIP row that leads to the shop, hidden for a
 * VIP. It shows the cached account only: a profile fetch posts LoginEventMarker, on which MeFragment
 * calls refreshProfile again.
 */
class UserProfileLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val vb: LayoutMeHomeTopUserProfileBinding
    private var userId = ""

    init {
        orientation = VERTICAL
        vb = LayoutMeHomeTopUserProfileBinding.inflate(LayoutInflater.from(context), this)
        vb.unloginLayout.setOnClickListener { Axis.getService(ILoginServiceApi::class.java)?.loginDialog(false) }
        vb.copyUserIdButton.setOnClickListener { ClipboardHelper.create(context).copyText(userId) }
        vb.getItButton.setOnClickListener { Axis.getService(IShopServiceApi::class.java)?.toShop(context, "me", null, 0) }
    }

    fun updateLoginState(event: LoginEvent) = refreshProfile()

    fun refreshProfile() {
        val login = Axis.getService(ILoginServiceApi::class.java)
        val oauth = login?.oauthEntity
        val loggedIn = !oauth?.token.isNullOrEmpty()
        val vip = loggedIn && login!!.isVip
        vb.unloginLayout.visibleIf(!loggedIn)
        vb.loginLayout.visibleIf(loggedIn)
        vb.crownIcon.visibleIf(vip)
        vb.getVipLayout.visibleIf(!vip)
        if (!loggedIn) return
        userId = oauth!!.userId.toString()
        vb.nickname.text = oauth.nickname
        vb.userId.text = context.getString(R.string.me_user_id, userId)
        vb.coinNum.text = context.getString(R.string.me_coins, oauth.totalCoin.toLong().toString())
        ImageLoader.instance.load(vb.avatar, oauth.avatar, R.drawable.me_avatar_placeholder)
    }
}
