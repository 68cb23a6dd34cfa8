/*
 * Base result of an API call, holding an integer status code, a sub-code and a message, with
 * setters that return the same object so calls can be chained.
 */
package com.dalnonor.game.sdk;

import java.io.Serializable;

public abstract class ApiResult implements Serializable {

    protected int code = 0;
    private int subCode = 0;
    protected String msg = null;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getSubCode() {
        return subCode;
    }

    /**
     * Only code -100 counts as an error and only code 1 as success, so the default code 0 is
     * neither.
     */
    public boolean isError() {
        return code == -100;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public ApiResult setCode(int code) {
        this.code = code;
        return this;
    }

    public ApiResult setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ApiResult setSubCode(int subCode) {
        this.subCode = subCode;
        return this;
    }

    /**
     * Any code other than the default 0, success included, asks for a global toast.
     */
    public boolean shouldGlobalToast() {
        return code != 0;
    }

}
