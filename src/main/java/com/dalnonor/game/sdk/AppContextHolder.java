/*
 * Keeps the Application that init stores in a static field and hands out it or its application
 * context; both getters throw a NullPointerException until init has run. init also starts the
 * utility library and, when OAID is enabled and no getter class is configured, the MSA OAID
 * library.
 */
package com.dalnonor.game.sdk;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.JLibrary;

import java.util.Objects;

public abstract class AppContextHolder {
    private static Application application;

    public static Application getApplication() {
        return Objects.requireNonNull(application, "BaseApp instance is null!");
    }

    public static Context getContext() {
        return getApplication().getApplicationContext();
    }

    public void init(Application app, SdkConfig config) {
        if (app == null) {
            throw new IllegalArgumentException("application can not be null!");
        }
        application = app;
        Utils.init(application);
        if (SdkSettings.oaidEnabled && config.getOaidGetterClassName() == null) {
            JLibrary.InitEntry(app.getBaseContext()); // 初始化 MSA OAID 库
        }
        afterInit();
    }

    private void afterInit() {

    }
}
