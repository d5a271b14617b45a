package com.dorrolia.login.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.auth.ELoginType
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.login.api.IUserLoginListener
import com.dorrolia.login.api.pojo.UserOauthEntity
import com.dorrolia.tordara.google.auth.google.GoogleLoginAdapter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import app.account.AccountModel
import app.login.callback.LoginCallback
import app.statistics.StatisticsUtil

class LoginViewModel : ViewModel(), LoginCallback {

    val loginResult = MutableLiveData<Boolean>()
    private var loginType = ELoginType.NONE

    val mGoogleLoginAdapter by lazy { GoogleLoginAdapter(this) }

    override fun onLoginSuccess2(loginType: ELoginType, account: GoogleSignInAccount) {
        when (loginType) {
            ELoginType.GOOGLE -> {
                account.G0()
                val token = account.F0()
                if (token.isNullOrEmpty()) {
                    onLoginFailed2(loginType, -100)
                    return
                }
                StatisticsUtil.onEvent("login_google_success")
                serverLogin(
                    loginType,
                    token,
                    account.V(),
                    account.photoUrl?.toString(),
                    null
                )
            }
            else -> {}
        }

    }

    override fun onLoginFailed2(loginType: ELoginType, code: Int) {
        when (loginType) {
            ELoginType.GOOGLE -> {
                StatisticsUtil.onEventWithLabel(
                    "login_google_failed",
                    "$code"
                )
            }
            else -> {}
        }
        loginResult.n(false)
    }

    fun startLogin(context: Context, loginType: ELoginType) {
        this.loginType = loginType
        when (loginType) {
            ELoginType.GOOGLE -> {
                mGoogleLoginAdapter.login(context)
            }
            else -> {}
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (loginType) {
            ELoginType.GOOGLE -> {
                mGoogleLoginAdapter.onActivityResult(requestCode, resultCode, data)
            }
            else -> {}
        }
    }

    fun serverLogin(
        loginType: ELoginType,
        token: String,
        name: String?,
        photoUrl: String?,
        extra: String?
    ) {
        FMLog.logWithTag(
            "GpLoginViewModel",
            "serverLogin, type=${loginType}, name=$name"
        )
        AccountModel.loginWithThirdParty(
            loginType,
            token,
            name,
            photoUrl,
            extra,
            object : IUserLoginListener {

                override fun onLoginFailed(rsp: HttpErrorRsp?) {
                    FMLog.logWithTag("GpLoginViewModel", "serverLogin, onLoginFailed=$rsp")
                    loginResult.l(false)
                }

                override fun onLoginSuccess(entity: UserOauthEntity?) {
                    FMLog.logWithTag("GpLoginViewModel", "serverLogin, onLoginSuccess=$entity")
                    loginResult.l(true)
                }
            })
    }

    companion object
}
