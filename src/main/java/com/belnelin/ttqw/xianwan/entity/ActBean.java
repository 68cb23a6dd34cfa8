/*
 * Data holder for one navigation entry; all five fields are public strings accessed directly, with
 * no accessors.
 */
package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class ActBean extends BaseEntity {

    public String code;                //活动链接编码
    public String navigationLink;      //链接地址
    public String navigationImage;     //导航栏图标
    public String navigationGif;       //导航栏跳转动图
    public String tips;
}
