/*
 * Builds an account/bang request with a day parameter sent as a decimal string, such as "7" for 7.
 * It then logs the action and query.
 */
package com.belnelin.ttqw.http.request.home;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class HomeBangRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public HomeBangRequest(int day) {
        super(TYPE_NORMAL, 0, "account/bang", "");
        mRequestParams.add("day", day + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
