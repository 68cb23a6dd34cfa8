/*
 * Status payload with two display flags, plus the common fields it inherits from BaseEntity.
 */
package com.belnelin.ttqw.business;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewCashRedEnvelopeAndNewLotteyEntity extends BaseEntity {
    // 是否显示红包弹窗
    public boolean showDialogRedEnvelop;

    // 是否显示抽奖
    public boolean showLottery;
}
