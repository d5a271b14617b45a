/*
 * Implements the login service by forwarding each call to the shared AccountModel.INSTANCE
 * singleton, so account state lives there and not in this class, which holds no fields. The
 * exception is loginDialog, which finds the current top activity and launches the login dialog
 * activity from it with a fade transition.
 */
package com.dorrolia.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.dorrolia.annotation.ServiceRegister;
import com.dorrolia.login.api.ILoginServiceApi;
import com.dorrolia.login.api.pojo.UserOauthEntity;
import com.dorrolia.login.ui.LoginDialogActivity;

import app.account.AccountModel;
import app.activity.ActivityStackManager;
import app.http.callback.ResultCallback;
import user.profile.UserProfile;

/**
 * ServiceRegister links this class to ILoginServiceApi for service lookup, and Keep stops code
 * shrinking from removing or renaming it.
 */
@Keep
@ServiceRegister(serviceInterface = ILoginServiceApi.class)
public final class LoginServiceApi implements ILoginServiceApi {

    @Override
    public void checkToken() {
        AccountModel.INSTANCE.checkToken();
    }

    @Override
    public void getUserProfile(final ResultCallback<UserProfile> callback) {
        AccountModel.INSTANCE.fetchUserProfile(callback);
    }

    @Override
    public UserOauthEntity getOauthEntity() {
        return AccountModel.INSTANCE.getUserOauth();
    }

    @Override
    public void logout() {
        // Logs out without the toast.
        AccountModel.INSTANCE.logout(false);
    }

    @Override
    public void loginDialog(final boolean showDev) {
        // With no activity on the stack the call does nothing, so no dialog appears and the caller
        // gets no signal.
        Activity top = ActivityStackManager.INSTANCE.getTopActivity();
        if (top != null) {
            Intent intent = new Intent(top, LoginDialogActivity.class);
            intent.putExtra("extra_show_dev", showDev);
            top.startActivity(intent);
            // Called right after startActivity so the fade animations apply to this transition.
            top.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void memberSubscribeTest() {
        AccountModel.INSTANCE.grantTemporaryVip();
    }

    @Override
    public boolean isVip() {
        return AccountModel.INSTANCE.isVip();
    }
}
