/*
 * Builds an aid/cpa/time request with adId, seconds and stepId. Unlike the ASO time request,
 * stepId here is a primitive int and is always sent.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCpaDetailTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaDetailTimeRequest(int adId, int seconds, int stepId) {
        super(TYPE_NORMAL, 0, "aid/cpa/time", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("seconds", seconds + "");
        mRequestParams.add("stepId", stepId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
