/*
 * Retrofit declaration of the GET request to /v5/system/login, whose response wraps a
 * SystemLoginBean.
 */
package app.tordara.domain;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.appbase.network.SystemLoginBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SystemLoginApi {

    @GET("/v5/system/login")
    Call<HttpResponse<SystemLoginBean>> login();
}
