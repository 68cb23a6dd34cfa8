/*
 * A desk item with titles, logo and jump fields. configData is kept as a string next to a
 * ConfigDataEntity field, and nothing here links the two.
 */
package com.belnelin.ttqw.entity;

import com.belnelin.ttqw.welfare.entity.ConfigDataEntity;

public class MainDeskEntity extends BaseEntity {
    public int id;
    public String title;
    public String subTitle;
    public String logo;
    public String aim;
    public String jumpData;
    public String configData;
    public ConfigDataEntity configDataEntity;
}
