/*
 * One ranking row. The int constructor sets the inherited viewType field, so the same class can
 * stand for rows of different view types; cplGameZhedieList carries nested bottom items.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class CplGameBangItemEntity extends BaseEntity{
    public CplGameBangItemEntity(){}
    public CplGameBangItemEntity(int type){
        viewType = type;
    }
    public int userId;
    public String icon;
    public String nickName;
    public String sort;
    public int reward;
    public float cplReward;
    public boolean isNoData;
    public List<CplGameBottomItemDataEntity> cplGameZhedieList;
    public boolean isZhankai;
}
