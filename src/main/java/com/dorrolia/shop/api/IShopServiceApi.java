/*
 * Declares the shop service contract: consuming purchase history, and opening the shop with a
 * source, a source id and an index. ToShopDefaults uses a bit mask to choose which trailing
 * arguments take default values, then passes the call on to a given implementation.
 */
package com.dorrolia.shop.api;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IShopServiceApi {
    public void consumePurchaseHistory(Context context);
    void toShop(Context context, String from, String fromId, long index);

    public final class ToShopDefaults {
        /**
         * Mask bit 4 defaults fromId to null and bit 8 defaults index to 0. A non-null handler
         * always throws.
         */
        public static void toShop(IShopServiceApi shopServiceApi, Context context, String from, String fromId, long index, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toShop");
            }
            // Example: mask 12 sets both bits 4 and 8, so the implementation receives fromId null
            // and index 0 whatever the caller passed.
            shopServiceApi.toShop(context, from, (mask & 4) != 0 ? null : fromId, (mask & 8) != 0 ? 0 : index);
        }
    }
}
