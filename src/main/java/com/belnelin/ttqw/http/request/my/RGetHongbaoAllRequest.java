/*
 * Builds a normal request to user/hongbao/openAll, adds type as decimal text (type 1 becomes "1"),
 * then logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetHongbaoAllRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHongbaoAllRequest(int type) {
        super(TYPE_NORMAL, 0, "user/hongbao/openAll", "");
        mRequestParams.add("type", type + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
