/*
 * Fetches today's task with no parameters; the URL is the configured base URL plus the action
 * path.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetToadayTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetToadayTaskRequest() {
        super(TYPE_NORMAL, 0, "task/getTodayTask", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
