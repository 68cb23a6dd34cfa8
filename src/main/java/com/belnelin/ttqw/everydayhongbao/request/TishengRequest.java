/*
 * Requests redPackage/raise with a single type parameter.
 */
package com.belnelin.ttqw.everydayhongbao.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class TishengRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TishengRequest(int type) {
        super(TYPE_NORMAL, 0, "redPackage/raise", "");
        // The parameter is added before logging, so the logged query shows it; the int is sent as
        // decimal text.
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
