/*
 * Groups a list of envelope entries with a watched count and a running total amount.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class PayRedEnvelopeListEntity extends BaseEntity {

    public List<PayRedEnvelopeEntity> alipayHongbaoList;
    public int alreadyWatchNum;
    public float totalLingqian;


}
