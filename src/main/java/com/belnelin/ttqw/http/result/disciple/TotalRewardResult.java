/*
 * Answer envelope whose data field holds a list of TotalRewardEntity entries.
 */
package com.belnelin.ttqw.http.result.disciple;

import com.belnelin.ttqw.entity.disciple.TotalRewardEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class TotalRewardResult extends BaseResult {
    public List<TotalRewardEntity> data;
}
