/*
 * Builds a normal request to aid/time, adding adId then type as decimal text, so adId 9 and type 0
 * add "9" and "0", then logs it.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskTimeRequest(int adId, int type) {
        super(TYPE_NORMAL, 0, "aid/time", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
