/*
 * Declares the login operations other modules call through service lookup, plus a static helper
 * that picks a default for the showDev flag of loginDialog from a bit mask.
 */
package com.dorrolia.login.api;

import androidx.annotation.Keep;

import com.dorrolia.login.api.pojo.UserOauthEntity;

import app.http.callback.ResultCallback;
import user.profile.UserProfile;

@Keep
public interface ILoginServiceApi {

    void checkToken();

    void getUserProfile(ResultCallback<UserProfile> callback);

    UserOauthEntity getOauthEntity();

    void logout();

    void loginDialog(boolean showDev);

    void memberSubscribeTest();

    boolean isVip();

    final class DefaultImpls {
        /**
         * Calls loginDialog, using false for showDev when bit 0 of mask is set.
         */
        public static void loginDialog(ILoginServiceApi api, boolean showDev, int mask, Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException, so callers must
            // pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginDialog");
            }
            // Example: mask 1 with showDev true calls loginDialog(false), and mask 0 keeps true;
            // bits other than bit 0 have no effect.
            api.loginDialog((mask & 1) != 0 ? false : showDev);
        }
    }
}
