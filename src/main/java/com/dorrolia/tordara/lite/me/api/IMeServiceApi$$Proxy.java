/*
 * Service provider that ignores cls and returns a new MeServiceApi on every buildService call.
 */
package com.dorrolia.tordara.lite.me.api;

import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.tordara.lite.me.MeServiceApi;

public final class IMeServiceApi$$Proxy implements ServiceProvider<IMeServiceApi> {
    @Override
    public IMeServiceApi buildService(Class<IMeServiceApi> cls) {
        return new MeServiceApi();
    }
}
