/*
 * Builds an aid/cpa/detail request for one ad. adId is its only parameter, sent as a decimal
 * string, and the action and query are logged.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCpaDetailRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaDetailRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpa/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
