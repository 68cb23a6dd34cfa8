/*
 * Typed handler for XianwanBaseResult answers. Parsing and error routing come from the generic
 * XianwanRequestCallback in the request package, so users override onSuccess(XianwanBaseResult)
 * and onError.
 */
package com.belnelin.ttqw.xianwan.callback;

import android.content.Context;

import com.belnelin.ttqw.xianwan.entity.XianwanBaseResult;
import com.belnelin.ttqw.xianwan.request.XianwanRequestCallback;

public class XianwanBaseCallback extends XianwanRequestCallback<XianwanBaseResult> {
    public XianwanBaseCallback(Context context, Class<XianwanBaseResult> entityClass) {
        super(context, entityClass);
    }
}
