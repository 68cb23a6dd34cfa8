/*
 * Builds a normal-type request to the aid/flash/giveUpAd path, sending the chosen reason id and
 * the ad id as decimal strings, and logs the URL with its parameters.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskDoingForgetRequset extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RGetTaskDoingForgetRequset(int reasonId, int aid) {
        super(TYPE_NORMAL, 0, "aid/flash/giveUpAd", "");
        mRequestParams.add("reasonId", reasonId + "");
        mRequestParams.add("aid", aid + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
