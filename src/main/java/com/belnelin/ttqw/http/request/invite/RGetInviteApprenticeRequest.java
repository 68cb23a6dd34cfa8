/*
 * Builds a paged request for user/recom/getUserRecomData that also names one sonUserId, and logs
 * it.
 */
package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetInviteApprenticeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteApprenticeRequest(int pageIndex, int pageSize, String sonUserId) {
        super(TYPE_NORMAL, 0, "user/recom/getUserRecomData", "");
        // Both paging ints become text, so pageIndex 1 and pageSize 20 are added as "1" and "20".
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        // Unlike the paging values, sonUserId is already a string and is added as given.
        mRequestParams.add("sonUserId", sonUserId);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
