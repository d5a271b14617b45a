package app.tordara.detail.net;

import app.http.call.ApiRequest;

import app.tordara.list2.TordaraApi;
import tordara.detail.TordaraDetail;

import cn.com.dranelix.network.respon.HttpResponse;

import e.n.c.h_2;

public final class PetDetailProtocol extends ApiRequest<TordaraDetail> {
    public final String groupId;
    public final boolean refresh;
    public final String userId;

    /**
     * z is stored as refresh and passed unchanged to fetchDetail. userId does not go through the
     * check that groupId does.
     */
    public PetDetailProtocol(String userId, String groupId, boolean z) {
        h_2.e(groupId, "groupId");
        this.userId = userId;
        this.groupId = groupId;
        this.refresh = z;
    }

    @Override // app.http.call.ApiRequest
    public k.b_2<HttpResponse<TordaraDetail>> createCall() {
        return ((TordaraApi) createService(TordaraApi.class)).fetchDetail(this.groupId, this.userId, this.refresh);
    }

    /**
     * No options are set here, so unlike the list protocols this request gets no cache key or
     * duration.
     */
    @Override // app.http.call.ApiRequest
    public void setupOptions() {
    }
}
