/*
 * Declares the shop's Retrofit endpoints: a GET that reads the vip price list with token and force
 * as query parameters, and a form POST that sends a Google Play purchase to the server to be
 * checked.
 */
package app.shop;

import app.product.model.ProductListResponse;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopApi {

    /**
     * 获取价格数据
     */
    @GET("/v5/price/prices?type=vip")
    Call<HttpResponse<ProductListResponse>> fetchPrices(
            @Query("token") String token,
            @Query("force") Boolean force
    );

    @FormUrlEncoded
    @POST("/v5/googlepay/v4verify")
    Call<HttpResponse<Boolean>> verifyGooglePay(
            @Field("token") String token,
            @Field("skus") List<String> skus,
            @Field("purchaseToken") String purchaseToken,
            @Field("type") String type,
            @Field("from") String from,
            @Field("fromId") String fromId
    );

}
