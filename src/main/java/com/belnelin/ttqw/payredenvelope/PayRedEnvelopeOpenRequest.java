/*
 * Builds a normal-type request for the user/alipayHongbao/open path with no extra parameters, and
 * logs the action with the full URL and its query string.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class PayRedEnvelopeOpenRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public PayRedEnvelopeOpenRequest() {
        super(TYPE_NORMAL, 0, "user/alipayHongbao/open", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
