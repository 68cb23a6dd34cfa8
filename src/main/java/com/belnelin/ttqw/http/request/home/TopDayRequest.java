/*
 * Builds a request for the account/top endpoint carrying one day value, and logs it.
 */
package com.belnelin.ttqw.http.request.home;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class TopDayRequest extends AnRequestBase {
    public TopDayRequest(int day) {
        super(TYPE_NORMAL, 0, "account/top", "");
        // The day value is added as text under the name day, so 7 becomes "7".
        mRequestParams.add("day", day + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
