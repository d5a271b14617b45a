/*
 * Implements IShopServiceApi and is registered for that interface through @ServiceRegister, with
 * @Keep stopping code shrinking from removing the class. toShop passes all four arguments
 * unchanged to ShopActivity's start.
 */
package com.dorrolia.tordara.shop;

import android.content.Context;

import androidx.annotation.Keep;

import com.dorrolia.annotation.ServiceRegister;
import com.dorrolia.shop.api.IShopServiceApi;

import app.base.pay.core.PurchaseState;

@ServiceRegister(serviceInterface = IShopServiceApi.class)
@Keep
public final class ShopServiceApi implements IShopServiceApi {
    @Override
    public void toShop(Context context, String from, String fromId, long index) {
        ShopActivity.Companion.start(context, from, fromId, index);
    }

    @Override
    public void consumePurchaseHistory(Context context) {
        // the result of this check is not acted on
        if (!PurchaseState.isReady()) {
        }
    }
}
