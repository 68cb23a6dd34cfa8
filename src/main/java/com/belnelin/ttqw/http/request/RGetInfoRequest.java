/*
 * Fetches user info with no parameters; the URL is the configured base URL plus the action path.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetInfoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInfoRequest() {
        super(TYPE_NORMAL, 0, "user/info", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
