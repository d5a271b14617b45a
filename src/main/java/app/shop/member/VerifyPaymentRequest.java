/*
 * Carries one purchase check as an ApiRequest: it keeps the user token, the purchased SKU ids, the
 * Play purchase token, the product type, from and fromId. When createCall runs, it logs the SKUs
 * and type, then builds the ShopApi.verifyGooglePay form POST from these values.
 */
package app.shop.member;

import app.http.call.ApiRequest;
import app.shop.ShopApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Call;

public final class VerifyPaymentRequest extends ApiRequest<Boolean> {

    public final String token;
    public final List<String> skus;

    public final String purchaseToken;

    public final String type;

    public final String from;
    public final String fromId;


    /**
     * skus, purchaseToken and type throw at once if null; token, from and fromId may be null, and
     * Retrofit leaves null form fields out of the request.
     */
    public VerifyPaymentRequest(String token, List<String> skus, String purchaseToken, String type, String from, String fromId) {
        super();
        Intrinsics.checkNotNullParameter(skus, "skus");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(type, "type");
        this.token = token;
        this.skus = skus;
        this.purchaseToken = purchaseToken;
        this.type = type;
        this.from = from;
        this.fromId = fromId;
    }

    @Override
    public Call<HttpResponse<Boolean>> createCall() {
        FMLog.INSTANCE.infoWithTag("VerifyPaymentProtocol", Intrinsics.stringPlus("sku=", this.skus) + ", type=" + this.type);
        return ((ShopApi) createService(ShopApi.class)).verifyGooglePay(
                this.token,
                this.skus,
                this.purchaseToken,
                this.type,
                this.from,
                this.fromId
        );
    }

}
