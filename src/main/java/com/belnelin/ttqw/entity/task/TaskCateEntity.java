/*
 * A category with typeId, typeName, icon and a public selected flag.
 */
package com.belnelin.ttqw.entity.task;

import com.belnelin.ttqw.entity.BaseEntity;

public class TaskCateEntity extends BaseEntity {
    public int typeId;
    public String typeName;
    public String icon;
    public boolean selected;
}
