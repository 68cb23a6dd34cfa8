/*
 * Answer envelope whose data field holds a single SexListEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.SexListEntity;

public class SexResult extends BaseResult {
    public SexListEntity data;
}
