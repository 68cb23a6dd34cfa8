/*
 * Answer envelope whose data field holds a list of TabHomeAllLookEntity items.
 */
package com.belnelin.ttqw.http.result.home;

import com.belnelin.ttqw.entity.home.TabHomeAllLookEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TabHomeAllLookResult extends BaseResult {
    public List<TabHomeAllLookEntity> data;
}
