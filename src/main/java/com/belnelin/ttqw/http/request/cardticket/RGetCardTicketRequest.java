/*
 * Builds voucher/list requests, either unfiltered or with a type parameter, depending on which
 * constructor is used.
 */
package com.belnelin.ttqw.http.request.cardticket;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCardTicketRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCardTicketRequest() {
        super(TYPE_NORMAL, 0, "voucher/list", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Adds type as a decimal string, so passing 3 sends "3". The no-argument constructor leaves
     * this parameter out completely.
     */
    public RGetCardTicketRequest(int type) {
        super(TYPE_NORMAL, 0, "voucher/list", "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
