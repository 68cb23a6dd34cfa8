/*
 * Builds a normal-type request to the endpoint that receives a popup red envelope, adding no
 * parameters, and logs its action and URL when constructed.
 */
package com.belnelin.ttqw.newcashredenvelope.request;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.http.request.AnRequestBase;

/**
 * @desc function:领取弹窗红包
 */
public class NewCashRedEnvelopeReceiveRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewCashRedEnvelopeReceiveRequest() {
        super(TYPE_NORMAL, 0, "dialogRedEnvelop/receiveDialogRedEnvelop", "");
        LogUtil.log("req: " + mAction,
                mUrl + "?" + mRequestParams.toString());
    }
}
