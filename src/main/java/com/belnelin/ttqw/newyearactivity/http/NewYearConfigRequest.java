/*
 * Builds a normal-type request for the newYear/config path with no extra parameters, and logs the
 * action with the full URL and its query string.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class NewYearConfigRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewYearConfigRequest() {
        super(TYPE_NORMAL, 0, "newYear/config", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
