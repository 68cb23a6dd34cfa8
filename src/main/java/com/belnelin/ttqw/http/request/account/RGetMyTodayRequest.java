/*
 * Builds an account/todayAndAll request that adds no parameters of its own. It logs mAction with
 * mUrl and the params string.
 */
package com.belnelin.ttqw.http.request.account;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMyTodayRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMyTodayRequest() {
        super(TYPE_NORMAL, 0, "account/todayAndAll", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
