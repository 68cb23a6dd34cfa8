/*
 * Ranking data: the current user's own entry and the ranked list.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class CplGameBangEntity extends BaseEntity {
    public CplGameBangItemEntity userRanking;
    public List<CplGameBangItemEntity> list;
}
