/*
 * Holds one red envelope entry: amount, avatar and name, a watched flag, and its list position.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.entity.BaseEntity;

public class PayRedEnvelopeEntity extends BaseEntity {

    public float price;
    public String faceUrl;
    public String nickName;
    public boolean isWatchFinish;
    public int index;  //生成列表的序号


}
