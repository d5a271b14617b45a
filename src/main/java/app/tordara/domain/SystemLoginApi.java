package app.tordara.domain;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.appbase.network.SystemLoginBean;

import k.w.f_2;

public interface SystemLoginApi {

    /**
     * Login call whose response supplies the CDN domains, website and server time applied in
     * DomainRequestCallback.
     */
    @f_2("/v5/system/login")
    k.b_2<HttpResponse<SystemLoginBean>> login();
}
