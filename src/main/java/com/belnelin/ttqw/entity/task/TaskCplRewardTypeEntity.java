/*
 * Groups a CPL task's rewards for display: an icon string per section, a top list of rush rewards
 * and three lists of reward steps for experience, recharge and fuliExperience.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

import java.util.List;

public class TaskCplRewardTypeEntity extends BaseEntity {
    public String headIcon;
    public String expIcon;
    public String rechargeIcon;
    public String fuliIcon;
    public List<RushRewardEntity> topReward;
    public List<TaskCplRewardEntity> experience;
    public List<TaskCplRewardEntity> recharge;
    public List<TaskCplRewardEntity> fuliExperience;
}
