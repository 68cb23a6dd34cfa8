package com.belnelin.ttqw.cpl.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class CplBangRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public CplBangRequest() {
        super(TYPE_NORMAL, 0, "TODO", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
