/*
 * Settings screen offering feedback, a privacy page and sign-out. createConfig sets the page
 * background and title. initArguments logs the show event and shows sign-out only while
 * AccountStore reports a logged-in user. initViews routes each item through ViewClickUtil together
 * with its event name.
 */
package com.dorrolia.tordara.lite.me.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import app.account.AccountStore
import app.configure.AFConfigure
import app.configure.TitleData
import app.device.ResourceUtil
import d.f.d.toast.ToastUtils
import app.view.ViewUtils
import app.statistics.StatisticsUtil
import app.viewutil.ViewClickUtil
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.login.api.ILoginServiceApi
import com.dorrolia.tordara.lite.me.R
import com.dorrolia.tordara.lite.me.databinding.ActivityMeSettingBinding

class SettingActivity : BaseActivity() {

    companion object {
        fun start(act: Activity) {
            act.startActivity(Intent(act, SettingActivity::class.java))
        }
    }

    private val vb by lazy {
        ActivityMeSettingBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): AFConfigure {
        val adfConfig = AFConfigure(0, vb.root)
        adfConfig.setBackgroundColor(ResourceUtil.getColor(R.color.page_color))
        adfConfig.setTitleData(TitleData().apply { title = getString(R.string.common_setting) })
        return adfConfig
    }

    override fun initViews() {
        ViewClickUtil.setOnClickListenerWithEvent(vb.feedbackItem, {
            // No star option is passed, so the feedback screen shows its back-style title instead
            // of a rating row.
            FeedbackActivity.start(this, from = "setting")
        }, "setting_feedback_click")

        ViewClickUtil.setOnClickListenerWithEvent(vb.privacyItem, {
            // The privacy address comes from a string resource and opens in whatever app handles
            // ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ResourceUtil.getString(R.string.privacy_link)))
            startActivity(intent)
        }, "me_privacy_click")
        ViewClickUtil.setOnClickListenerWithEvent(vb.signOutButton,{
            // If no login service is found, the safe call skips logout, yet the success toast and
            // finish still run.
            Axis.getService(ILoginServiceApi::class.java)?.logout()
            ToastUtils.showResourceTip(R.string.me_setting_sign_out_success)
            finish()
        }, "setting_sign_out_click")
    }

    override fun initArguments(bundle: Bundle?) {
        StatisticsUtil.INSTANCE.onEvent("setting_show")
        ViewUtils.setVisible(vb.signOutButton, AccountStore.isLoggedIn());
    }
}
