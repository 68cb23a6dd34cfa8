package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

/**
 * Builds a request for the user/recom/sum endpoint with no parameters added, and logs it once it
 * is built.
 */
public class RGetInviteRecomRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteRecomRequest() {
        super(TYPE_NORMAL, 0, "user/recom/sum", "");
        // Logs the action name, then the URL and parameter list joined by a question mark.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
