package app.tordara.home;

import app.tordara.list2.TordaraApi;

import app.http.call.ApiRequest;
import app.http.call.RequestOptions;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import e.n.c.f_2;
import e.n.c.h_2;

import java.util.List;

public final class TordaraClassificationListProtocol extends ApiRequest<List<? extends TordaraData>> {
    public final String category;
    public final boolean includeHidden;
    public final String sort;

    public TordaraClassificationListProtocol(String category, String sort, boolean z) {
        h_2.e(category, "category");
        this.category = category;
        this.sort = sort;
        this.includeHidden = z;
    }

    @Override // app.http.call.ApiRequest
    public k.b_2<HttpResponse<List<TordaraData>>> createCall() {
        // The arguments 0 and 100 are fixed, so this class never asks for any other range of
        // items.
        return ((TordaraApi) createService(TordaraApi.class)).fetchList(this.category, 0, 100, this.sort, this.includeHidden);
    }

    public TordaraClassificationListProtocol(String str, String str2, boolean z, int i, f_2 marker) {
        // When bit 4 is set, the third argument was omitted and includeHidden becomes false.
        this(str, str2, (i & 4) != 0 ? false : z);
    }

    @Override // app.http.call.ApiRequest
    public void setupOptions() {
        RequestOptions requestOptions = this.options;
        // The key varies with category only, so different sort or includeHidden values share one
        // cache entry.
        requestOptions.cacheKey = h_2.k("TordaraClassificationListProtocol-", this.category);
        requestOptions.cacheDuration = 3600;
    }
}
