/*
 * Plain data holder for a dialog: jumpData, logo and title strings, int ids and type, reward and
 * income floats, and the havaGetUndo flag.
 */
package com.belnelin.ttqw.entity;

public class DoingDialogEntity extends BaseEntity{
    public boolean havaGetUndo;
    public String jumpData;
    public String logo;
    public String title;
    public float vipAdd;
    public int adId;
    public int easyAd;
    public float firstStepReward;
    public float incomeAll;
    public int firstStepType;
}
