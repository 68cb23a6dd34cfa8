/*
 * Requests the score data of one ad's task; adId is turned into text before it is added to the
 * parameters.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCplDetailFenshuRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplDetailFenshuRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/score", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
