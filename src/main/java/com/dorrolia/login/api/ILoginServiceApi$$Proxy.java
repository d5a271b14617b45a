/*
 * Supplies the ILoginServiceApi implementation to ServiceProvider lookup; each buildService call
 * returns a new LoginServiceApi and ignores serviceClass.
 */
package com.dorrolia.login.api;

import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.login.LoginServiceApi;

public final class ILoginServiceApi$$Proxy implements ServiceProvider<com.dorrolia.login.api.ILoginServiceApi> {
    @Override
    public final com.dorrolia.login.api.ILoginServiceApi buildService(Class<com.dorrolia.login.api.ILoginServiceApi> serviceClass) {
        return new LoginServiceApi();
    }
}
