/*
 * Serializable outcome of an ad check: whether an ad is available plus an error message; both
 * setters return the instance so they chain.
 */
package com.dalnonor.game.opensdk.adsdk;

import java.io.Serializable;

public class CheckAdSuccessResult implements Serializable {
    private boolean hasAd;
    private String errMsg;

    public CheckAdSuccessResult setHasAd(boolean hasAd) {
        this.hasAd = hasAd;
        return this;
    }

    public CheckAdSuccessResult setErrMsg(String errMsg) {
        this.errMsg = errMsg;
        return this;
    }
}
