/*
 * Response wrapper whose data field holds the list of scrolling entries.
 */
package com.belnelin.ttqw.everydayhongbao.result;

import com.belnelin.ttqw.everydayhongbao.entity.EveryDayHongBaoGunEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class EveryDayHongBaoGunResult extends BaseResult {
    public List<EveryDayHongBaoGunEntity> data;
}
