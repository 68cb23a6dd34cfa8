/*
 * Reports a download for one ad to the download record action, sending adId as a decimal string.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RSetStatisTaskDownRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSetStatisTaskDownRequest(int adId) {
        super(TYPE_NORMAL, 0, "aduserRecord/download", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
