package com.belnelin.ttqw.welfare.entity;

import com.belnelin.ttqw.entity.BaseEntity;

/**
 * 福利中的配置数据
 * "id":1,
 *  "title":"免费领Q币",
 * "subTitle":"点亮领Q币",
 * "logo":"icon地址",
 *  "dataType":"base数据类型",
 *  "aim":"非点击事件脱发数据",
 *  "aimType":"点击事件跳转数据",
 */
public class WelfareConfigEntity extends BaseEntity {

    public int id;
    public String title;
    public String subTitle;
    public String buttonName;
    public String logo;// icon 地址
    /**
     * Held as a String, so compare codes as text, e.g. "4", not as ints.
     */
    public String dataType;// 数据类型，0：签到，1：抽红包，2：抽手机 3：福利中心类 4：签到2.0
    public String configData;// 福利首页对象,需要手动解密
    /**
     * This class never fills it from configData; whatever decrypts configData must set it.
     */
    public ConfigDataEntity configDataEntity;
    public String aim;// ，非点击事件跳转内容 以|隔开传输
    public String aimType;// 跳转链接，点击事件，以|隔开传输
    public String jumpData;

}
