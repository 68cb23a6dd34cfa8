/*
 * Request for the playlet/sendLingqianByTypeV2 action, built in the superclass with TYPE_NORMAL
 * and carrying one type parameter.
 */
package com.belnelin.ttqw.csjdrama.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

public class CSJApiDramaGetCoinRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public CSJApiDramaGetCoinRequest(int type) {
        super(AnRequestBase.TYPE_NORMAL, 0, "playlet/sendLingqianByTypeV2", "");
        // type + "" gives the decimal text, so 2 is sent as "2"; logging comes after, so the
        // logged query includes it.
        mRequestParams.add("type", type + "");
        LogUtil.d("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

}
