/*
 * Answer envelope whose data field holds a single HomeTopEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.HomeTopEntity;

public class TabHomeTopResult extends BaseResult {
    public HomeTopEntity data;
}
