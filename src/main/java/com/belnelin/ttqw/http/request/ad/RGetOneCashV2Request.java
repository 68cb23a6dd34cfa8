/*
 * Builds an account/oneCash/info request that adds no parameters of its own. It logs mAction with
 * mUrl and the params.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetOneCashV2Request extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetOneCashV2Request() {
        super(TYPE_NORMAL, 0, "account/oneCash/info", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
