/*
 * Builds a request for user/recom/confirmOrCancelSonUser carrying a sonUserId and a confirm flag,
 * and logs it.
 */
package com.belnelin.ttqw.http.request.invite;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class SureInviteApprenticeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public SureInviteApprenticeRequest(int sonUserId, int confirmFlag) {
        super(TYPE_NORMAL, 0, "user/recom/confirmOrCancelSonUser", "");
        // Here sonUserId arrives as an int and is turned into text, unlike the string sonUserId of
        // the paged request.
        mRequestParams.add("sonUserId", sonUserId + "");
        // The confirmFlag argument is sent under the name currentConfirmFlag, so a flag of 1 is
        // added as "1".
        mRequestParams.add("currentConfirmFlag", confirmFlag + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
