/*
 * Builds a normal request to aid/record/num that adds no parameters of its own, then logs the
 * action and the URL with parameters appended.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskRecordNumRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskRecordNumRequest() {
        super(TYPE_NORMAL, 0, "aid/record/num", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
