/*
 * A VIP level that is also a JumpEntity: name, button, start and end colour strings, tips, price
 * and reward floats, days, ownStatus, and an expiry timestamp.
 */
package com.belnelin.ttqw.entity.my;

import com.belnelin.ttqw.entity.JumpEntity;

public class VipEntity extends JumpEntity {
    public String name;
    public String colorButton;
    public String colorStart;
    public String colorEnd;
    public String showTips;
    public float price;
    public float dailyReward;
    public float sendReward;
    public float firstReward;
    public float experienceAdd;
    public int days;
    public int ownStatus;
    public long expireTimeStamp;
}
