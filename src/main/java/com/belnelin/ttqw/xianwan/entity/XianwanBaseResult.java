/*
 * Plain data tree for a partner-wall game answer, filled field by field by JSON parsing. It holds
 * status and msg, the user, an ADInfo block with base info, button, award names and two award
 * lists, and a list of activities with their award records. Every nested class is also a
 * BaseEntity.
 */
package com.belnelin.ttqw.xianwan.entity;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

/**
 * The partner wall's answer for one game: its base info, button, award lists and activities.
 */
public class XianwanBaseResult extends BaseEntity {
    /**
     * Field names must match the JSON keys, since parsing fills fields by name.
     */
    public int status;
    public String msg;
    public int userId;
    public boolean supportAndroidQ;
    /**
     * XianwanBaseCallback parses with Gson, which matches keys to field names exactly, so ADInfo
     * keeps the key's capitals.
     */
    public ADInfoEntity ADInfo;
    public List<ActivityList> activityList;

    public static class ADInfoEntity extends BaseEntity {
        public BaseInfo baseInfo;
        public ButInfo butInfo;
        public List<String> awardName;
        public AwardListEntity awardList;

        public static class BaseInfo extends BaseEntity {
            public String adName, appAMoney, appSize, imgUrl, pageName, appShowMsg, stopTime, nowDate;
            public boolean appReg, showQuickBind;
            public int limit;
        }

        public static class ButInfo extends BaseEntity {
            public String butName;
            public int isLocalAPP;
        }

        public static class AwardListEntity extends BaseEntity {
            public List<Award0Entity> award0;
            public List<Award1Entity> award1;

            public static class Award0Entity extends BaseEntity {
                public String event, money, progress;
                public boolean hasWX;
            }

            public static class Award1Entity extends BaseEntity {
                public String event, money, progress;
                public boolean hasWX;
            }
        }
    }

    public static class ActivityList extends BaseEntity {
        public String aname, userrank;
        public List<AwardrecordEntity> awardrecord;
    }
}
