/*
 * Registers the route /tordara/classification to TordaraClassificationListActivity, with category
 * and title as its extras.
 */
package com.dorrolia.tordara.lite.tordara.classification;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/** The "tordara" route group as arouter-compiler writes it (8 = String extra); DorroLiaApp registers it. */
public class ARouter$$Group$$tordara implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key has to equal the path given to RouteMeta, and its first segment, tordara,
        // has to match this group's name.
        atlas.put("/tordara/classification", RouteMeta.build(RouteType.ACTIVITY, TordaraClassificationListActivity.class,
                "/tordara/classification", "tordara", new HashMap<String, Integer>() {{
                    put("category", 8);
                    put("title", 8);
                }}, -1, -2147483648));
    }
}
