package com.dorrolia.baseutil.env;

import android.app.Application;

import d.f.d.app.AppState;

/** The app's base Application: it gives AppState the application context first of all. */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppState.instance.init(this);
    }
}
