/*
 * Builds a TYPE_NORMAL request for the aid/channel/check endpoint with one adId parameter, then
 * logs mAction with mUrl and the parameters.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class TaskChannelRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TaskChannelRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/channel/check", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
