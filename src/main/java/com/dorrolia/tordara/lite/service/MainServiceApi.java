/*
 * Implements IMainServiceApi by launching MainActivity from the given context. It carries the
 * ServiceRegister annotation for that interface, and @Keep keeps the class from being removed or
 * renamed by shrinking.
 */
package com.dorrolia.tordara.lite.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.dorrolia.annotation.ServiceRegister;
import com.dorrolia.tordara.appbase.service.IMainServiceApi;
import com.dorrolia.tordara.lite.MainActivity;

@Keep
@ServiceRegister(serviceInterface = IMainServiceApi.class)
public final class MainServiceApi implements IMainServiceApi {
    @Override
    public void startMainActivity(Context context) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity,
        // such as an application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }
}
