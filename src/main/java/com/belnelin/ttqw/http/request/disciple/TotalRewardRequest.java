/*
 * Builds a paged user/recom/rewardList request. pageIndex and pageSize are added as decimal
 * strings, so arguments (0, 10) send "0" and "10", and the query is then logged.
 */
package com.belnelin.ttqw.http.request.disciple;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class TotalRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TotalRewardRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "user/recom/rewardList", "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
