/*
 * Builds a request for the user/featuredTask endpoint carrying one page number, and logs it.
 */
package com.belnelin.ttqw.http.request.home;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RMainTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RMainTaskRequest(int page) {
        super(TYPE_NORMAL, 0, "user/featuredTask", "");
        // The page number is added as text, so page 1 becomes "1"; the value is not range-checked
        // here.
        mRequestParams.add("page", page + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
