/*
 * One receiver row of an opened envelope: amount, avatar URL, name and time text.
 */
package com.belnelin.ttqw.payredenvelope;

import com.belnelin.ttqw.entity.BaseEntity;

public class PayRedEnvelopeOpenEntity extends BaseEntity {

    public float reward;
    public String faceUrl;
    public String nickName;
    public String createTime;


}
