/*
 * Answer envelope whose data field holds a single AdVideoEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.AdVideoEntity;

public class AdVideoResult extends BaseResult {
    public AdVideoEntity data;
}
