/*
 * A VIP item with a name, an iconUrl and a context text.
 */
package com.belnelin.ttqw.entity.my;

import com.belnelin.ttqw.entity.BaseEntity;

public class VipInEntity extends BaseEntity {
    public String name;
    public String iconUrl;
    public String context;
}
