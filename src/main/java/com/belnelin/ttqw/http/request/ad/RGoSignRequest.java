/*
 * Builds a signUp/sign request that adds no parameters of its own. It logs the action with the URL
 * and params.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGoSignRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGoSignRequest() {
        super(TYPE_NORMAL, 0, "signUp/sign", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
