/*
 * Sends the video reward call with no parameters and logs the URL followed by an empty query.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetAdVideoRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAdVideoRewardRequest() {
        super(TYPE_NORMAL, 0, "aid/video/reward", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
