/*
 * Builds a normal request to config/csjToast, adding type then id as decimal text, so type 2 and
 * id 7 add "2" and "7", then logs it.
 */
package com.belnelin.ttqw.http.request.task;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetCsjToastRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetCsjToastRequest(int type, int id) {
        super(TYPE_NORMAL, 0, "config/csjToast", "");
        mRequestParams.add("type", type + "");
        mRequestParams.add("id", id + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
