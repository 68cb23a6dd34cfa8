package com.belnelin.ttqw.business;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetNextLanternDataRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    /**
     * Normal-type request to lantern/flushLantern; logs the full URL with its parameters.
     */
    public RGetNextLanternDataRequest() {
        super(AnRequestBase.TYPE_NORMAL, 0, "lantern/flushLantern", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
