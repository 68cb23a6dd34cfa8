/*
 * A tab item for the FlycoTabLayout CustomTabEntity interface. Only the title is supplied, and
 * both icon getters return 0 rather than a resource id.
 */
package com.belnelin.ttqw.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    public String title;

    public TabEntity() {
    }

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
