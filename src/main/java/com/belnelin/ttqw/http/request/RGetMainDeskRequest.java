/*
 * Requests the desk config for the given position, turned into text by string concatenation, so 1
 * becomes "1".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetMainDeskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMainDeskRequest(int position) {
        super(TYPE_NORMAL, 0, "config/desk", "");
        mRequestParams.add("position", position + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
