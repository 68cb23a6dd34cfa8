/*
 * Holds one float total, allIncome, beside the inherited row fields.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class TodayAndAllEntity extends BaseEntity {
    public float allIncome;
}
