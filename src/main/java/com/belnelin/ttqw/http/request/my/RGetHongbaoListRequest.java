/*
 * Builds a paged normal request to user/hongbao/list, adding pageIndex before pageSize as decimal
 * text, so page 2 of size 20 adds "2" and "20", then logs it.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetHongbaoListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHongbaoListRequest(int pageIndex, int pageSize) {
        super(TYPE_NORMAL, 0, "user/hongbao/list", "");
        mRequestParams.add("pageIndex", pageIndex + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
