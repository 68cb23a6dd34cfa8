/*
 * An inviter line: nick name, face url, a long createTime, and the total incomeAll.
 */
package com.belnelin.ttqw.entity.invite;

import com.belnelin.ttqw.entity.BaseEntity;

public class InviteInviterEntity extends BaseEntity {
    public String userIdNickName;
    public String userIdFaceUrl;
    public long createTime;
    public float incomeAll;
}
