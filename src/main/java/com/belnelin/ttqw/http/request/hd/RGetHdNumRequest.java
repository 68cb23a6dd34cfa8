/*
 * Builds a request for the user/recom/threeGo/sum/get endpoint with no parameters added, and logs
 * it once it is built.
 */
package com.belnelin.ttqw.http.request.hd;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetHdNumRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHdNumRequest() {
        super(TYPE_NORMAL, 0, "user/recom/threeGo/sum/get", "");
        // Logs the action name, then the URL and the parameter list joined by a question mark.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
