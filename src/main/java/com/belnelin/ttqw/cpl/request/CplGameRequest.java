package com.belnelin.ttqw.cpl.request;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

/**
 * A call of the dice game (aid/cpl/game/ACTION): info (the board), throw, chances, getChance (its
 * id) and records.
 */
public class CplGameRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public CplGameRequest(String action) {
        this(action, 0);
    }

    public CplGameRequest(String action, int id) {
        super(TYPE_NORMAL, 0, "aid/cpl/game/" + action, "");
        if (id > 0) {
            mRequestParams.add("id", id + "");
        }
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
