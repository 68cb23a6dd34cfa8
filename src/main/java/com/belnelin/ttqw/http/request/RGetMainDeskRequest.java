package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMainDeskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMainDeskRequest() {
        super(TYPE_NORMAL, 0, "TODO", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
