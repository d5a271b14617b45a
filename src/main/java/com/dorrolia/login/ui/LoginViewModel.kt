/*
 * Runs third-party login and publishes the result as a Boolean in loginResult. startLogin records
 * the login type and, for Google, starts the adapter's sign-in. The adapter returns through
 * handleActivityResult and then calls onLoginSuccess or onLoginFailed. A successful Google account
 * is exchanged with the server through AccountModel.loginWithThirdParty. startLogin must run
 * before handleActivityResult, because the stored type decides where the result goes.
 */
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

    /**
     * Receives true or false. Adapter failures use setValue, so they must come on the main thread,
     * while server callbacks use postValue.
     */
    val loginResult = MutableLiveData<Boolean>()
    /**
     * NONE until startLogin runs; handleActivityResult ignores results while the type is not
     * GOOGLE.
     */
    private var loginType = ELoginType.NONE

    /**
     * Receives this view model as its LoginCallback, so sign-in outcomes arrive in onLoginSuccess
     * and onLoginFailed.
     */
    val mGoogleLoginAdapter by lazy { GoogleLoginAdapter(this) }

    override fun onLoginSuccess(loginType: ELoginType, account: GoogleSignInAccount) {
        when (loginType) {
            ELoginType.GOOGLE -> {
                // The account id serves as the server token; a null or empty id is reported as
                // failure code -100.
                val token = account.id
                if (token.isNullOrEmpty()) {
                    onLoginFailed(loginType, -100)
                    return
                }
                StatisticsUtil.INSTANCE.onEvent("login_google_success")
                serverLogin(
                    loginType,
                    token,
                    account.displayName,
                    account.photoUrl?.toString(),
                    null
                )
            }
            else -> {}
        }

    }

    override fun onLoginFailed(loginType: ELoginType, code: Int) {
        when (loginType) {
            ELoginType.GOOGLE -> {
                // Only Google failures are recorded, with the code as the label, but loginResult
                // becomes false for every type.
                StatisticsUtil.INSTANCE.onEventWithLabel(
                    "login_google_failed",
                    "$code"
                )
            }
            else -> {}
        }
        loginResult.setValue(false)
    }

    fun startLogin(context: Context, loginType: ELoginType) {
        this.loginType = loginType
        when (loginType) {
            ELoginType.GOOGLE -> {
                // Only GOOGLE starts a flow; other types just record the type.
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
        FMLog.infoWithTag(
            "GpLoginViewModel",
            "serverLogin, type=${loginType}, name=$name"
        )
        // Sends the credentials to the server; only the listener below sets loginResult for this
        // path.
        AccountModel.INSTANCE.loginWithThirdParty(
            loginType,
            token,
            name,
            photoUrl,
            extra,
            object : IUserLoginListener {

                override fun onLoginFailed(rsp: HttpErrorRsp?) {
                    FMLog.infoWithTag("GpLoginViewModel", "serverLogin, onLoginFailed=$rsp")
                    // postValue is used because the listener may run off the main thread.
                    loginResult.postValue(false)
                }

                override fun onLoginSuccess(entity: UserOauthEntity?) {
                    FMLog.infoWithTag("GpLoginViewModel", "serverLogin, onLoginSuccess=$entity")
                    loginResult.postValue(true)
                }
            })
    }

    companion object
}
