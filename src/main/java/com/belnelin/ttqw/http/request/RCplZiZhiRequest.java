/*
 * Builds a normal-type request to the aid/cpl/game/certification/get path, carrying the ad id as a
 * decimal string, and logs the resulting URL.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RCplZiZhiRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RCplZiZhiRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/game/certification/get", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
