/*
 * Builds an aid/aso/time request that reports a seconds count for an ad, optionally tied to a
 * step, and logs the resulting query.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskAsoDetailTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAsoDetailTimeRequest(int adId, int seconds, Integer stepId) {
        super(TYPE_NORMAL, 0, "aid/aso/time", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("seconds", seconds + "");
        // stepId is boxed so that callers can pass null. In that case the parameter is left out,
        // instead of being concatenated into the string "null".
        if (stepId != null) mRequestParams.add("stepId", stepId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
