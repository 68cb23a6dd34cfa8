/*
 * Data holder for one reason: sourceType, reasonId, status, reasonMsg text and an isSelect flag.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class AbandonTaskReasonEntity extends BaseEntity {
    public int sourceType;
    public int reasonId;
    public int status;
    public String reasonMsg;
    public boolean isSelect;
}
