/*
 * Result type whose data field carries one DetailOneGuanzhuEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.task.DetailOneGuanzhuEntity;

public class DetailOneGuanzhuResult extends BaseResult {
    public DetailOneGuanzhuEntity data;
}
