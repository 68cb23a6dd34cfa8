/*
 * Answer envelope whose data field holds a single CommenCSJToastEntity.
 */
package com.belnelin.ttqw.http.result.task;

import com.belnelin.ttqw.everydayhongbao.entity.CommenCSJToastEntity;
import com.belnelin.ttqw.http.result.BaseResult;

public class CsjToastResult extends BaseResult {
    public CommenCSJToastEntity data;
}
