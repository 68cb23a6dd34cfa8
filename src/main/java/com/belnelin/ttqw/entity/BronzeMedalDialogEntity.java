/*
 * Plain data holder of five public int fields, with no logic of its own.
 */
package com.belnelin.ttqw.entity;

public class BronzeMedalDialogEntity extends BaseEntity {
    public int dataType;
    public int adId;
    public int done;
    public int easyAd;
    public int aimTYpe;

}
