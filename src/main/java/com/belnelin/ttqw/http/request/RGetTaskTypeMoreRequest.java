/*
 * Requests the more-detail data for one ad, identified by adId turned into a decimal string.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskTypeMoreRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskTypeMoreRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/more/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
