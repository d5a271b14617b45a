package com.dorrolia.shop.api;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public interface IShopServiceApi {
    public void consumePurchaseHistory(Context context);
    void toShop(Context context, String tab, String selectedItemId, long mojoMissing);

    public final class ToShopDefaults {
        /**
         * Mask bit 4 defaults selectedItemId to null and bit 8 defaults mojoMissing to 0. A
         * non-null obj always throws.
         */
        public static void toShop(IShopServiceApi iShopServiceApi, Context context, String tab, String selectedItemId, long mojoMissing, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toShop");
            }
            iShopServiceApi.toShop(context, tab, (i & 4) != 0 ? null : selectedItemId, (i & 8) != 0 ? 0 : mojoMissing);
        }
    }
}
