/*
 * Builds a request for the account/top/detail endpoint carrying one user id, and logs it.
 */
package com.belnelin.ttqw.http.request.home;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class TopDetailRequest extends AnRequestBase {
    public TopDetailRequest(String userId) {
        super(TYPE_NORMAL, 0, "account/top/detail", "");
        // The caller's userId is added unchanged under the parameter name tUserId rather than
        // userId.
        mRequestParams.add("tUserId", userId);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
