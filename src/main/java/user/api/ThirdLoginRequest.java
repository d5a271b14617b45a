/*
 * Holds the fields of a third-party login and turns them into a form-encoded UserApi.thirdLogin
 * call whose response carries a UserOauthEntity.
 */
package user.api;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.auth.ELoginType;
import com.dorrolia.login.api.pojo.UserOauthEntity;

import app.http.call.ApiRequest;

import retrofit2.Call;

public final class ThirdLoginRequest extends ApiRequest<UserOauthEntity> {
    public final ELoginType loginType;

    public final String token;

    public final String nickname;

    public final String avatar;

    public final String userInfo;

    @Override
    public Call<HttpResponse<UserOauthEntity>> createCall() {
        // The login type goes out as its integer value in the third_type field and the token as
        // third_token; nickname, avatar and userInfo go out unchanged.
        return createService(UserApi.class).thirdLogin(this.loginType.getValue(), this.token, this.nickname, this.avatar, this.userInfo);
    }

    public ThirdLoginRequest(ELoginType loginType, String token, String nickname, String avatar, String userInfo) {
        this.loginType = loginType;
        this.token = token;
        this.nickname = nickname;
        this.avatar = avatar;
        this.userInfo = userInfo;
    }
}
