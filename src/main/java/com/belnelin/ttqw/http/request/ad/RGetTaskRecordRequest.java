/*
 * Builds aid/record/list requests in two forms that target the same endpoint and differ only in
 * whether paging parameters are sent.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskRecordRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    /**
     * Sends no pageIndex or pageSize at all.
     */
    public RGetTaskRecordRequest() {
        super(TYPE_NORMAL, 0, "aid/record/list", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Adds pageIndex and then pageSize as decimal strings; for example, arguments 1 and 20 are
     * sent as "1" and "20".
     */
    public RGetTaskRecordRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "aid/record/list", "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
