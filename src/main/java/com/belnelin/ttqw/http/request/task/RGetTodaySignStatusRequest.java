/*
 * Builds a normal request to signUp/todayStatus that adds no parameters of its own, then logs the
 * action and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTodaySignStatusRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTodaySignStatusRequest() {
        super(TYPE_NORMAL, 0, "signUp/todayStatus", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
