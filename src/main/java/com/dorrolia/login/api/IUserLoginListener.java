/*
 * Receives the outcome of a login: the HTTP error on failure or the user OAuth entity on success.
 */
package com.dorrolia.login.api;

import androidx.annotation.Keep;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.login.api.pojo.UserOauthEntity;

@Keep
public interface IUserLoginListener {

    void onLoginFailed(HttpErrorRsp error);

    void onLoginSuccess(UserOauthEntity entity);
}
