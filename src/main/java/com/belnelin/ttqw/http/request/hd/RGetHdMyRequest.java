/*
 * Builds a paged request for user/recom/threeList/get, adding pageIndex and pageSize as text
 * parameters before logging it.
 */
package com.belnelin.ttqw.http.request.hd;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetHdMyRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHdMyRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "user/recom/threeList/get", "");
        // Appending an empty string turns the int into text, so a pageIndex of 3 is added as "3".
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        // Logging comes after both add calls, so the logged parameters include the paging values.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
