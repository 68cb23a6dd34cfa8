/*
 * Builds an aid/life request that adds no parameters of its own. It logs the action with the URL
 * and params.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetLifeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetLifeRequest() {
        super(TYPE_NORMAL, 0, "aid/life", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
