/*
 * Supplies IMainServiceApi to ServiceProvider lookup by returning a new MainServiceApi on each
 * buildService call; serviceClass is unused. The implementation is in a different package,
 * com.dorrolia.tordara.lite.service.
 */
package com.dorrolia.tordara.appbase.service;

import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.tordara.lite.service.MainServiceApi;

public final class IMainServiceApi$$Proxy implements ServiceProvider<com.dorrolia.tordara.appbase.service.IMainServiceApi> {
    @Override
    public final com.dorrolia.tordara.appbase.service.IMainServiceApi buildService(Class<com.dorrolia.tordara.appbase.service.IMainServiceApi> serviceClass) {
        return new MainServiceApi();
    }
}
