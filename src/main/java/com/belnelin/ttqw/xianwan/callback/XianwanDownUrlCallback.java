package com.belnelin.ttqw.xianwan.callback;

import android.content.Context;

import com.belnelin.ttqw.xianwan.XianwanRequestCallback;
import com.belnelin.ttqw.xianwan.entity.XianwanDownUrlResult;

/**
 * The partner's answer to a task click: where to download the app.
 */
public class XianwanDownUrlCallback extends XianwanRequestCallback {

    public XianwanDownUrlCallback(Context context, Class<XianwanDownUrlResult> type) {
        super(context, type);
    }

    @Override
    protected void onParsed(Object entity) {
        onSuccess((XianwanDownUrlResult) entity);
    }

    public void onSuccess(XianwanDownUrlResult result) {
    }
}
