/*
 * Plain data holder with public fields for one popup red-envelope record, carried as the data of
 * both result types in this package; it has no behaviour.
 */
package com.belnelin.ttqw.newcashredenvelope.entity;

import com.belnelin.ttqw.entity.BaseEntity;

public class NewCashRedEnvelopeEntity extends BaseEntity {
    public int lastOne;
    public int cashProcess;
    public boolean allDone;
    public int costNum;
    public float price;

    public int doneNum;
    public int sort;
    public int status;
    public String content;
    public int roleType;
    public String roleFaceUrl;
    public int type;
    public int dialogRedId;
    public int userId;

    public int videoNum;
}
