/*
 * Builds a normal-type request for the newYear/isShow path with no extra parameters, and logs the
 * action with the full URL and its query string.
 */
package com.belnelin.ttqw.newyearactivity.http;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class NewYearIsShowRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewYearIsShowRequest() {
        super(TYPE_NORMAL, 0, "newYear/isShow", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
