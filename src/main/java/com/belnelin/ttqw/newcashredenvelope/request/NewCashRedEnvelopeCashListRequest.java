/*
 * Builds a normal-type request to the cash-card endpoint, adding the caller's type as a string
 * parameter.
 */
package com.belnelin.ttqw.newcashredenvelope.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class NewCashRedEnvelopeCashListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewCashRedEnvelopeCashListRequest(int type) {
        super(TYPE_NORMAL, 0, "dialogRedEnvelop/getDialogRedEnvelopCashCard", "");
        mRequestParams.add("type", type + "");
        // Logging runs after the parameter is added, so the logged query string already contains
        // the type value.
        LogUtil.log("req: " + mAction,
                mUrl + "?" + mRequestParams.toString());
    }
}
