/*
 * Builds a paged request for the user/recom/list endpoint, adding pageIndex and pageSize as text
 * parameters, and logs it.
 */
package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetMyInviteInviterRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMyInviteInviterRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "user/recom/list", "");
        // Each int is turned into text by appending an empty string, so pageIndex 2 is added as
        // "2".
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        // Logging follows both add calls, so the logged query includes the paging values.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
