/*
 * Response wrapper for a reward submission, carrying the success entity in data beside
 * BaseResult's fields.
 */
package com.belnelin.ttqw.nanfeng.result;

import com.belnelin.ttqw.http.result.BaseResult;
import com.belnelin.ttqw.nanfeng.entity.SubmitNanfengRewardSuccessEntity;

public class SubmitNanfengRewardResult extends BaseResult {
    private static final long serialVersionUID = 1L;
    public SubmitNanfengRewardSuccessEntity data;

}
