/*
 * A task row with type, title, desc, icon, reward text and jumpData. The viewType constructor
 * leaves all of these empty, giving a row marked only by its type.
 */
package com.belnelin.ttqw.entity.home;

import com.belnelin.ttqw.entity.BaseEntity;

public class TabHomeDoingListEntity extends BaseEntity {
    public int type;
    public String title;
    public String desc;
    public String icon;
    public String reward;
    public String jumpData;

    public TabHomeDoingListEntity() {
    }

    public TabHomeDoingListEntity(int viewType) {
        this.viewType = viewType;
    }
}
