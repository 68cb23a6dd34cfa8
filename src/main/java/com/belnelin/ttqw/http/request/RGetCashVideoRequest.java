/*
 * Sends the cash video call with a type and a video count, both turned into decimal strings before
 * they are added.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCashVideoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCashVideoRequest(int type, int videoNum) {
        super(TYPE_NORMAL, 0, "account/cashVideo", "");
        mRequestParams.add("type", type + "");
        mRequestParams.add("videoNum", videoNum + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
