/*
 * Describes the network call for one detail. The constructor captures user id, group id and
 * refresh, and createCall builds the TordaraApi service and passes them to fetchDetail.
 * setupOptions leaves the options untouched, so no cache key or duration is set, unlike the list
 * protocols.
 */
package app.tordara.detail.net;

import app.http.call.ApiRequest;

import app.tordara.list2.TordaraApi;
import tordara.detail.TordaraDetail;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class PetDetailProtocol extends ApiRequest<TordaraDetail> {
    public final String groupId;
    public final boolean refresh;
    public final String userId;

    /**
     * refresh is passed unchanged to fetchDetail. userId does not go through the
     * check that groupId does.
     */
    public PetDetailProtocol(String userId, String groupId, boolean refresh) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        this.userId = userId;
        this.groupId = groupId;
        this.refresh = refresh;
    }

    @Override // app.http.call.ApiRequest
    public Call<HttpResponse<TordaraDetail>> createCall() {
        // Argument order differs from the constructor: groupId comes before userId in fetchDetail.
        return ((TordaraApi) createService(TordaraApi.class)).fetchDetail(this.groupId, this.userId, this.refresh);
    }

    @Override // app.http.call.ApiRequest
    public void setupOptions() {
    }
}
