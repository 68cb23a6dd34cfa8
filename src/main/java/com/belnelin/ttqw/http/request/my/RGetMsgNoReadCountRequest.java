/*
 * Builds a normal request to user/msg/noReadCount that adds no parameters of its own, then logs
 * the action and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMsgNoReadCountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMsgNoReadCountRequest() {
        super(TYPE_NORMAL, 0, "user/msg/noReadCount", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
