/*
 * Answer envelope whose data field holds a list of MainDeskEntity items.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.MainDeskEntity;

import java.util.List;

public class HomeModuleResult extends BaseResult {
    public List<MainDeskEntity> data;
}
