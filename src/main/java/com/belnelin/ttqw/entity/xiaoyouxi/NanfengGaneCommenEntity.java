/*
 * A mini game entry: game text, icon and description.
 */
package com.belnelin.ttqw.entity.xiaoyouxi;

import com.belnelin.ttqw.entity.BaseEntity;

public class NanfengGaneCommenEntity extends BaseEntity {
    public String game;
    public String icon;
    public String description;
}
