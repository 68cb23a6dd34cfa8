/*
 * One award record held as three string fields, filled by JSON parsing of
 * ActivityList.awardrecord.
 */
package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class AwardrecordEntity extends BaseEntity {
    public String arank;
    public String merid;
    public String money;
}
