/*
 * Sends the give-up call for one answer task, identified by adId as a decimal string, then logs
 * the request.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskAnswerForgetTaskRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerForgetTaskRequset(int adId) {
        super(TYPE_NORMAL, 0, "aid/answer/giveUp", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
