/*
 * Holds two float reward totals and the list of chance items.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class CplGameGetDialogEntity extends BaseEntity {
    public float cplReward ;
    public float activityReward ;
    public List<CplGameGetDialogItemEntity> chances;

}
