/*
 * Builds a user/hongbao/check request that adds no parameters of its own. It logs mAction with
 * mUrl and the params string.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RCheckHongbaoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RCheckHongbaoRequest() {
        super(TYPE_NORMAL, 0, "user/hongbao/check", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
