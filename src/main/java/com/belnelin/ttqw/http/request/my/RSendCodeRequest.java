package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RSendCodeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSendCodeRequest() {
        super(TYPE_NORMAL, 0, "TODO", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
