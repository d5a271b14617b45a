package app.tordara.domain;

import app.http.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.appbase.network.SystemLoginBean;

public class SystemLoginRequest extends BaseRequest<SystemLoginBean> {

    @Override
    public k.b_2<HttpResponse<SystemLoginBean>> createCall() {
        // Builds the call through the base request's service factory. DomainManager sends it with
        // HttpMaster.
        return ((SystemLoginApi) createService(SystemLoginApi.class)).login();
    }
}
