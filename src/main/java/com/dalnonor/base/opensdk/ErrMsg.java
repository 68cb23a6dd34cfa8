/*
 * Serializable result message with a code and text, built by static factories and chained setters.
 * success uses code 1, error uses code -1, and retryable marks an error for another try.
 * updateByResponse copies a server result onto it, and toJsonString writes all three fields with
 * Gson.
 */
package com.dalnonor.base.opensdk;

import com.google.gson.Gson;
import com.dalnonor.game.sdk.ApiResult;

import java.io.Serializable;

public class ErrMsg implements Serializable {
    private int code;
    private String message;
    private boolean retryable;

    public static ErrMsg success() {
        return success("成功");
    }

    public static ErrMsg success(String message) {
        return new ErrMsg().setCode(1).setMessage(message);
    }

    public static ErrMsg error(String message) {
        return new ErrMsg().setCode(-1).setMessage(message);
    }

    public static ErrMsg retryable(String message) {
        ErrMsg errMsg = error(message);
        errMsg.retryable = true;
        return errMsg;
    }

    public ErrMsg updateByResponse(ApiResult result) {
        code = result.getCode();
        if (result.getMsg() != null) message = result.getMsg();
        // Any server answer clears the retry mark, and a null server message keeps the old text.
        retryable = false;
        return this;
    }

    public int getCode() {
        return code;
    }

    public ErrMsg setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ErrMsg setMessage(String message) {
        this.message = message;
        return this;
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }
}
