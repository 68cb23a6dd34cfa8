/*
 * Result type whose data field carries one CplExtraRewardBangConfigEntity.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.CplExtraRewardBangConfigEntity;

public class CplExtraRewardBangConfigResult extends BaseResult {
    public CplExtraRewardBangConfigEntity data;
}
