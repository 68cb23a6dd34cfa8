/*
 * Builds a parameterless normal-type request to the task/getTodayTaskHaveDone path and logs its
 * URL on construction.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetToadayTaskStatusRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RGetToadayTaskStatusRequest() {
        super(TYPE_NORMAL, 0, "task/getTodayTaskHaveDone", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
