/*
 * Builds a request for the user/recom/threeRank/get endpoint with no parameters added, and logs it
 * once it is built.
 */
package com.belnelin.ttqw.http.request.hd;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetHdSortRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHdSortRequest() {
        super(TYPE_NORMAL, 0, "user/recom/threeRank/get", "");
        // Logs the action name, then the URL and the parameter list joined by a question mark.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
