/*
 * Builds an account/oneCash/cash request. Its single type parameter is sent as a decimal string,
 * and the action and query are then logged.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetOneCashCashRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetOneCashCashRequest(int type) {
        super(TYPE_NORMAL, 0, "account/oneCash/cash", "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
