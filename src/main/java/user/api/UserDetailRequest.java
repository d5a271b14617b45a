package user.api;

import app.account.AccountStore;
import user.profile.UserProfile;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.http.call.ApiRequest;

import retrofit2.Call;

public final class UserDetailRequest extends ApiRequest<UserProfile> {
    @Override
    public Call<HttpResponse<UserProfile>> createCall() {
        // The token is read from AccountStore each time a call is created, not when the request is
        // built.
        return createService(UserApi.class).getUserDetail(AccountStore.getToken(), this.forceRefresh);
    }

    public final boolean forceRefresh;

    // Default-argument constructor: bit 0 of the mask makes forceRefresh fall back to true.
    public UserDetailRequest(boolean forceRefresh, int mask, DefaultConstructorMarker marker) {
        // Mask bits other than bit 0 are ignored, and the marker argument is not read.
        this((mask & 1) != 0 ? true : forceRefresh);
    }

    public UserDetailRequest(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

}
