/*
 * One entry of the New Year reward history, used as the element type of NewYearHistoryResult's
 * list. Unlike the sibling entities, its fields are private and reached through plain getters and
 * setters. createTime is held as a long and money as a float.
 */
package com.belnelin.ttqw.newyearactivity.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewYearHistoryEntity extends BaseEntity {
    private int accountType;
    private int status;
    private long createTime;
    private float money;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
