/*
 * Builds a user/address/add request from the consignee name, phone and address. All three are
 * added unchanged as strings in that order, and the log line includes these values.
 */
package com.belnelin.ttqw.http.request.my;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RAddAddressRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RAddAddressRequest(String consigneeName, String consigneePhone, String consigneeAddress) {
        super(TYPE_NORMAL, 0, "user/address/add", "");
        mRequestParams.add("consigneeName", consigneeName);
        mRequestParams.add("consigneePhone", consigneePhone);
        mRequestParams.add("consigneeAddress", consigneeAddress);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
