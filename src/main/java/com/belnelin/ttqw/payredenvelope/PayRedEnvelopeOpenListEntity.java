/*
 * Receiving progress of an envelope, shown as num/totalNum, plus the list of receivers.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class PayRedEnvelopeOpenListEntity extends BaseEntity {

    //1/5
    public int num;
    public int totalNum;
    public List<PayRedEnvelopeOpenEntity> receiveDetailList;


}
