/*
 * Plain data holder pairing an accountId string with a float dailyRankData value.
 */
package com.belnelin.ttqw.entity;

public class CplDailyRankAccountEntity extends BaseEntity {
    public String accountId;
    public float dailyRankData;
}
