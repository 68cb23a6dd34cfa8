/*
 * Payout summary read by WxFinishDialog: total, pending and immediate sums, plus remaining and
 * standard counts.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplWXFinishEntity extends BaseEntity {

    public float allSum;
    public float waitSum;
    public float immediatelySum;
    public int restNum;
    public int standardNum;


}
