/*
 * An exchange option: type, dou held as a long, and lingqian as a float. Selection starts false
 * and is set through setSelected.
 */
package com.belnelin.ttqw.entity.fina;

import com.belnelin.ttqw.entity.BaseEntity;

public class ExchangeChoiseEntity extends BaseEntity {
    public int type;
    public long dou;
    public float lingqian;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
