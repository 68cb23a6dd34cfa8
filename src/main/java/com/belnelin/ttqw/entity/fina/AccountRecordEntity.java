/*
 * One record line: a createTime string, tips text and a float num.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class AccountRecordEntity extends BaseEntity {
    public String createTime;
    public String tips;
    public float num;
}
