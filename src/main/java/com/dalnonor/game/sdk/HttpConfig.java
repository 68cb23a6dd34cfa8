/*
 * Configures the global OkGo instance for the application with common headers describing the app
 * build and device. It also installs an OkHttp client with a persisted cookie jar, body-level
 * logging, RequestInterceptor and fixed timeouts. init must run before requests go through OkGo,
 * because everything is installed into its singleton. Caching is turned off. The version helpers
 * read the app's own package info and fall back to an empty name or zero code when lookup fails.
 */
package com.dalnonor.game.sdk;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.dalnonor.game.utils.ChannelUtil;
import com.dalnonor.game.utils.StringUtil;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class HttpConfig {

    public static void init(Application application, SdkConfig config) {
        HttpHeaders headers = new HttpHeaders();

        // If building the headers fails, the error is printed and the headers added so far are
        // kept, and init still goes on to build the client.
        try {
            headers.put("versionCode", String.valueOf(getVersionCode(application)));
            headers.put("versionName", getVersionName(application));
            headers.put("appType", "android");
            // Seconds since the epoch, taken once at init, so every request carries this same
            // value rather than its own send time.
            headers.put("timestamp", "" + TimeUtils.getNowMills() / 1000);
            headers.put("channel", ChannelUtil.getChannel(config.getAppId()));
            // deviceId, deviceType and deviceToken are sent as empty values.
            headers.put("deviceId", "");
            headers.put("androidSdk", String.valueOf(Build.VERSION.SDK_INT));
            headers.put("androidVersion", Build.VERSION.RELEASE);
            headers.put("brand", Build.BRAND);
            headers.put("model", Build.MODEL);
            headers.put("deviceType", "");
            headers.put("deviceToken", "");
            headers.put("Accept", "application/json;charset=UTF-8");
            headers.put("User-Agent", StringUtil.format("(Linux; Android {}; {} {})",
                    Build.VERSION.RELEASE, Build.BRAND, Build.MODEL));
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");     //log打印拦截器
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.ALL);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // SPCookieStore keeps cookies in shared preferences, so they persist across app restarts.
        builder.cookieJar(new CookieJarImpl(new com.lzy.okgo.cookie.store.SPCookieStore(application)));

        //log打印拦截器
        builder.addInterceptor(loggingInterceptor);
        //超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        // Read and write timeouts are 60 seconds; connecting gets 30 seconds.
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        // Added after the logging interceptor, so any change it makes to a request does not show
        // in the log.
        builder.addInterceptor(new RequestInterceptor());

        OkGo.getInstance().addCommonHeaders(headers)//全局公共头
                .setOkHttpClient(builder.build())//全局参数
                .setCacheMode(CacheMode.NO_CACHE)//缓存
                .setCacheTime(-1L)
                .init(application);
    }

    public static String getVersionName(Application application) {
        String versionName = "";
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }

    public static int getVersionCode(Application application) {
        int versionCode = 0;
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // Uses the int versionCode field; the result stays 0 if the package lookup fails.
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionCode;
    }
}
