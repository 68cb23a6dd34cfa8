/*
 * Builds a voucher/price request with a single stepType parameter, sent as a decimal string, and
 * logs the action with the URL and query.
 */
package com.belnelin.ttqw.http.request.cardticket;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCardPriceRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCardPriceRequest(int stepType) {
        super(TYPE_NORMAL, 0, "voucher/price", "");
        mRequestParams.add("stepType", stepType + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
