/*
 * Builds voucher/today requests, either with no parameters or with a stepId, depending on which
 * constructor is used.
 */
package com.belnelin.ttqw.http.request.cardticket;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCardTodayRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCardTodayRequest() {
        super(TYPE_NORMAL, 0, "voucher/today", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Adds stepId as a decimal string, so passing 12 sends "12". The no-argument constructor
     * leaves this parameter out completely.
     */
    public RGetCardTodayRequest(int stepId) {
        super(TYPE_NORMAL, 0, "voucher/today", "");
        mRequestParams.add("stepId", stepId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
