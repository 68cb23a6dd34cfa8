/*
 * Answer envelope whose data field holds a single AlipayEntity.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.entity.my.AlipayEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class AlipayResult extends BaseResult {
    public AlipayEntity data;
}
