/*
 * Supplies IShopServiceApi to the service lookup by building a new ShopServiceApi on every
 * buildService call, ignoring the class argument.
 */
package com.dorrolia.shop.api;

import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.tordara.shop.ShopServiceApi;

public final class IShopServiceApi$$Proxy implements ServiceProvider<IShopServiceApi> {
    @Override
    public IShopServiceApi buildService(Class<IShopServiceApi> aClass) {
        return new ShopServiceApi();
    }
}
