/*
 * Config call with no parameters; the logged query is empty because nothing is added to
 * mRequestParams.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class KeFuUrlRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public KeFuUrlRequest() {
        super(TYPE_NORMAL, 0, "config/kefu", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
