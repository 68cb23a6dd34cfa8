package com.belnelin.ttqw.http.request;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;

/**
 * A call to the app's backend: mUrl is the base URL (system property ttqw.baseUrl) or the given
 * host, followed by the action path; parameters go in mRequestParams.
 */
public abstract class AnRequestBase implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final int TYPE_NORMAL = 0;
    public static final String BASE_URL_PROPERTY = "ttqw.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public final String mAction;
    public final String mUrl;
    public final RequestParams mRequestParams = new RequestParams();

    public AnRequestBase(int type, int version, String action, String host) {
        mAction = action;
        String base = host == null || host.isEmpty() ? System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) : host;
        mUrl = (base.endsWith("/") ? base : base + "/") + (action.startsWith("/") ? action.substring(1) : action);
    }
}
