/*
 * Data holder with a float daily total and its list of CplBangDailyRankStepsEntity steps.
 */
package com.belnelin.ttqw.entity;

import java.util.List;

public class CplDailyRankRecordsInfoEntity extends BaseEntity {
    public float dailyTotalReward;
    public List<CplBangDailyRankStepsEntity> dailyRankSteps;
}
