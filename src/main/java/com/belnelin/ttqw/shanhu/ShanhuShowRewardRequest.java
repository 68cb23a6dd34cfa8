/*
 * Builds the request for the "aid/getShanhuShowReward" action with an empty parameter string, and
 * logs the action and full URL when constructed.
 */
package com.belnelin.ttqw.shanhu;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class ShanhuShowRewardRequest extends AnRequestBase {


    public ShanhuShowRewardRequest(){
        super(TYPE_NORMAL, 0,"aid/getShanhuShowReward", "");
        LogUtil.debug("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
