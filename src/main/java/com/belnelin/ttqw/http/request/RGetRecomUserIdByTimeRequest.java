/*
 * Calls the recommendation count-by-time action with no parameters; the host argument is empty, so
 * the configured base URL is used.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetRecomUserIdByTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetRecomUserIdByTimeRequest() {
        super(TYPE_NORMAL, 0, "user/recom/countByTime", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
