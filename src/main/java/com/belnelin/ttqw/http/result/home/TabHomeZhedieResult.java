/*
 * Answer envelope whose data field holds a list of HomeZhedieEntity items.
 */
package com.belnelin.ttqw.http.result.home;

import com.belnelin.ttqw.entity.home.HomeZhedieEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TabHomeZhedieResult extends BaseResult {
    public List<HomeZhedieEntity> data;
}
