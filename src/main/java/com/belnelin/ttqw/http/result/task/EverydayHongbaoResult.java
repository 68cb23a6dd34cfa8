/*
 * Answer envelope whose data field holds a single EveryDayHongBaoEntity from the everydayhongbao
 * package.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class EverydayHongbaoResult extends BaseResult {
    public EveryDayHongBaoEntity data;
}
