/*
 * Requests the version config with no parameters; only the base URL and the action path make up
 * the call.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetVersionRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetVersionRequest() {
        super(TYPE_NORMAL, 0, "config/version", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
