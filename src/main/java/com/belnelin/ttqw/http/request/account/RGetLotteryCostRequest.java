package com.belnelin.ttqw.http.request.account;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

/**
 * The lottery's cost options (lottery/costList); no parameters of its own.
 */
public class RGetLotteryCostRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetLotteryCostRequest() {
        super(TYPE_NORMAL, 0, "lottery/costList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
