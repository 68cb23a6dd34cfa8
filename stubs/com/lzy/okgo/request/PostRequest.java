// Stand-in for the OkGo HTTP library (com.lzy.okgo): not served by Maven Central; a small request/callback layer that hands every call on to OkHttp.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest(okhttp3.Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        addAll(form, params);
        return builder.post(form.build());
    }
}
