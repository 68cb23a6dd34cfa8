/*
 * Builds a parameterless normal-type request to the aid/flash/getBronzeAdList path and logs its
 * URL with the empty parameter list.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class BronzeMedalListDialogRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public BronzeMedalListDialogRequest() {
        super(TYPE_NORMAL, 0, "aid/flash/getBronzeAdList", "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
