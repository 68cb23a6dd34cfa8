/*
 * Builds a normal request to task/topToday that adds no parameters of its own, then logs the
 * action and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskTopTodayRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskTopTodayRequest() {
        super(TYPE_NORMAL, 0, "task/topToday", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
