/*
 * Builds an account/cashChoiceList request that adds no parameters of its own. It logs mAction
 * with mUrl and the params string.
 */
package com.belnelin.ttqw.http.request.account;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCashChoiseRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCashChoiseRequest() {
        super(TYPE_NORMAL, 0, "account/cashChoiceList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
