/*
 * Each getter reads AccountModel's OAuth entity afresh, so a login or logout there shows on the
 * next call with nothing cached here.
 */
package app.account;

import com.dorrolia.login.api.pojo.UserOauthEntity;

/**
 * The current login's token and user id, as AccountModel holds them.
 */
public final class AccountStore {
    public static String getToken() {
        UserOauthEntity oauth = AccountModel.INSTANCE.getUserOauth();
        return oauth == null ? null : oauth.getToken();
    }

    public static String getUserId() {
        UserOauthEntity oauth = AccountModel.INSTANCE.getUserOauth();
        return oauth == null ? null : String.valueOf(oauth.getUserId());
    }

    public static boolean isLoggedIn() {
        String token = getToken();
        // A missing OAuth entity and an empty token both count as logged out.
        return token != null && !token.isEmpty();
    }
}
