/*
 * Builds a task/newUser/list request that adds no parameters of its own. It logs mAction with mUrl
 * and the params.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetNewDailyTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetNewDailyTaskRequest() {
        super(TYPE_NORMAL, 0, "task/newUser/list", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
