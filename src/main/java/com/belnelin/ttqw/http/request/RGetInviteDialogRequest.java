/*
 * Sends an int invite code to the bind-inviter action as a decimal string, so 1024 becomes "1024".
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class RGetInviteDialogRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteDialogRequest(int inviteCode) {
        super(TYPE_NORMAL, 0, "user/recom/bindInviter", "");
        mRequestParams.add("inviteCode", inviteCode + "");
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
