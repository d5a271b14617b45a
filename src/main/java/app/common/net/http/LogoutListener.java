package app.common.net.http;

/** Told by ProtocolCall when the server answers 401. */
public interface LogoutListener {
    void onLogout();
}
