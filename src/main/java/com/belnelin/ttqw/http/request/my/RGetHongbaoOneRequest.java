/*
 * Builds a normal request to user/hongbao/open for the single hongbaoId, added as decimal text,
 * then logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetHongbaoOneRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHongbaoOneRequest(int hongbaoId) {
        super(TYPE_NORMAL, 0, "user/hongbao/open", "");
        mRequestParams.add("hongbaoId", hongbaoId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
