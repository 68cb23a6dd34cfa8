/*
 * Builds an aid/answer/detail request for one ad. adId is its only parameter, sent as a decimal
 * string, and the action and query are logged.
 */
package com.belnelin.ttqw.http.request.answer;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetTaskAnswerRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerRequset(int adId) {
        super(TYPE_NORMAL, 0, "aid/answer/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
