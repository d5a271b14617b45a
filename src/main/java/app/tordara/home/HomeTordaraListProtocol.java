/*
 * Builds the home list request for one type and recommend flag. createCall sends both values to
 * fetchHome. setupOptions puts a cache key and duration on the inherited options so that earlier
 * results can be reused.
 */
package app.tordara.home;

import app.http.call.RequestOptions;
import app.tordara.list2.TordaraApi;
import tordara.detail.TordaraListResponse;

import app.http.call.ApiRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Call;

public final class HomeTordaraListProtocol extends ApiRequest<TordaraListResponse> {
    public final boolean recommend;
    public final String type;

    public HomeTordaraListProtocol(String type, boolean recommend) {
        this.type = type;
        this.recommend = recommend;
    }

    @Override // app.http.call.ApiRequest
    public Call<HttpResponse<TordaraListResponse>> createCall() {
        return createService(TordaraApi.class).fetchHome(this.type, this.recommend);
    }

    /**
     * Default-argument constructor: when bit 2 of the mask is set, recommend was omitted and
     * becomes false, while type is always taken as given.
     */
    public HomeTordaraListProtocol(String type, boolean recommend, int mask, DefaultConstructorMarker marker) {
        this(type, (mask & 2) != 0 ? false : recommend);
    }

    @Override // app.http.call.ApiRequest
    public void setupOptions() {
        RequestOptions requestOptions = this.options;
        // The key includes type and recommend, so each combination keeps its own cache entry for
        // the 3600 duration.
        requestOptions.cacheKey = "HomeTordaraListProtocol-" + this.type + "-" + this.recommend;
        requestOptions.cacheDuration = 3600;
    }
}
