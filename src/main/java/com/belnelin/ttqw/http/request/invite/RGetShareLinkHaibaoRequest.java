/*
 * Builds a request for user/recom/getQRCodePoster carrying one shareFor value, and logs it.
 */
package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RGetShareLinkHaibaoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetShareLinkHaibaoRequest(int shareFor) {
        super(TYPE_NORMAL, 0, "user/recom/getQRCodePoster", "");
        // The shareFor int is added as text, so 1 becomes "1"; the same parameter name is used by
        // the getQRCode request.
        mRequestParams.add("shareFor", shareFor + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
