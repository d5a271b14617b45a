package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorrolia.tordara.shop.ShopActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "shop" route group in arouter-compiler's form, written by hand (no annotation processing
 * here); DorroLiaApp registers it with ARouter.addRouteGroup. Extras: index long (4), from and
 * from_id String (8).
 */
public class ARouter$$Group$$shop implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        Map<String, Integer> params = new HashMap<>();
        params.put("index", 4);
        params.put("from", 8);
        params.put("from_id", 8);
        atlas.put("/shop/home", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/shop/home", "shop", params, -1, -2147483648));
    }
}
