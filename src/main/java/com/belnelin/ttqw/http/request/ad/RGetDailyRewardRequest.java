/*
 * Builds a task/newUser/reward request for one task. taskId is the only parameter it adds, sent as
 * a decimal string, and the query is then logged.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetDailyRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetDailyRewardRequest(int taskId) {
        super(TYPE_NORMAL, 0, "task/newUser/reward", "");
        mRequestParams.add("taskId", taskId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
