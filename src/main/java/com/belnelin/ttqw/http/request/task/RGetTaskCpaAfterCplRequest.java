/*
 * Builds a normal request to aid/cpa/afterCpl, adds the deviceId string exactly as given, then
 * logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCpaAfterCplRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaAfterCplRequest(String deviceId) {
        super(TYPE_NORMAL, 0, "aid/cpa/afterCpl", "");
        mRequestParams.add("deviceId", deviceId);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
