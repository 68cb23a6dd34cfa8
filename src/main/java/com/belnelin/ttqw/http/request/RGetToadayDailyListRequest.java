/*
 * Fetches the daily task list with no parameters; the empty host makes AnRequestBase fall back to
 * the configured base URL.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetToadayDailyListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetToadayDailyListRequest() {
        super(TYPE_NORMAL, 0, "task/daily/list", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
