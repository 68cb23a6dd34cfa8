/*
 * Data holder with a giveUpOn flag and an int popTime value.
 */
package com.belnelin.ttqw.entity;

public class TodayTaskConfigEntity extends BaseEntity {

    public boolean giveUpOn;
    public int popTime;
}
