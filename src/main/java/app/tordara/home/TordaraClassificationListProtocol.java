/*
 * Builds the category list request. category is required and checked for null; sort and
 * includeHidden are passed through unchecked. createCall sends them to fetchList along with two
 * fixed integers, and setupOptions gives each combination of the three inputs its own cache entry.
 */
package app.tordara.home;

import app.tordara.list2.TordaraApi;

import app.http.call.ApiRequest;
import app.http.call.RequestOptions;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;

public final class TordaraClassificationListProtocol extends ApiRequest<List<TordaraData>> {
    public final String category;
    public final boolean includeHidden;
    public final String sort;

    public TordaraClassificationListProtocol(String category, String sort, boolean includeHidden) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.sort = sort;
        this.includeHidden = includeHidden;
    }

    @Override // app.http.call.ApiRequest
    public Call<HttpResponse<List<TordaraData>>> createCall() {
        // The integers 0 and 100 are the same on every call, which is why the cache key below does
        // not need to include them.
        return createService(TordaraApi.class).fetchList(this.category, 0, 100, this.sort, this.includeHidden);
    }

    /**
     * Bit 4 of the mask marks includeHidden as omitted and turns it into false; no mask bit is
     * checked for sort, so it is always used as passed.
     */
    public TordaraClassificationListProtocol(String category, String sort, boolean includeHidden, int mask, DefaultConstructorMarker marker) {
        this(category, sort, (mask & 4) != 0 ? false : includeHidden);
    }

    @Override // app.http.call.ApiRequest
    public void setupOptions() {
        RequestOptions requestOptions = this.options;
        // The key varies with category, sort and includeHidden, so each combination keeps its own
        // cache entry.
        requestOptions.cacheKey = "TordaraClassificationListProtocol-" + this.category + "-" + this.sort + "-" + this.includeHidden;
        requestOptions.cacheDuration = 3600;
    }
}
