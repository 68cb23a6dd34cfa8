/*
 * Calls the receive-today-task action with no parameters and logs the resulting URL with its empty
 * query.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetToadayReceiveStatusRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetToadayReceiveStatusRequest() {
        super(TYPE_NORMAL, 0, "task/receiveTodayTask", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
