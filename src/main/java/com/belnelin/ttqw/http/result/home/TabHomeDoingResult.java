/*
 * Answer envelope whose data field holds a list of TabHomeDoingListEntity items.
 */
package com.belnelin.ttqw.http.result.home;

import com.belnelin.ttqw.entity.home.TabHomeDoingListEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TabHomeDoingResult extends BaseResult {
    public List<TabHomeDoingListEntity> data;
}
