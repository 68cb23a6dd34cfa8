/*
 * Builds the request to user/userWatchVideoAndAlipayCash, sending the caller's string as the
 * adVideoInfo parameter. It logs the assembled URL with its query.
 */
package com.belnelin.ttqw.payredenvelope;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class PayWatchFinishDataRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public PayWatchFinishDataRequest(String params) {
        super(TYPE_NORMAL, 0, "user/userWatchVideoAndAlipayCash", "");

        mRequestParams.add("adVideoInfo", params);

        LogUtil.log("req: "+mAction, mUrl + "?" + mRequestParams.toString());
    }

}
