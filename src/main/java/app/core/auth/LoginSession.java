package app.core.auth;

/**
 * The logged-in user as AccountModel stores it (Gson, under db_fm_account) and the app restores
 * it at start.
 */
public final class LoginSession {
    public long userId;
    public String token;
    public String nickname;
    public String avatar;
    public int gender;

    public LoginSession(long userId, String token, String nickname, String avatar) {
        this.userId = userId;
        this.token = token;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
