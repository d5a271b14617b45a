/*
 * Reports a login result: the login type plus a Google account on success, or an int code on
 * failure.
 */
package app.login.callback;

import com.dorrolia.auth.ELoginType;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface LoginCallback {
    void onLoginSuccess(ELoginType loginType, GoogleSignInAccount account);
    void onLoginFailed(ELoginType loginType, int code);
}
