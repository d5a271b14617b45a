/*
 * Declares a user service contract with no methods, kept by @Keep.
 */
package com.dorrolia.tordara.user.api;

import androidx.annotation.Keep;

@Keep
public interface IUserServiceApi {
}
