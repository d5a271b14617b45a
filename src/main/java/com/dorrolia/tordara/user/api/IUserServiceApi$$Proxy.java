/*
 * Provides IUserServiceApi by returning a new UserServiceApi on every buildService call, ignoring
 * the class argument.
 */
package com.dorrolia.tordara.user.api;

import com.dorrolia.core.axis.ServiceProvider;
import com.dorrolia.tordara.user.UserServiceApi;

public final class IUserServiceApi$$Proxy implements ServiceProvider<IUserServiceApi> {
    @Override
    public IUserServiceApi buildService(Class<IUserServiceApi> aClass) {
        return new UserServiceApi();
    }
}
