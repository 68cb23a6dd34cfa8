/*
 * Builds a parameterless normal-type request to the user/userLogout path and logs the URL with its
 * empty parameter set when constructed.
 */
package com.belnelin.ttqw.http.request.my;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class RLogOffRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RLogOffRequest() {
        super(TYPE_NORMAL, 0, "user/userLogout", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
