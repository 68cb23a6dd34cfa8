/*
 * Builds a normal request to aid/cpl/wxFinish with no parameters, and logs its action and URL.
 */
package com.belnelin.ttqw.cpl.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class CplWXFinishRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public CplWXFinishRequest() {
        super(TYPE_NORMAL, 0, "aid/cpl/wxFinish", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
