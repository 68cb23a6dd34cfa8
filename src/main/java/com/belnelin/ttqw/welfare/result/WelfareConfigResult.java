/*
 * Response type whose data field holds a list of WelfareConfigEntity, on top of BaseResult's
 * fields.
 */
package com.belnelin.ttqw.welfare.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.welfare.entity.WelfareConfigEntity;

import java.util.List;

public class WelfareConfigResult extends BaseResult {
    public List<WelfareConfigEntity> data;
}
