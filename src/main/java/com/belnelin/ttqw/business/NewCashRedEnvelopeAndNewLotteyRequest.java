/*
 * Builds a normal-type request for the red envelope and lottery status path with no extra
 * parameters, and logs its action and its URL with parameters when constructed.
 */
package com.belnelin.ttqw.business;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class NewCashRedEnvelopeAndNewLotteyRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewCashRedEnvelopeAndNewLotteyRequest() {
        super(AnRequestBase.TYPE_NORMAL, 0, "dialogRedEnvelop/lotteryAndDialogRedEnvelopStatus", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
