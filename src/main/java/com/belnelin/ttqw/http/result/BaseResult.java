package com.belnelin.ttqw.http.result;

import java.io.Serializable;

/**
 * The backend's answer envelope; subclasses add their own data field.
 */
public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean success;
    public int code;
    public String msg;

    public boolean isSuccess() {
        return success;
    }
}
