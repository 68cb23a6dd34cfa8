/*
 * Builds a normal request to aid/cpa/todayFinish in one of two forms: with no parameters of its
 * own, or filtered by adId and aimType; either form logs the action and the URL afterwards.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCpaFinishRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaFinishRequest() {
        super(TYPE_NORMAL, 0, "aid/cpa/todayFinish", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Same endpoint; adId is added before aimType, both as decimal text, so adId 5 and aimType 1
     * add "5" then "1".
     */
    public RGetTaskCpaFinishRequest(int adId, int aimType) {
        super(TYPE_NORMAL, 0, "aid/cpa/todayFinish", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("aimType", aimType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
