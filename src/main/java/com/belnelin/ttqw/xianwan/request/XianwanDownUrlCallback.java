/*
 * Gson-parsed handler for XianwanDownUrlResult; callers override onSuccess(XianwanDownUrlResult)
 * and onError.
 */
package com.belnelin.ttqw.xianwan.request;

import android.content.Context;

import com.belnelin.ttqw.xianwan.entity.XianwanDownUrlResult;

public class XianwanDownUrlCallback extends XianwanRequestCallback<XianwanDownUrlResult> {
    public XianwanDownUrlCallback(Context context, Class<XianwanDownUrlResult> entityClass) {
        super(context, entityClass);
    }
}
