/*
 * Describes one welfare game entry with id, colour, name, icon, description, link URL, status type
 * and claimed red-packet total.
 */
package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class WelfAreGameEntity extends BaseEntity {

    public int id;
    public int color;
    public String game;// 名称
    public String icon;
    public String description;
    public String url;// 链接地址
    public int type;// 0未开始，1已结束
    public float total;// 已领取红包
    public int baifenbi;

}
