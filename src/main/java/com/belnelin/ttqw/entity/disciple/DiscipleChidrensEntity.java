/*
 * A description, money amount, status, and a createTime held as a long.
 */
package com.belnelin.ttqw.entity.disciple;

import com.belnelin.ttqw.entity.BaseEntity;

public class DiscipleChidrensEntity extends BaseEntity {
    public String desc;
    public float money;
    public long createTime;
    public int status;
}
