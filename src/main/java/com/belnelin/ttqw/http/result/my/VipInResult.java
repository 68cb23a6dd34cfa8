/*
 * Answer envelope whose data field holds a list of VipInEntity entries.
 */
package com.belnelin.ttqw.http.result.my;

import com.belnelin.ttqw.entity.my.VipInEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class VipInResult extends BaseResult {
    public List<VipInEntity> data;
}
