/*
 * Builds a normal request to config/all that adds no parameters of its own, then logs the action
 * and the URL with the current parameters appended.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetConfigRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetConfigRequest() {
        super(TYPE_NORMAL, 0, "config/all", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
