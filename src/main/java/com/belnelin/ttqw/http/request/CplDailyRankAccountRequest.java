/*
 * Asks for the daily rank account data of one ad on one date; the empty host makes AnRequestBase
 * use the configured base URL.
 */
package com.belnelin.ttqw.http.request;

import com.jaltetix.comm_dealer.util.LogUtil;

public class CplDailyRankAccountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public CplDailyRankAccountRequest(int adId, String dailyDate) {
        super(TYPE_NORMAL, 0, "aid/cpl/dailyRank/account", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("dailyDate", dailyDate);
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
