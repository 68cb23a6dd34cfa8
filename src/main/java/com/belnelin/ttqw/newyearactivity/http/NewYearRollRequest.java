/*
 * Builds a normal-type request for the newYear/scrollList path with no extra parameters, and logs
 * the action with the full URL and its query string.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class NewYearRollRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewYearRollRequest() {
        super(TYPE_NORMAL, 0, "newYear/scrollList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
