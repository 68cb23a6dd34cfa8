/*
 * Plain data holder for one step: ids, status, a float reward and describle text.
 */
package com.belnelin.ttqw.entity;

public class CplBangDailyRankStepsEntity extends BaseEntity {
    public boolean hasWX;
    public int adId;
    public int status;
    public int stepId;
    public float reward;
    public String describle;
}
