/*
 * Builds an aid/cpl/list request keyed by a user id string, which is added unchanged as userId. It
 * then logs the action with its query.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskCplListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplListRequest(String userId) {
        super(TYPE_NORMAL, 0, "aid/cpl/list", "");
        mRequestParams.add("userId", userId);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
