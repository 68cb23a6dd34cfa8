/*
 * Builds a request for the account/recent endpoint with no parameters added, and logs it once it
 * is built.
 */
package com.belnelin.ttqw.http.request.home;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RecentRequest extends AnRequestBase {
    public RecentRequest() {
        super(TYPE_NORMAL, 0, "account/recent", "");
        // Logs the action name, then the URL and parameters joined by a question mark.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
