/*
 * One bottom-section item with title, reward, icon and jumpData; the int constructor sets the
 * inherited viewType.
 */
package com.belnelin.ttqw.cpl.bean;

import com.belnelin.ttqw.entity.BaseEntity;

public class CplGameBottomItemDataEntity extends BaseEntity {
    public CplGameBottomItemDataEntity(){}
    public CplGameBottomItemDataEntity(int type){
        viewType = type;
    }
    public String title;
    public float reward;
    public String icon;
    public String jumpData;
}
