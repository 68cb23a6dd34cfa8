package com.belnelin.ttqw;

import android.app.Application;

public class YdApplication extends Application {
    private static YdApplication instance;

    public static YdApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
