/*
 * Builds a normal request to aid/channel/stall, adds adId as decimal text (adId 12 becomes "12"),
 * then logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class TaskChannelStallRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TaskChannelStallRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/channel/stall", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
