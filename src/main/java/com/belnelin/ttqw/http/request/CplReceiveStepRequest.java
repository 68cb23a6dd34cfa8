/*
 * Sends the receive-step call for one ad, step and date: adId and stepId go as decimal strings,
 * dailyDate as passed, and the built URL with its query is logged.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class CplReceiveStepRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public CplReceiveStepRequest(int adId, int stepId, String dailyDate) {
        super(TYPE_NORMAL, 0, "aid/cpl/dailyRank/receiveStep", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("dailyDate", dailyDate);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
