/*
 * Builds a paged account/recordList request. recordType, pageIndex and pageSize are each converted
 * to decimal strings, so pageIndex 2 is sent as "2". It then logs the action and query.
 */
package com.belnelin.ttqw.http.request.account;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetAccountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAccountRequest(int recordType, int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "account/recordList", "");
        mRequestParams.add("recordType", recordType + "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
