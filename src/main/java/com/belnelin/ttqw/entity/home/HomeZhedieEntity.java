/*
 * A row with title, icon, num text and jumpData. The int constructor sets only viewType, such as 2
 * for the loading footer.
 */
package com.belnelin.ttqw.entity.home;

import com.belnelin.ttqw.entity.BaseEntity;

public class HomeZhedieEntity extends BaseEntity {
    public String title;
    public String icon;
    public String num;
    public String jumpData;

    public HomeZhedieEntity() {
    }

    public HomeZhedieEntity(int viewType) {
        this.viewType = viewType;
    }
}
