/*
 * A cost option with id, icon, title and a float money value.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class LotteryCostEntity extends BaseEntity {
    public int id;
    public String icon;
    public String title;
    public float money;
}
