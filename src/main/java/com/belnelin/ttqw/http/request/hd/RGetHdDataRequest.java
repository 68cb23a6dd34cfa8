/*
 * Builds a request for the account/userCashList endpoint with no parameters added, and logs it
 * once it is built.
 */
package com.belnelin.ttqw.http.request.hd;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetHdDataRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHdDataRequest() {
        super(TYPE_NORMAL, 0, "account/userCashList", "");
        // Runs after the base constructor, logging the action name, then the URL and parameters
        // joined by a question mark.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
