/*
 * Builds a request for /user/recom/getActivityPopup with no parameters; its constructor writes no
 * log line.
 */
package com.belnelin.ttqw.http.request.home;

import com.belnelin.ttqw.http.request.AnRequestBase;

/**
 * 活动弹窗信息
 */

public class ActivityPopupRequest extends AnRequestBase {
    public ActivityPopupRequest() {
        super(TYPE_NORMAL, 0, "/user/recom/getActivityPopup", "");
    }
}
