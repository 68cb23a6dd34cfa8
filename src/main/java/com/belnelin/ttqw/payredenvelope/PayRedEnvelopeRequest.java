/*
 * Builds the envelope list request to user/alipayHongbaoList with no extra parameters. It logs the
 * action and the full URL with its query.
 */
package com.belnelin.ttqw.payredenvelope;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class PayRedEnvelopeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public PayRedEnvelopeRequest() {
        super(TYPE_NORMAL, 0, "user/alipayHongbaoList", "");

        LogUtil.log("req: "+mAction, mUrl + "?" + mRequestParams.toString());
    }

}
