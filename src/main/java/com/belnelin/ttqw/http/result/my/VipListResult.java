/*
 * Answer envelope whose data field holds a list of VipEntity entries.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.entity.my.VipEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class VipListResult extends BaseResult {
    public List<VipEntity> data;
}
