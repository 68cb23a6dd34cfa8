/*
 * One top envelope: status, tips, initial amount text, and the received and raise amounts.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class EveryDayHongBaoTopEntity extends BaseEntity {
    public int status;
    public String tips;
    public String initialMoney;
    public float receiveMoney;
    public float upMoney;
}
