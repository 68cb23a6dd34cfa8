/*
 * Data holder with an exist flag and a picInfo string, without logic.
 */
package com.belnelin.ttqw.entity;

public class CplExtraRewardBangConfigEntity extends BaseEntity {
    public boolean exist;
    public String picInfo;
}
