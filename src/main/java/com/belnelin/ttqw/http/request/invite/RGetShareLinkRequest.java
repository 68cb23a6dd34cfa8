/*
 * Builds a request for user/recom/getQRCode carrying one shareFor value, and logs it.
 */
package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetShareLinkRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetShareLinkRequest(int shareFor) {
        super(TYPE_NORMAL, 0, "user/recom/getQRCode", "");
        // The shareFor int is added as text, so 1 becomes "1"; the same parameter name is used by
        // the poster request.
        mRequestParams.add("shareFor", shareFor + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
