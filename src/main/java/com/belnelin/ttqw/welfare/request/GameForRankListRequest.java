/*
 * Builds a parameterless request for the game rank list and logs it when constructed.
 */
package com.belnelin.ttqw.welfare.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class GameForRankListRequest extends AnRequestBase {

    public GameForRankListRequest() {
        super(TYPE_NORMAL, 0, "nfGame/getGameForRankList", "");
        // Reads fields inherited from the base request, so it follows the super call.
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
