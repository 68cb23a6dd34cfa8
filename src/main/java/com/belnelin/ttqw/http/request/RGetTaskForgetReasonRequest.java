/*
 * Fetches the give-up reasons with no parameters, so the logged query after the question mark is
 * empty.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskForgetReasonRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskForgetReasonRequest() {
        super(TYPE_NORMAL, 0, "aid/flash/giveUpReason", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
