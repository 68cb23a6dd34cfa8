/*
 * Response type whose data field holds a list of NanfengGaneCommenEntity, on top of BaseResult's
 * fields.
 */
package com.belnelin.ttqw.welfare.result;

import com.belnelin.ttqw.entity.xiaoyouxi.NanfengGaneCommenEntity;
import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

public class WelfareNanFengGameResult extends BaseResult {
    public List<NanfengGaneCommenEntity> data;
}
