/*
 * A process-wide singleton holding the login state and session in volatile fields, so a value set
 * on one thread is seen by readers on others. It starts as NOT_LOGIN with no session.
 */
package app.core.auth;

import com.dorrolia.auth.AuthState;

/** The login state and session of the app's user. */
public final class AuthManager {
    public static final AuthManager INSTANCE = new AuthManager();

    private volatile AuthState authState = AuthState.NOT_LOGIN;
    private volatile LoginSession authInfo;

    public AuthState getAuthState() {
        return authState;
    }

    public void setAuthState(AuthState state) {
        authState = state;
    }

    public LoginSession getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(LoginSession session) {
        authInfo = session;
    }
}
