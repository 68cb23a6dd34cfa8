/*
 * Builds a normal-type request for the user/chaPing/reward action with an empty final argument. It
 * sends the isDownload flag as its decimal text (1 becomes "1") and logs the action with the full
 * URL and query.
 */
package com.belnelin.ttqw.welfare.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetAdFullRewardRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RGetAdFullRewardRequest(int isDownload ) {
        super(TYPE_NORMAL, 0, "user/chaPing/reward", "");
        mRequestParams.add("isDownload", isDownload+"");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
