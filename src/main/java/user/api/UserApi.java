/*
 * Declares three user endpoints as Retrofit calls, each wrapped in HttpResponse: token validation
 * and third-party login are form-encoded POSTs, while user detail is a GET that carries the token
 * and force flag in the query string.
 */
package user.api;

import user.profile.UserProfile;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.login.api.pojo.UserOauthEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    @FormUrlEncoded
    @POST("/v5/user/validate-token")
    Call<HttpResponse<String>> validateToken(@Field("token") String token);

    @FormUrlEncoded
    @POST("/v5/user/third-login")
    Call<HttpResponse<UserOauthEntity>> thirdLogin(@Field("third_type") int thirdType, @Field("third_token") String token, @Field("nickname") String nickname, @Field("avatar") String avatar, @Field("user_info") String userInfo);

    @GET("/v5/user/detail-info")
    Call<HttpResponse<UserProfile>> getUserDetail(@Query("token") String token, @Query("force") boolean force);
}
