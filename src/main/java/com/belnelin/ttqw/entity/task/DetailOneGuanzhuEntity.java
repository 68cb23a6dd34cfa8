/*
 * Data holder with allNum and process counts plus a haveGuanzhu flag.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class DetailOneGuanzhuEntity extends BaseEntity {
    public int allNum;
    public int process;
    public boolean haveGuanzhu;

}
