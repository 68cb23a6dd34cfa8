/*
 * Builds a normal request to redPackage/info that adds no parameters of its own, then logs the
 * action and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetEverydayHongbaoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetEverydayHongbaoRequest() {
        super(TYPE_NORMAL, 0, "redPackage/info", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
