/*
 * Builds a normal request to vip/inList that adds no parameters of its own, then logs the action
 * and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetVipInRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetVipInRequest() {
        super(TYPE_NORMAL, 0, "vip/inList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
