/*
 * Builds a paged request for the user/recom/sumList endpoint, adding pageIndex and pageSize as
 * text parameters, and logs it.
 */
package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetInviteBangRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteBangRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "user/recom/sumList", "");
        // Appending an empty string turns each int into text, so pageSize 10 is added as "10".
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
