/*
 * Answer envelope whose data field holds a list of HomeBangEntity items.
 */
package com.belnelin.ttqw.http.result.home;

import com.belnelin.ttqw.entity.home.HomeBangEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TabHomeBangResult extends BaseResult {
    public List<HomeBangEntity> data;
}
