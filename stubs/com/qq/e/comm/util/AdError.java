// Stand-in for the Tencent GDT/YLH ad SDK (com.qq.e): not served by Maven Central; loads nothing, reports loaded/shown/rewarded/closed through the registered listener.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
