/*
 * Requests one page of unfinished tasks, sending the page index and page size as decimal strings,
 * so index 1 and size 10 give "1" and "10".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskNotDoneListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskNotDoneListRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "aid/notDone/list", "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
