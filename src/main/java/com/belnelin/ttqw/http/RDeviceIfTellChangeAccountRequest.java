/*
 * Builds a normal-type request to the user/checkUserByDeviceIfTellChangeAccount path, sending the
 * user id, this device's id from DeviceUtil and the stored android_imei preference under the key
 * oaid, then logs the URL with its query.
 */
package com.belnelin.ttqw.http;

import com.jaltetix.comm_dealer.util.LogUtil;
import com.belnelin.ttqw.YdApplication;
import com.belnelin.ttqw.http.request.AnRequestBase;
import com.belnelin.ttqw.util.DeviceUtil;

public class RDeviceIfTellChangeAccountRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RDeviceIfTellChangeAccountRequest(int userId) {
        super(TYPE_NORMAL, 0, "user/checkUserByDeviceIfTellChangeAccount", "");
        mRequestParams.add("userId", userId + "");
        mRequestParams.add("deviceId", DeviceUtil.getDeviceId(YdApplication.getInstance()));
        mRequestParams.add("oaid", YdApplication.getInstance().getPrefString("android_imei"));
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
