/*
 * Builds a parameterless request for today's total sign-up amount, logging its action and URL with
 * query parameters once constructed.
 */
package com.belnelin.ttqw.welfare.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class TodayTotalAmountRequest extends AnRequestBase {

    public TodayTotalAmountRequest() {
        super(TYPE_NORMAL, 0, "signUp/getTodayTotalAmount", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
