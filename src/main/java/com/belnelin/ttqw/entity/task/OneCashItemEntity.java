/*
 * An item with a url, money held as a string, and an int status.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class OneCashItemEntity extends BaseEntity {
    public String url;
    public String money;
    public int status;
}
