/*
 * Drives a Google sign-in for a login callback: login first tries the account Google Play services
 * already holds, and opens the interactive sign-in screen only when there is none or it has
 * expired. The screen is launched from the top activity with REQUEST_CODE, so the host activity
 * must forward its onActivityResult here. The returned task is then checked the same way as a
 * cached account. Success reaches mLoginListener with the account. Failures reach it with -101
 * when the screen cannot be launched in the background, and with -102 when the result cannot be
 * read.
 */
package com.dorrolia.tordara.google.auth.google

import android.content.Context
import android.content.Intent
import app.activity.ActivityStackManager
import app.login.callback.LoginCallback
import d.f.d.app.AppState
import com.dorrolia.auth.ELoginType
import com.dorrolia.baseutil.log.FMLog
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleLoginAdapter(val mLoginListener: LoginCallback) {

    val loginType: ELoginType
        get() = ELoginType.GOOGLE

    /**
     * Asks for email, profile and id on top of the default sign-in scope, and is built once on
     * first use.
     */
    private val mGso: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .build()
    }

    /**
     * Created once, on first use, for whichever activity is on top at that moment, then reused for
     * every later sign-in and sign-out. The !! throws if no activity is on top at that point.
     */
    private val mGsi by lazy {
        GoogleSignIn.getClient(ActivityStackManager.INSTANCE.topActivity!!, mGso)
    }

    fun login(context: Context) {
        signInSilently(context)
    }

    /**
     * Returns whether the request code was this adapter's, so the caller can tell whether the
     * result was consumed. resultCode is not read: a cancelled or failed sign-in arrives as a
     * failed task and is reported as -102.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            REQUEST_CODE -> {
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                } catch (e: Exception) {
                    FMLog.info(e.toString())
                    onSignInFailed(-102)
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun signInSilently(context: Context) {
        // A cached, unexpired account succeeds with no UI. An expired one is signed out first, so
        // the sign-in screen starts fresh.
        GoogleSignIn.getLastSignedInAccount(context)?.let { account ->
            FMLog.infoWithTag("GoogleLoginAdapter", "account is not null, isExpired=${account.isExpired}")
            if (account.isExpired) {
                signOutAndRelogin()
            } else {
                handleSuccessfulSignIn(account)
            }
        } ?: kotlin.run {
            FMLog.infoWithTag("GoogleLoginAdapter", "account is null")
            startSignInIntent()
        }
    }

    private fun handleSuccessfulSignIn(account: GoogleSignInAccount) {
        // Tokens are masked as *** when present and shown as null when absent, so their values
        // stay out of this log line. The other fields are logged as they are.
        val accountInfo = "displayName=${account.displayName}, " +
                "givenName=${account.givenName}, " +
                "familyName=${account.familyName}, " +
                "email=${account.email}, " +
                "id=${account.id}, " +
                "idToken=${if (account.idToken != null) "***" else null}, " +
                "serverAuthCode=${if (account.serverAuthCode != null) "***" else null}, " +
                "isExpired=${account.isExpired}, " +
                "photoUrl=${account.photoUrl}"
        FMLog.infoWithTag("GoogleLoginAdapter", "handleSuccessfulSignIn=$accountInfo")
        mLoginListener.onLoginSuccess(loginType, account)
    }

    private fun startSignInIntent() {
        FMLog.infoWithTag("GoogleLoginAdapter", "googleSignInWithIntent")
        try {

            val intent = mGsi.signInIntent
            ActivityStackManager.INSTANCE.topActivity!!.startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            // Launch failures propagate while the app is in the foreground. In the background they
            // are reported to the listener as -101 instead.
            if (AppState.instance.isInForeground) {
                throw e
            } else {
                onSignInFailed(-101)
            }
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>?) {
        try {
            FMLog.infoWithTag("GoogleLoginAdapter", "handleSignInResult")
            // getResult rethrows the task's failure as an ApiException, and the catch below turns
            // it into -102.
            val result = task?.getResult(ApiException::class.java)
            result?.let { account ->
                FMLog.infoWithTag(
                    "GoogleLoginAdapter",
                    "handleSignInResult get result ${account.isExpired}"
                )
                //登录已过期，需要重新登录.
                if (account.isExpired) {
                    signOutAndRelogin()
                } else {
                    onAccountReady(account)
                }
            }
        } catch (e: Exception) {
            FMLog.infoWithTag("GoogleLoginAdapter", "e=${e.message}")
            onSignInFailed(-102)
        }
    }

    private fun onSignInFailed(errorCode: Int) {
        FMLog.infoWithTag("GoogleLoginAdapter", "onSignInFailed")
        mLoginListener.onLoginFailed(loginType, errorCode)
    }

    private fun onAccountReady(account: GoogleSignInAccount) {
        handleSuccessfulSignIn(account)
    }

    private fun signOutAndRelogin() {
        FMLog.infoWithTag("GoogleLoginAdapter", "signOutAndRelogin")
        mGsi.signOut()
            .addOnCompleteListener {
                startSignInIntent()
            }
    }

    companion object {
        private const val REQUEST_CODE = 1000
    }

}
