/*
 * Builds a normal-type request for the newYear/history path with no extra parameters, and logs the
 * action with the full URL and its query string.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class NewYearHistoryRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewYearHistoryRequest() {
        super(TYPE_NORMAL, 0, "newYear/history", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
