/*
 * Requests one page of cash records: type, page index, page size and the isCPS flag each go as
 * decimal strings, so page 2 of size 20 sends "2" and "20".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCashRecordRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCashRecordRequest(int type, int pageIndex, int pageSize, int isCPS) {
        super(TYPE_NORMAL, 0, "account/cashRecord", "");
        mRequestParams.add("type", type + "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        mRequestParams.add("isCPS", isCPS + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
