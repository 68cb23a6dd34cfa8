/*
 * OkGo callback base that parses an HTTP response into a JSON ApiResult subtype and reports it
 * through the single onResult hook. convertResponse resolves the subclass's type argument once.
 * parseType then reads the body, rejects non-200 codes and non-JSON content types with a toast,
 * and parses the rest. After a delivered body whose isSuccess is false, a shared failure handler
 * runs; code -100 only shows the message.
 */
package com.dalnonor.game.sdk;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.dalnonor.base.activity.BaseActivity;
import com.dalnonor.base.opensdk.ErrMsg;
import com.dalnonor.game.utils.SdkUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ApiCallback<T extends ApiResult> extends AbsCallback<T> {
    public ApiCallback() {
    }

    /**
     * Resolved from the subclass's generic argument on the first convertResponse and reused
     * afterwards.
     */
    private Type type;
    private String responseText;

    private T parseType(Response response, Type type) throws IOException {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        // string() consumes the body, so it is read once, before the status check; the text is
        // reused for the non-JSON toast and for parsing.
        responseText = body.string();
        int code = response.code();
        if (code != 200) {
            //有错误码出现
            ToastUtils.showLong("服务异常：" + code);
            return null;
        }
        MediaType mediaType = body.contentType();
        // A missing content type is accepted; only an explicit non-JSON type is refused.
        if (mediaType != null && !mediaType.toString().toLowerCase().contains("application/json")) {
            ToastUtils.showLong("无效的服务端响应：" + responseText);
            return null;
        }
        if (SdkUtils.isDebug()) {
            LogUtils.i(response.request().url());
        }
        T result = JsonUtil.fromJson(responseText, type);
        response.close();
        return result;
    }

    public Type getGenericType() {
        return GenericTypeResolver.resolveTypeArgument(ApiCallback.this);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        onResult(false, ErrMsg.retryable("网络异常"), null);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<T> response) {
        if (response == null || response.body() == null) {
            onResult(false, ErrMsg.retryable("服务端网络异常"), null);
            return;
        }
        T body = response.body();
        // onResult receives true for any non-null body, even one the server flagged as failed. The
        // finally block then handles that failure after the caller has seen it, and does so even
        // if onResult throws.
        try {
            onResult(true, ErrMsg.success("网络请求成功"), body);
        } finally {
            if (!body.isSuccess()) {
                if (body.getCode() == -100) {
                    ToastUtils.showLong(body.getMsg());
                } else {
                    BaseActivity.handleFailedResult(body);
                }
            }
        }
    }

    @Override
    public T convertResponse(Response response) {
        if (type == null) type = getGenericType();
        try {
            return parseType(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            response.close();
        }
    }

    /**
     * 请求结果回调
     *
     * @param isOk    请求是否成功
     * @param errMsg  服务端返回的错误信息，如果失败且包含服务器返回的错误信息，则会存在错误信息
     * @param content 服务端返回的内容
     */
    public abstract void onResult(boolean isOk, ErrMsg errMsg, T content);
}
