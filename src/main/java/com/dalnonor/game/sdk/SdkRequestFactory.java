/*
 * Builds TokenRequests that carry deviceId and oaid headers from DeviceIdUtil; the static block
 * first initializes HttpConfig with the application and its SDK config, once per class load.
 */
package com.dalnonor.game.sdk;

import android.app.Application;

/**
 * 令牌请求构建器
 * 自动携带设备标识头
 */
public class SdkRequestFactory {

    static {
        Application app = AppContextHolder.getApplication();
        HttpConfig.init(app, GameConfigStore.getConfig(app));
    }

    public static <T extends ApiResult> TokenRequest<T> createRequest(String url) {
        TokenRequest<T> request = new TokenRequest<>(url);
        request.headers("deviceId", DeviceIdUtil.getDeviceId());
        request.headers("oaid", DeviceIdUtil.getOaid());
        return request;
    }
}
