/*
 * Sends the daily reward call with a type and a float total; the float goes in Java's text form,
 * so 3f is sent as "3.0".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetToadayDailyRewareRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetToadayDailyRewareRequest(int type, float requiretTotalNum) {
        super(TYPE_NORMAL, 0, "task/daily/reward", "");
        mRequestParams.add("type", type + "");
        mRequestParams.add("requiretTotalNum", requiretTotalNum + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
