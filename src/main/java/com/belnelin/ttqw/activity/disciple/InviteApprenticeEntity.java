/*
 * Plain data holder for one invited user's row. The full constructor fills every field and also
 * sets the inherited viewType, and a no-argument form stays available beside it.
 */
package com.belnelin.ttqw.activity.disciple;

import com.belnelin.ttqw.entity.BaseEntity;

public class InviteApprenticeEntity extends BaseEntity {
    public int sonUserId;
    public int confirmFlag;
    public int goldNum;
    public int validNumAll;
    public String nickName;
    public String dangerComment;
    public long createTime;
    public float totalIncome;

    public InviteApprenticeEntity() {
    }

    /**
     * Arguments arrive in a different order from the field declarations (nickName third, goldNum
     * fourth), so callers must follow the constructor, not the fields.
     */
    public InviteApprenticeEntity(int sonUserId, int confirmFlag, String nickName, int goldNum, long createTime, float totalIncome, int validNumAll, int viewType) {
        this.sonUserId = sonUserId;
        this.confirmFlag = confirmFlag;
        this.nickName = nickName;
        this.goldNum = goldNum;
        this.createTime = createTime;
        this.totalIncome = totalIncome;
        this.validNumAll = validNumAll;
        this.viewType = viewType;
    }
}
