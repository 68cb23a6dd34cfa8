/*
 * Builds an account/cash request from a choice id and a pay type. Both are sent as decimal
 * strings, and the action is logged with the full query string.
 */
package com.belnelin.ttqw.http.request.account;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGoCashRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGoCashRequest(int choiceId, int payType) {
        super(TYPE_NORMAL, 0, "account/cash", "");
        mRequestParams.add("choiceId", choiceId + "");
        mRequestParams.add("payType", payType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
