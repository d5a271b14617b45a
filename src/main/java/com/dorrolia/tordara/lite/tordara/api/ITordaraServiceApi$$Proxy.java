package com.dorrolia.tordara.lite.tordara.api;

import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.tordara.lite.tordara.service.TordaraServiceApi;

/**
 * Builds a new TordaraServiceApi on every call; the class argument is ignored.
 */
public final class ITordaraServiceApi$$Proxy implements ServiceProvider<ITordaraServiceApi> {
    @Override
    public ITordaraServiceApi buildService(Class<ITordaraServiceApi> serviceInterface) {
        return new TordaraServiceApi();
    }
}
