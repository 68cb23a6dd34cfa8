/*
 * Builds a request for account/getScrolList without adding parameters or writing a log line.
 */
package com.belnelin.ttqw.http.request.home;

import com.belnelin.ttqw.http.request.AnRequestBase;

/**
 * 滚动信息
 */

public class ScrollListRequest extends AnRequestBase {
    public ScrollListRequest() {
        super(TYPE_NORMAL, 0, "account/getScrolList", "");
    }
}
