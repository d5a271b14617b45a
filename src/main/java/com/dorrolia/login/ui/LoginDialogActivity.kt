/*
 * Shows a login screen with a transparent background that offers Facebook and Google sign-in, plus
 * a developer test login. Each button records a statistics event and hands the request to
 * LoginViewModel. The activity observes loginResult to report the outcome. Activity results are
 * passed back to the view model so a sign-in flow started there can complete.
 */
package com.dorrolia.login.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dorrolia.auth.ELoginType
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.login.R
import com.dorrolia.login.databinding.LoginDialogDialogActivityBinding
import app.device.DevConfig
import d.f.d.app.AppState
import d.f.d.toast.ToastUtils
import app.view.gone
import app.view.visible
import app.configure.AFConfigure
import app.statistics.StatisticsUtil

class LoginDialogActivity : BaseActivity() {

    /**
     * Inflated with no parent, because its root is handed to AFConfigure as the screen's content
     * in createConfig.
     */
    val vb by lazy {
        LoginDialogDialogActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    val mLoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun createConfig(): AFConfigure {
        val configure = AFConfigure(0, vb.root)
        configure.setBackgroundColor(android.R.color.transparent)
        return configure
    }

    override fun finish() {
        super.finish()

        // Called after super.finish so that every exit path, including success and close, uses the
        // fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Loading is hidden for both outcomes. Only success closes the screen; on failure it stays
     * open so another method can be tried.
     */
    private val onLoginResult = fun(success: Boolean) {
        hideLoading()
        if (success) {
            ToastUtils.showResourceTip(R.string.login_successful)
            finish()
        } else {
            ToastUtils.showResourceTip(R.string.login_failed)
        }
    }

    private val onFacebookClick = fun(v: View) {
        StatisticsUtil.INSTANCE.onEvent("login_facebook_btn_click")
        showContent()
        mLoginViewModel.startLogin(this, ELoginType.FACEBOOK)
    }

    private val onGoogleClick = fun(v: View) {
        StatisticsUtil.INSTANCE.onEvent("login_google_btn_click")
        showContent()
        mLoginViewModel.startLogin(this, ELoginType.GOOGLE)
    }

    private val onCloseClick = fun(v: View) {
        finish()
    }

    /**
     * Skips third-party sign-in and goes straight to the server with the test token and app name
     * from DevConfig, passing empty photo and extra values.
     */
    private val onDevLoginClick = fun(v: View) {
        mLoginViewModel.serverLogin(
            ELoginType.DEV,
            DevConfig.INSTANCE.testToken,
            DevConfig.INSTANCE.appName,
            "",
            ""
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needed so the view model can route the Google sign-in result to its adapter, which
        // reports back through LoginCallback.
        mLoginViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatisticsUtil.INSTANCE.onEvent("login_dialog_show")
        // Observed with the activity as lifecycle owner, so results arriving while it is stopped
        // are delivered when it resumes.
        mLoginViewModel.loginResult.observe(this, onLoginResult)

        vb.llLoginFacebook.setOnClickListener(onFacebookClick)
        vb.llLoginGoogle.setOnClickListener(onGoogleClick)
        vb.ivClose.setOnClickListener(onCloseClick)

        // The test button is shown whenever the app is in the foreground; otherwise it appears
        // only if the launching intent set EXTRA_SHOW_DEV to true.
        if (AppState.instance.isInForeground) {
            vb.btnLoginTest.visible()
        } else {
            if (intent.getBooleanExtra(EXTRA_SHOW_DEV, false)) {
                vb.btnLoginTest.visible()
            } else {
                vb.btnLoginTest.gone()
            }
        }
        // Attached regardless of visibility; a gone button cannot be tapped.
        vb.btnLoginTest.setOnClickListener(onDevLoginClick)
    }

    companion object {
        const val EXTRA_SHOW_DEV = "extra_show_dev"
    }

}
