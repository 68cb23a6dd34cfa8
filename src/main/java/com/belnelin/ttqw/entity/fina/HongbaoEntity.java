/*
 * A hongbao record: id, status, lingqian amount, createTime and tips, plus the sender's face url
 * and nick name.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class HongbaoEntity extends BaseEntity {
    public int hongbaoId;
    public int status;
    public float lingqian;
    public String createTime;
    public String tips;
    public String fromUserFaceUrl;
    public String fromUserNickName;
}
