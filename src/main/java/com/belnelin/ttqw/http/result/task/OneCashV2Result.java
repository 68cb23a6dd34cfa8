/*
 * Answer envelope whose data field holds a single OneCashV2Entity.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.entity.task.OneCashV2Entity;
import com.belnelin.ttqw.http.result.BaseResult;

public class OneCashV2Result extends BaseResult {
    public OneCashV2Entity data;
}
