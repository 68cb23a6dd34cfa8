/*
 * Builds the loginByWx call: code and umengToken go as given, the channel id goes as a decimal
 * string, and the whole query is logged.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetWxRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetWxRequest(String code, int channelId, String umengToken) {
        super(TYPE_NORMAL, 0, "user/loginByWx", "");
        mRequestParams.add("code", code);
        mRequestParams.add("channelId", channelId + "");
        mRequestParams.add("umengToken", umengToken);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
