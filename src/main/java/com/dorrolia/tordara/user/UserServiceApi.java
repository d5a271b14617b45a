/*
 * Empty IUserServiceApi implementation, registered through ServiceRegister so the service lookup
 * can supply it.
 */
package com.dorrolia.tordara.user;

import androidx.annotation.Keep;

import com.dorrolia.annotation.ServiceRegister;
import com.dorrolia.tordara.user.api.IUserServiceApi;

@Keep
@ServiceRegister(serviceInterface = IUserServiceApi.class)
public final class UserServiceApi implements IUserServiceApi {
}
