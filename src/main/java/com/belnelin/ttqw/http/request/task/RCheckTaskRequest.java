/*
 * Builds a normal request to aid/checkTask, adds adId as decimal text (adId 42 becomes "42"), then
 * logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RCheckTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RCheckTaskRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/checkTask", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
