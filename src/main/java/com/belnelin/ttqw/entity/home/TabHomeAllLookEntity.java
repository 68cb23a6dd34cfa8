/*
 * An activity line pairing a user's name and icon with a task's name, icon, reward text and
 * jumpData.
 */
package com.belnelin.ttqw.entity.home;

import com.belnelin.ttqw.entity.BaseEntity;

public class TabHomeAllLookEntity extends BaseEntity {
    public String userName;
    public String userIcon;
    public String taskName;
    public String taskIcon;
    public String reward;
    public String jumpData;
}
