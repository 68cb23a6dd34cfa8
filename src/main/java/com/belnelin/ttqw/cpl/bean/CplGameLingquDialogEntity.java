/*
 * Two reward totals and a list of groups, each group itself a list of items.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class CplGameLingquDialogEntity extends BaseEntity {
    public float cplReward;
    public float activityReward;
    public List<List<CplGameLingquDialogItemEntity>> list;
}
