/*
 * Request object that DomainManager passes to HttpMaster; createCall builds the Retrofit
 * SystemLoginApi service and returns its login call.
 */
package app.tordara.domain;

import app.http.call.ApiRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.appbase.network.SystemLoginBean;

import retrofit2.Call;

public class SystemLoginRequest extends ApiRequest<SystemLoginBean> {

    @Override
    public Call<HttpResponse<SystemLoginBean>> createCall() {
        return createService(SystemLoginApi.class).login();
    }
}
