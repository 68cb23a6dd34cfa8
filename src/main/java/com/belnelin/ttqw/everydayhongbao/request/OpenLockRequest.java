/*
 * Requests redPackage/openLock with no parameters; the constructor logs the action with the full
 * URL and its query.
 */
package com.belnelin.ttqw.everydayhongbao.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class OpenLockRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public OpenLockRequest() {
        super(TYPE_NORMAL, 0, "redPackage/openLock", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
