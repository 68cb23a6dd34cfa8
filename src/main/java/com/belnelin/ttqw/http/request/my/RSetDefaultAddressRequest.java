/*
 * Builds a normal request to user/address/setDefault, adds the address id as decimal text, then
 * logs the action and the URL with its parameters.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RSetDefaultAddressRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSetDefaultAddressRequest(int id) {
        super(TYPE_NORMAL, 0, "user/address/setDefault", "");
        mRequestParams.add("id", id + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
