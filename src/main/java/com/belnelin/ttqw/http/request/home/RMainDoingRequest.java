/*
 * Builds a request for the user/doing endpoint carrying the caller's click position, and logs it.
 */
package com.belnelin.ttqw.http.request.home;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RMainDoingRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RMainDoingRequest(int clickPosition) {
        super(TYPE_NORMAL, 0, "user/doing", "");
        // The position is added as text under the name clickPosition, so a click position of 2
        // becomes "2".
        mRequestParams.add("clickPosition", clickPosition + "");
        // Logged after the parameter is added, so the logged query includes clickPosition.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
