/*
 * A task as shown in task lists, extending JumpEntity with ad and step ids, status, counters,
 * texts, money amounts, times, flags and nested lists of upload steps, labels and unfinished
 * tasks. All data fields are public and filled from outside. The class adds only constructors for
 * list rows and one getter.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.JumpEntity;
import com.belnelin.ttqw.entity.TaskNotDoneEntity;
import com.tz.sdk.coral.ad.CoralAD;

import java.util.List;

public class TaskEntity extends JumpEntity {
    public String downloadUrl;
    public int adId;
    public int stepId;
    public int status;
    public int showStatus;
    public int taskType;
    public int type;
    public int typeId;
    public int dataType;
    public int sourceType;
    public int accountType;
    public int downloadStyle;
    public int notJudgeAppSource;
    public int canInAnyWay;
    public int remainderNum;
    public int issueNO;
    public int remainDay;
    public int remainTime;
    public int orderIndex;
    public int stepNum;
    public int alreadyExperienceNum;
    public int todayFinishNum;
    public int todaySize;
    public int unDoingAd;
    public String subTitle;
    public String logo;
    public String icon;
    public String tips;
    public String packageId;
    public String marketPackageId;
    public String copyContent;
    public String guidedStep;
    public String phone;
    public String addFeildTips;
    public String importantTip;
    public String labelJson;
    public String typeName;
    public String showTab;
    public String todayTaskPrize;
    public float incomeAll;
    public float nextStepMoney;
    public float totalEarnMoney;
    public float stepOne;
    public float size;
    public long createTime;
    public long expireTime;
    public boolean isOtherchannel;
    public boolean isTodayStatus;
    public boolean istaskMyData;
    public boolean stepDone;
    public boolean toCpaDetailAfter;
    public List<TaskUploadStepEntity> adSteps;
    public List<TaskCplTagEntity> labels;
    public List<TaskNotDoneEntity> taskNotDoneEntityList;
    /**
     * transient keeps the loaded ad object out of Java serialization of the entity, so it lives
     * only in memory.
     */
    public transient CoralAD coralAD;

    public TaskEntity() {
    }

    /**
     * Builds a bare row of the given view type; every other field keeps its default.
     */
    public TaskEntity(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds a row with title texts, today's finish count and status, and the task type, leaving
     * ids and amounts at their defaults.
     */
    public TaskEntity(int viewType, String title, String subTitle, int todayFinishNum, boolean isTodayStatus, int taskType) {
        this.viewType = viewType;
        this.title = title;
        this.subTitle = subTitle;
        this.todayFinishNum = todayFinishNum;
        this.isTodayStatus = isTodayStatus;
        this.taskType = taskType;
    }

    /**
     * Returns remainderNum under a shorter name, with no other logic.
     */
    public int getRemainNum() {
        return remainderNum;
    }
}
