/*
 * A user profile: ids, sign and appKey strings, nickname, face url and phone, an int
 * oldUserCallBack, and an isNew flag.
 */
package com.belnelin.ttqw.entity.my;

import com.belnelin.ttqw.entity.BaseEntity;

public class UserEntity extends BaseEntity {
    public int inviteExpert;
    public int recomUserId;
    public int userId;
    public int oldUserCallBack;
    public String sign;
    public String appKey;
    public String nickName;
    public String faceUrl;
    public String phone;
    public boolean isNew;
}
