/*
 * Builds a normal request to voucher/signList that adds no parameters of its own, then logs the
 * action and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.request.sign;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCardTicketSignRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCardTicketSignRequest() {
        super(TYPE_NORMAL, 0, "voucher/signList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
