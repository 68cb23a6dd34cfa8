// Stand-in for the OkGo HTTP library (com.lzy.okgo): not served by Maven Central; a small request/callback layer that hands every call on to OkHttp.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        // Even at BODY this stub logs only the request line, the status and up to 64 KiB of
        // response body, whereas OkGo's BODY level also logs headers and the request body.
        logger.log(colorLevel, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url());
        if (printLevel == Level.BODY && response.body() != null) {
            logger.log(colorLevel, response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
