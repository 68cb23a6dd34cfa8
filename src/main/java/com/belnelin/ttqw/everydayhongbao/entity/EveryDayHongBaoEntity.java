/*
 * State of today's red envelope: status, counts, user flags, the total and current amounts, the
 * top envelope list and three groups of raise tasks.
 */
package com.belnelin.ttqw.everydayhongbao.entity;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class EveryDayHongBaoEntity extends BaseEntity {
    public int currentStatus;
    public int watchVideoCount;
    public int redCount;
    public boolean badUser;
    public boolean newUser;
    public String faceUrl;
    public float redSumMoney;
    public float currentReceiveMoney;
    public List<EveryDayHongBaoTopEntity> redPackageVOS;
    public EveryDayHongBaoConfigEntity upTaskEx;
    public UpTaskMore upTaskMore;
    public UpTaskVideo upTaskVideo;

    /**
     * Wraps the list of extra raise tasks.
     */
    public static class UpTaskMore extends BaseEntity {
        public List<EveryDayHongBaoConfigEntity> upTaskMoreList;
    }

    /**
     * Holds the current video raise task and the full list of video raise tasks.
     */
    public static class UpTaskVideo extends BaseEntity {
        public EveryDayHongBaoHengEntity currentUpTasks;
        public List<EveryDayHongBaoHengEntity> upTaskVideoList;
    }
}
