package user.api;

import cn.com.dranelix.network.respon.HttpResponse;

import app.http.call.ApiRequest;

import retrofit2.Call;

/**
 * Sends the token given at construction, unlike UserDetailRequest, which reads AccountStore when the
 * call is made.
 */
public final class ValidateTokenRequest extends ApiRequest<String> {
    @Override
    public Call<HttpResponse<String>> createCall() {
        return createService(UserApi.class).validateToken(this.token);
    }

    public final String token;

    public ValidateTokenRequest(String token) {
        this.token = token;
    }
}
