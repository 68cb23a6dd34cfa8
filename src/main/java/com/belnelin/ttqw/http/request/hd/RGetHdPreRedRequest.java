/*
 * Builds a request for the user/hongbao/threeGo/make endpoint with no parameters added, and logs
 * it once it is built.
 */
package com.belnelin.ttqw.http.request.hd;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetHdPreRedRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHdPreRedRequest() {
        super(TYPE_NORMAL, 0, "user/hongbao/threeGo/make", "");
        // Logs the action name, then the URL and the parameter list joined by a question mark.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
