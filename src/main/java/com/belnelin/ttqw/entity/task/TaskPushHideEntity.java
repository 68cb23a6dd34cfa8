/*
 * A hidden pushed ad: its id, the weight it used and its disposeAt time.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskPushHideEntity extends BaseEntity {
    public int adId;
    public int weightUsed;
    public long disposeAt;
}
