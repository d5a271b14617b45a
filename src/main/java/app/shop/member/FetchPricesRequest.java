/*
 * Wraps the price-list call as an ApiRequest: it keeps the token and force flag and, when the
 * network layer calls createCall, builds ShopApi.fetchPrices from them.
 */
package app.shop.member;

import app.http.call.ApiRequest;
import app.shop.ShopApi;
import app.product.model.ProductListResponse;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Call;

public final class FetchPricesRequest extends ApiRequest<ProductListResponse> {

    public final String token;
    public final boolean forceRefresh;

    // Default: forceRefresh = true
    public FetchPricesRequest(String token, boolean forceRefresh, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks forceRefresh as omitted and makes it true, so the view model's call
        // with false and mask 2 sends force=true.
        this(token, (mask & 2) != 0 ? true : forceRefresh);
    }

    public FetchPricesRequest(String token, boolean forceRefresh) {
        super();
        this.token = token;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Call<HttpResponse<ProductListResponse>> createCall() {
        return createService(ShopApi.class).fetchPrices(
                this.token,
                this.forceRefresh
        );
    }

}
